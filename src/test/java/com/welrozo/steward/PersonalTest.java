/*
 * Drives the valet runner's messages, push broadcasts, personal-centre drawer, earnings, bank-card
 * and logout screens under Robolectric against a local backend that is started before each test
 * and stopped after it. setUp logs in as pt001 and waits until home shows its order tile and the
 * unread badge, so each test starts from a loaded home with unread messages. Helpers such as
 * openMessages, openCentre and fillCard bring the UI to a known screen and then poll its texts.
 * readAllElsewhere calls the API directly with the stored token, so the server's state changes
 * while the screen does not. Each test then acts through clicks and dialogs and checks both the
 * screen and the shared login, token and duty state held in SaveParamets.
 */
package com.welrozo.steward;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.BatchEvent;
import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.ui.main.LoginActivity;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.main.MyMessageFragment;
import com.welrozo.steward.ui.valetRunners.bankCard.BankCardFragment;
import com.welrozo.steward.ui.valetRunners.bankCard.FillBlankFragment;
import com.welrozo.steward.ui.valetRunners.earning.BalanceListFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.StartWorkingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;
import backend.CustomerRoutes;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, push, the personal centre with duty, earnings, bank cards and logout (valet runner pt001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PersonalTest {

    /**
     * Created in setUp and stopped in tearDown, so every test runs against its own server
     * instance.
     */
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        main = TestSupport.login("pt001", "123456");
        // Both conditions are needed: the order tile proves home has loaded, and the visible badge
        // proves the unread count has arrived, which the badge tests start from.
        waitFor(() -> texts(main).contains("订单到店") && badge().getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /**
     * Looked up on every call instead of cached, so each check reads the view the activity holds
     * at that moment.
     */
    private TextView badge() {
        return main.findViewById(R.id.msg_count);
    }

    /** The messages are read elsewhere (the same account on another device). */
    private static void readAllElsewhere() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        // Blocks until the first response, so the server has marked everything read before the
        // next step, while the list or badge already on screen keeps its old state.
        AppClient.getApiStores().readAll(Constant.createParameter(map)).toBlocking().first();
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pullDown(View list) {
        // All events share one down and event time. The gesture is DOWN at y=50, nine MOVE steps
        // from 100 to 500 in steps of 50, then UP at 500: a 450-pixel drag that the refresh test
        // relies on to trigger the list's reload.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 500; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    private List<String> messages() {
        // Reads every text of the top fragment's view, so the result reflects only the message
        // page, not the home behind it.
        List<String> shown = texts(top(main).getView());
        shown.removeIf("●"::equals);   // the unread dots
        return shown;
    }

    private void openMessages() {
        main.findViewById(R.id.right_msg_btn).performClick();
        // The fragment can be on top before its list has loaded, so the wait also requires a known
        // message.
        waitFor(() -> top(main) instanceof MyMessageFragment && messages().contains("请按时取件"));
    }

    /** Opens the personal centre (the drawer) with the home's left button, frame by frame as it slides in. */
    private View openCentre() {
        main.findViewById(R.id.left_bar_btn).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // At most 200 steps of 20 ms, which is 4 seconds of looper time. If the drawer is still
        // closed after that, the assertion below fails rather than the loop running forever.
        for (int i = 0; i < 200 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();   // what each drawn frame does
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Callers search only the drawer's content, so a label that also appears on home cannot be
        // matched by mistake.
        return main.findViewById(R.id.personal_container);
    }

    private void openEntry(String entry) {
        click(openCentre(), entry);
    }

    private static String toast() {
        // Gives the most recent toast of the test, so a check compares against the last message
        // shown, which is not necessarily one caused by the step just before.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void messagesAreHiddenAndReadAndTheBadgeFollows() {
        assertEquals("", badge().getText().toString());    // a plain dot
        openMessages();
        // The list shows at least the two order messages and the system notice before anything is
        // changed.
        assertTrue(messages().containsAll(Arrays.asList("您有新的待接订单 DD0011", "您有新的待接订单 DD0010", "系统通知")));
        click(top(main).getView(), "您有新的待接订单 DD0011");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您有新的待接订单 DD0011", shadowOf(dialog).getMessage().toString());
        // The negative button deletes the message; the wait checks that it leaves the list on
        // screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !messages().contains("您有新的待接订单 DD0011"));
        top(main).getView().findViewById(R.id.back_btn).performClick();
        openMessages();   // a fresh list from the server
        assertFalse(messages().contains("您有新的待接订单 DD0011"));
        assertTrue(messages().contains("您有新的待接订单 DD0010"));
        assertEquals(View.VISIBLE, badge().getVisibility());   // DD0010 is still unread
        click(top(main).getView(), "您有新的待接订单 DD0010");
        // Confirming the dialog on the last unread message leaves none unread, so the home badge
        // turns INVISIBLE, not GONE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> badge().getVisibility() == View.INVISIBLE);
    }

    @Test
    public void readAllClearsTheHomeBadge() {
        openMessages();
        // The read-all action is found by its text anywhere in the activity.
        click(main, "全部已读");
        waitFor(() -> badge().getVisibility() == View.INVISIBLE);
        top(main).getView().findViewById(R.id.back_btn).performClick();
        waitFor(() -> texts(main).contains("订单到店"));
        // Checked again after going back, so the refresh on return does not bring the badge back.
        assertEquals(View.INVISIBLE, badge().getVisibility());
    }

    @Test
    public void pullingTheMessagesDownReloadsThem() {
        openMessages();
        // The dots are present at first. readAllElsewhere changes only the server, so they can
        // disappear only if the pull reloads the list.
        assertTrue(texts(top(main).getView()).contains("●"));
        readAllElsewhere();
        pullDown(top(main).getView().findViewById(R.id.lrecycler_view));
        waitFor(() -> !texts(top(main).getView()).contains("●"));
    }

    @Test
    public void deletingAMessageWithAnExpiredTokenGoesBackToLogin() {
        openMessages();
        // The stored token is replaced, so the next request is refused; the app answers by
        // clearing the login flag and starting LoginActivity.
        SaveParamets.saveToken("expired");
        click(top(main).getView(), "请按时取件");    // already read: only the delete goes to the server
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !SaveParamets.isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushNotificationRefreshesCountsAndOpeningReturnsToApp() {
        readAllElsewhere();    // home does not know yet
        assertEquals(View.VISIBLE, badge().getVisibility());
        // Sends the push library's received-notification action. The app reloads the unread count
        // from the server, which already holds everything read, so the badge hides.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        waitFor(() -> badge().getVisibility() == View.INVISIBLE);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        // Runs what the opened-notification broadcast posted before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void personalCentreShowsWorkerAndSwitchesDuty() {
        // The stored duty flag is set first, so the drawer opens in the working state and offers
        // the rest button.
        SaveParamets.saveIsWorking(true);
        View centre = openCentre();
        waitFor(() -> texts(centre).containsAll(Arrays.asList("王跑腿", "13800000002", "接单中", "休息")));
        click(centre, "休息");
        waitFor(() -> texts(centre).contains("休息中"));
        // The duty switch is persisted in SaveParamets, not only shown on screen.
        assertFalse(SaveParamets.getIsWorking());
        click(centre, "上线");    // the start-work page goes on line
        waitFor(() -> top(main) instanceof StartWorkingFragment);
        top(main).getView().findViewById(R.id.start_work_btn).performClick();
        // Both conditions are needed: the working label has returned and the start-work page has
        // closed.
        waitFor(() -> texts(centre).contains("接单中") && !(top(main) instanceof StartWorkingFragment));
        assertTrue(SaveParamets.getIsWorking());
    }

    @Test
    public void earningsAreSummedFromCompletedOrders() {
        openEntry("我的收益");
        View page = top(main).getView();
        // DD0016 is pt001's completed order: take 5.00 + send 8.00 (the city's carriage)
        long done = 1797120000000L;
        boolean day = onSameDay("yyyy-MM-dd", done);
        boolean month = onSameDay("yyyy-MM", done);
        // If the order falls on today the rows read 5.00 and 8.00, otherwise 0.00 and 0.00. The
        // month rows follow the same rule.
        List<String> today = Arrays.asList("今日收益", "取件", day ? "5.00" : "0.00", "派件", day ? "8.00" : "0.00");
        List<String> thisMonth = Arrays.asList("本月收益", "取件", month ? "5.00" : "0.00", "派件", month ? "8.00" : "0.00");
        // indexOfSubList requires each label and its amount to be adjacent and in this order in
        // the flattened texts, so a take figure cannot match the send row. 13.00 is 5.00 plus
        // 8.00.
        waitFor(() -> texts(page).contains("13.00") && Collections.indexOfSubList(texts(page), today) >= 0
                && Collections.indexOfSubList(texts(page), thisMonth) >= 0);
        click(page, "收益明细");
        waitFor(() -> top(main) instanceof BalanceListFragment && texts(top(main).getView()).contains("DD0016"));
        // The detail line shows the order number with a prefix and the signed total of 13.00.
        assertTrue(texts(top(main).getView()).containsAll(Arrays.asList("SYDD0016", "+13.00")));
    }

    /**
     * Both dates are formatted with the same pattern in the default time zone and locale;
     * "yyyy-MM" compares only year and month.
     */
    private static boolean onSameDay(String pattern, long time) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(new Date()).equals(f.format(new Date(time)));
    }

    /**
     * Opens the bank-card page with no card bound, fills the form and requests an SMS code, then
     * returns the form so each caller enters a right or a wrong code.
     */
    private FillBlankFragment fillCard(String accountNo) {
        openEntry("我的银行卡");
        waitFor(() -> top(main) instanceof BankCardFragment && texts(main).contains("暂未绑定银行卡"));
        click(top(main).getView(), "添加银行卡");
        FillBlankFragment fill = (FillBlankFragment) top(main);
        View page = fill.getView();
        Spinner banks = page.findViewById(R.id.bank_spinner);
        // The bank list arrives from the server, so selecting index 1 waits until the adapter
        // holds all 3 entries.
        waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3);
        banks.setSelection(1);
        ((EditText) page.findViewById(R.id.account_name)).setText("王跑腿");
        ((EditText) page.findViewById(R.id.account_no)).setText(accountNo);
        // The phone field is pre-filled from the account, not typed by the test.
        assertEquals("13800000002", ((EditText) page.findViewById(R.id.phone)).getText().toString());
        click(page, "获取验证码");
        // The code request must succeed before the backend's outbox holds a code for this number.
        waitFor(() -> "验证码已发送".equals(toast()));
        return fill;
    }

    @Test
    public void bankCardIsAddedWithTheSmsCode() {
        View page = fillCard("6222020200112233445").getView();
        ((EditText) page.findViewById(R.id.code)).setText(CustomerRoutes.OUTBOX.get("13800000002"));
        click(page, "确认添加");
        waitFor(() -> top(main) instanceof BankCardFragment && texts(main).contains("6222020200112233445"));
        assertTrue(texts(top(main).getView()).contains("王跑腿"));
        // The full card number must not appear in any Robolectric log message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("6222020200112233445")));
    }

    @Test
    public void wrongSmsCodeAddsNoCard() {
        FillBlankFragment fill = fillCard("6222020200112233445");
        // Picks a six-digit code different from the one sent: "000000", or "111111" when "000000"
        // was the code sent.
        String wrong = CustomerRoutes.OUTBOX.get("13800000002").equals("000000") ? "111111" : "000000";
        ((EditText) fill.getView().findViewById(R.id.code)).setText(wrong);
        click(fill.getView(), "确认添加");
        waitFor(() -> "验证码错误".equals(toast()));
        // Compared by identity: the refused code leaves the same form on top.
        assertTrue(top(main) == fill);
        fill.getView().findViewById(R.id.back_btn).performClick();
        // Back shows the empty card page again, so the server stored no card.
        waitFor(() -> top(main) instanceof BankCardFragment && texts(main).contains("暂未绑定银行卡"));
    }

    @Test
    public void logoutReturnsToLoginAndTheTokenIsRefused() {
        // Kept to check that logout leaves the stored token unchanged.
        String token = SaveParamets.getToken();
        openEntry("设置");
        click(top(main).getView(), "退出登录");
        waitFor(() -> !SaveParamets.isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the logged-out token is refused (401): the app goes back to login again
        SaveParamets.setLogin(true);
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
        waitFor(() -> !SaveParamets.isLogin());
        // The refusal comes from the server: the local token is still the one from login.
        assertEquals(token, SaveParamets.getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
