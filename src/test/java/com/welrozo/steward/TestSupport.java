package com.welrozo.steward;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.ui.main.LoginActivity;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.storage.CameraActivity;
import com.welrozo.steward.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Starts the server replacement, drives the app's screens and waits for the app's network answers. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The main screens of the running test; its end destroys them, so that their fragments leave EventBus. */
    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    /** Starts the server replacement and points the app's "serverUrl" and "uploadHost" settings at it. */
    public static BackendServer startServer() {
        BackendServer server = BackendServer.start(0);
        // ButterKnife's click guard is static and is switched on again by a post to the clicked view, which a view
        // that left its window never runs: each test starts with it on.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), AppClient.KEY_SERVER_URL, server.url());
        SpUtils.put(RuntimeEnvironment.getApplication(), CameraActivity.KEY_UPLOAD_HOST, "127.0.0.1:" + server.port());
        return server;
    }

    /** Ends a test: destroys its main screens while its looper still runs, then stops the server. */
    public static void stop(BackendServer server) {
        for (ActivityController<MainActivity> controller : STARTED) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        STARTED.clear();
        server.stop();
    }

    /** The app goes to the background, its state saved, for the given time, and comes back. */
    public static void background(MainActivity main, java.time.Duration time) {
        for (ActivityController<MainActivity> controller : STARTED) {
            if (controller.get() == main) {
                controller.pause().saveInstanceState(new android.os.Bundle()).stop();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(time);
                controller.restart().resume();
            }
        }
    }

    /** Runs the main looper until the condition holds, while RxJava's io thread talks to the server. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the launcher's form and returns the MainActivity it opens. */
    public static MainActivity login(String account, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> login.isFinishing() || app.peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, app.getNextStartedActivity());
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** The fragment on top of the activity's stack. */
    public static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Clicks the first visible clickable view that shows this text or holds a view that does (a tile, a row, a button). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Lays out the latest popup's content and clicks the row showing the text. */
    public static void clickInPopup(String text) {
        View v = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        click(v, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews (buttons and edits included) below a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
