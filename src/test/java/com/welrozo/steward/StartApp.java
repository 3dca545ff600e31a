package com.welrozo.steward;

import com.welrozo.steward.ui.main.LoginActivity;
import com.welrozo.steward.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The README's start command: the server replacement on a loopback port, the launcher activity under Robolectric
 * pointed at it, and the texts each screen shows; with -Daccount and -Dpassword it also logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer server = TestSupport.startServer();
        System.out.println("server replacement: " + server.url());
        System.out.println("login screen: " + TestSupport.texts(Robolectric.setupActivity(LoginActivity.class)));
        String account = System.getProperty("account");
        if (account != null) {
            MainActivity main = TestSupport.login(account, System.getProperty("password", ""));
            TestSupport.waitFor(() -> TestSupport.texts(main).size() > 2);
            System.out.println("home screen: " + TestSupport.texts(main));
        }
        server.stop();
    }
}
