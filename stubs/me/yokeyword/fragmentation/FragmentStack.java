// Part of the stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment stack kept in a support
// FragmentManager. Every started fragment is added on top of the previous one (which is hidden) with a back-stack
// entry of its own; root fragments have none. Transactions are executed at once so the state can be read right after.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

final class FragmentStack {
    private static int sNextEntry;
    static boolean sHoldVisibility;

    private FragmentStack() {
    }

    /** The SupportFragments added to fm, oldest first. */
    static List<SupportFragment> stack(FragmentManager fm) {
        List<SupportFragment> list = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.isAdded() && !f.isRemoving()) {
                list.add((SupportFragment) f);
            }
        }
        return list;
    }

    static SupportFragment top(FragmentManager fm) {
        List<SupportFragment> list = stack(fm);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<SupportFragment> list = stack(fm);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().getName().equals(cls.getName())) {
                return (T) list.get(i);
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        fm.beginTransaction().add(containerId, (Fragment) root, root.getClass().getName()).commitAllowingStateLoss();
        execute(fm);
    }

    /** containerId is used only when fm holds no fragment yet. */
    static void start(FragmentManager fm, int containerId, ISupportFragment to, int launchMode) {
        SupportFragment top = top(fm);
        if (launchMode == ISupportFragment.SINGLETASK) {
            SupportFragment existing = find(fm, ((SupportFragment) to).getClass());
            if (existing != null) {
                popTo(fm, existing, false);
                return;
            }
        }
        SupportFragment fragment = (SupportFragment) to;
        fragment.mBackStackName = fragment.getClass().getName() + "#" + (++sNextEntry);
        FragmentTransaction ft = fm.beginTransaction();
        if (top != null) {
            ft.hide(top);
        }
        ft.add(top != null ? top.getId() : containerId, fragment, fragment.getClass().getName());
        ft.addToBackStack(fragment.mBackStackName);
        ft.commitAllowingStateLoss();
        execute(fm);
    }

    /** Pops the top fragment if it has a back-stack entry (the root stays). */
    static void pop(FragmentManager fm) {
        List<SupportFragment> list = stack(fm);
        if (!list.isEmpty()) {
            popFrom(fm, list, list.size() - 1);
        }
    }

    static void popTo(FragmentManager fm, Class<?> cls, boolean includeTarget, Runnable afterPop) {
        List<SupportFragment> list = stack(fm);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().getName().equals(cls.getName())) {
                popFrom(fm, list, includeTarget ? i : i + 1);
                break;
            }
        }
        if (afterPop != null) {
            afterPop.run();
        }
    }

    static void popTo(FragmentManager fm, SupportFragment target, boolean includeTarget) {
        List<SupportFragment> list = stack(fm);
        int i = list.indexOf(target);
        if (i >= 0) {
            popFrom(fm, list, includeTarget ? i : i + 1);
        }
    }

    /** Removes list[from..] (as far as they have back-stack entries), then hands results to their starters. */
    private static void popFrom(FragmentManager fm, List<SupportFragment> list, int from) {
        int j = from;
        while (j < list.size() && list.get(j).mBackStackName == null) {
            j++;
        }
        if (j >= list.size()) {
            return;
        }
        int entryId = -1;
        for (int k = 0; k < fm.getBackStackEntryCount(); k++) {
            if (list.get(j).mBackStackName.equals(fm.getBackStackEntryAt(k).getName())) {
                entryId = fm.getBackStackEntryAt(k).getId();
                break;
            }
        }
        if (entryId < 0) {
            return;
        }
        final List<SupportFragment> removed = new ArrayList<>(list.subList(j, list.size()));
        for (int i = removed.size() - 1; i >= 0; i--) {
            removed.get(i).dispatchSupportInvisible();
        }
        // fragments between are shown for a moment while the entries are reversed: no visibility calls then
        sHoldVisibility = true;
        try {
            fm.popBackStackImmediate(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            // already inside a transaction: pop as soon as it ends
            sHoldVisibility = false;
            fm.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            new Handler(Looper.getMainLooper()).post(() -> deliverResults(removed));
            return;
        } finally {
            sHoldVisibility = false;
        }
        for (SupportFragment f : stack(fm)) {
            f.updateSupportVisible();
        }
        deliverResults(removed);
    }

    private static void deliverResults(List<SupportFragment> removed) {
        for (int i = removed.size() - 1; i >= 0; i--) {
            SupportFragment popped = removed.get(i);
            SupportFragment starter = popped.mResultTarget;
            if (starter != null && starter.isAdded() && !starter.isRemoving()) {
                popped.mResultTarget = null;
                starter.onFragmentResult(popped.mRequestCode, popped.mResultCode, popped.mResultData);
            }
        }
    }

    /** Back press goes to the visible children first, then to the fragment itself. */
    static boolean dispatchBackPressed(SupportFragment fragment) {
        if (fragment.isAdded()) {
            List<SupportFragment> children = stack(fragment.getChildFragmentManager());
            for (int i = children.size() - 1; i >= 0; i--) {
                if (!children.get(i).isHidden() && dispatchBackPressed(children.get(i))) {
                    return true;
                }
            }
        }
        return fragment.onBackPressedSupport();
    }

    static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // called while fm is executing: the commit runs when the current transaction ends
        }
    }
}
