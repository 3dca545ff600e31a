// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity (only what this app uses): an
// AppCompatActivity holding the fragment stack; a back press goes to the top fragment first, then pops.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    private int mContainerId;

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentStack.start(getSupportFragmentManager(), mContainerId, toFragment, launchMode);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = FragmentStack.top(getSupportFragmentManager());
        if (top != null && FragmentStack.dispatchBackPressed(top)) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment handled the back press: pops, or finishes at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }
}
