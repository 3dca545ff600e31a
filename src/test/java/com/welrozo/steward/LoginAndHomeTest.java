/*
 * Robolectric tests that drive the app against a local backend, which is started before each test
 * and stopped after it. Each test logs in through TestSupport or the real login form, then uses
 * waitFor to wait for asynchronous answers before checking texts, toasts, dialogs and started
 * intents. SaveParamets holds the login state the tests read: the role flag, the token and
 * isLogin. The sign test needs no screen.
 */
package com.welrozo.steward;

import android.content.Intent;

import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.BatchEvent;
import com.welrozo.steward.retrofit.SignTool;
import com.welrozo.steward.ui.main.LoginActivity;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.util.CipherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, the home screen of each role with its counts, and the way back to login. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test runs against its own server.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    @Test
    public void logisticsStaffSeesFactoryTilesWithCounts() {
        MainActivity main = TestSupport.login("wl001", "123456");
        assertTrue(SaveParamets.getislogistics());
        // The first shown text is not part of the tiles, so the four label/count pairs sit at
        // indexes 1 to 8. That is why the wait is for at least 9 texts.
        waitFor(() -> texts(main).size() >= 9);
        // bags on the way, batches out on the way, orders coming in, orders going out
        assertEquals(java.util.Arrays.asList("入厂袋号", "2", "出厂批次", "2", "进厂订单", "4", "出厂订单", "2"),
                texts(main).subList(1, 9));
    }

    @Test
    public void valetRunnerSeesOrderTilesWithWaitingCount() {
        MainActivity main = TestSupport.login("pt001", "123456");
        assertFalse(SaveParamets.getislogistics());
        // Waits for both the tile label and a count, so the checks below do not race the count
        // request.
        waitFor(() -> texts(main).contains("订单到店") && texts(main).contains("2"));
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(java.util.Arrays.asList("待接单", "下单", "入库", "订单到店", "绑卡")));
        // A tile's count is the text right after its label in view order.
        assertEquals("2", shown.get(shown.indexOf("待接单") + 1));
        TestSupport.click(main, "入库");
        waitFor(() -> TestSupport.top(main) instanceof com.welrozo.steward.ui.valetRunners.storage.StorageFragment);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        // Uses the real form instead of TestSupport.login, so the request goes through the login
        // button's handler.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.login_account)).setText("wl001");
        ((android.widget.EditText) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No activity was started, so the app did not move on to the home screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SaveParamets.isLogin());
    }

    @Test
    public void expiredTokenReturnsToLogin() {
        MainActivity main = TestSupport.login("pt001", "123456");
        waitFor(() -> texts(main).contains("订单到店"));
        // Swaps in a token the backend refuses. The counts request that the Msgcount event
        // triggers then fails, and the app is expected to log out and start LoginActivity.
        SaveParamets.saveToken("expired");
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
        waitFor(() -> !SaveParamets.isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signSortsKeysAndSkipsEmptyValues() {
        HashMap<String, String> map = new HashMap<>();
        map.put("timestamp", "2");
        map.put("account", "a");
        map.put("remark", "");
        // Keys are joined in sorted order (account before timestamp), and the empty remark is left
        // out. The signed input is therefore "account=a&timestamp=2", and the expected sign is its
        // MD5 in upper case.
        assertEquals(CipherUtils.md5("account=a&timestamp=2").toUpperCase(), SignTool.sign(map));
    }

    @Test
    public void unreachableServerEndsTheLoadingWithAMessage() {
        // Stops the server before the login, so the request cannot connect.
        server.stop();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.login_account)).setText("wl001");
        ((android.widget.EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The loading dialog is up right after the click. By the time the failure toast shows, it
        // has been dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }
}
