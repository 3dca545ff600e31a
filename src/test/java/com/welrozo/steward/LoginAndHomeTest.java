package com.welrozo.steward;

import com.welrozo.steward.ui.main.LoginActivity;
import com.welrozo.steward.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logisticsStaffSeesFactoryTiles() {
        MainActivity main = TestSupport.login("wl001", "123456");
        waitFor(() -> texts(main).contains("入厂袋号"));
        System.out.println(texts(main));
    }
}
