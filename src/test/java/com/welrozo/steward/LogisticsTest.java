/*
 * Tests of the logistics role's screens against the local backend, each starting logged in as
 * wl001 on the home screen. A home tile opens EnterFactoryTabFragment, whose pager pages list
 * records by state. Helpers open a tile, read a page, run the scan dialog into SureBatchActivity,
 * confirm there, and pause and resume the home activity so its lists reload. Order tiles use
 * ScanCodeFragment, where a typed or scanned number is sent and the box clears once the answer is
 * handled; played reports which sounds its SoundPool played. Within a test, later steps rely on
 * the server state earlier steps left.
 */
package com.welrozo.steward;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welrozo.steward.dialog.BatchDialogFragment;
import com.welrozo.steward.dialog.UnTakeDialogFragment;
import com.welrozo.steward.ui.logistics.EnterFactory.EnterFactoryTabFragment;
import com.welrozo.steward.ui.logistics.EnterFactory.ScanCodeFragment;
import com.welrozo.steward.ui.logistics.LeverFactory.SureBatchActivity;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.main.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The logistics jobs from the home tiles: bags in, batches out, orders scanned in and out. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    private BackendServer server;
    private MainActivity main;
    /**
     * Records activities the app starts. getNextStartedActivity removes the intent it returns;
     * peekNextStartedActivity leaves it queued.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        main = TestSupport.login("wl001", "123456");
        // Waiting for the last tile's label makes sure the home counts have loaded before a test
        // taps a tile.
        waitFor(() -> texts(main).contains("出厂订单"));
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /** Taps a home tile and waits for the tab screen with its first list loaded. */
    private EnterFactoryTabFragment open(String tile, String firstRow) {
        click(main, tile);
        // Checks both the fragment type and a row, so the caller gets the screen only after its
        // first list request has answered.
        waitFor(() -> TestSupport.top(main) instanceof EnterFactoryTabFragment && shows(firstRow));
        return (EnterFactoryTabFragment) TestSupport.top(main);
    }

    private boolean shows(String text) {
        return texts(main).contains(text);
    }

    /** Selects a page of the tab screen and waits for a row; returns what the page shows. */
    private List<String> page(EnterFactoryTabFragment tab, int index, String row) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        // instantiateItem gives the page fragment for that index. Texts are then read from that
        // page's view alone, so rows on other pages do not match.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        waitFor(() -> texts(page).contains(row));
        return texts(page);
    }

    /** scan_btn, the code typed into UnTakeDialogFragment, its confirm: the confirmation screen opens. */
    private SureBatchActivity scan(EnterFactoryTabFragment tab, String code) {
        return scan(tab, code, false);
    }

    /** As above; with scanner, the dialog's sweep_btn opens the scanner and its result fills the box. */
    private SureBatchActivity scan(EnterFactoryTabFragment tab, String code, boolean scanner) {
        tab.getView().findViewById(R.id.scan_btn).performClick();
        // Runs pending main-thread work so the dialog fragment is added before it is looked up by
        // its tag.
        ShadowLooper.idleMainLooper();
        UnTakeDialogFragment dialog = (UnTakeDialogFragment) tab.getChildFragmentManager().findFragmentByTag("UnTakeDialogFragment");
        if (scanner) {
            dialog.getDialog().findViewById(R.id.sweep_btn).performClick();
            // Builds the scanner from the intent the dialog started, because Robolectric does not
            // launch started activities by itself.
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, app.getNextStartedActivity()).setup().get();
            ((EditText) scan.findViewById(R.id.scan_code_edit)).setText(code);
            scan.findViewById(R.id.scan_sure_btn).performClick();
            // Hands request code 111 and the scanner's result back by hand, as the dialog would
            // receive them when the scanner finishes.
            dialog.onActivityResult(111, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        } else {
            ((EditText) dialog.getDialog().findViewById(R.id.edit_text)).setText(code);
        }
        dialog.getDialog().findViewById(R.id.sure_btn).performClick();
        // Peeks rather than takes, so the intent stays queued for the builder on the next line.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SureBatchActivity.class, app.getNextStartedActivity()).setup().get();
    }

    /** Confirms on the confirmation screen and returns the result dialog, still showing. */
    private BatchDialogFragment confirm(SureBatchActivity sure) {
        sure.findViewById(R.id.sure_btn).performClick();
        // The result dialog is added under this tag only once the confirm request has answered,
        // hence the wait.
        waitFor(() -> sure.getSupportFragmentManager().findFragmentByTag(BatchDialogFragment.class.getName()) != null);
        return (BatchDialogFragment) sure.getSupportFragmentManager().findFragmentByTag(BatchDialogFragment.class.getName());
    }

    /** Back from another activity: the app's screens pause and resume, and refresh. */
    private void returnToMain(String row) {
        // Calling onPause and then onResume through the instrumentation runs the lifecycle
        // callbacks the home screen reloads from. The wait then checks for the reloaded text.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> shows(row));
    }

    private ScanCodeFragment scanPage(EnterFactoryTabFragment tab) {
        // The scan page is the tab screen's first child fragment.
        return (ScanCodeFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    /** Types a number into the scan page and confirms it, as the scanner box is used. */
    private void scanOrder(ScanCodeFragment scan, String orderNo) {
        ((EditText) scan.getView().findViewById(R.id.code)).setText(orderNo);
        scan.getView().findViewById(R.id.sure_btn).performClick();
        // The box is emptied when the answer is handled, so an empty box marks the scan as done.
        waitFor(() -> ((EditText) scan.getView().findViewById(R.id.code)).getText().length() == 0);
    }

    private static List<Integer> played(ScanCodeFragment scan) {
        // Reads the page's private SoundPool by its field name. The result is [success played,
        // warning played] as 1 or 0, so a good scan gives [1, 0].
        SoundPool pool = ReflectionHelpers.getField(scan, "mSoundPool");
        return java.util.Arrays.asList(shadowOf(pool).wasResourcePlayed(R.raw.success) ? 1 : 0,
                shadowOf(pool).wasResourcePlayed(R.raw.worning) ? 1 : 0);
    }

    @Test
    public void bagsIntoFactoryListOnTheWayAndArrivedWithCounts() {
        EnterFactoryTabFragment tab = open("入厂袋号", "10001");
        // The tab title carries the count of bags not yet at the factory: two here.
        assertTrue(shows("未送厂(2)"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("10002", "福田店", "南山店", "6")));
        // Page 1 lists arrived bags: 10003 is there, and 10001, still on the way, is not.
        assertFalse(page(tab, 1, "10003").contains("10001"));
    }

    @Test
    public void receiveBagIntoFactory() {
        EnterFactoryTabFragment tab = open("入厂袋号", "10001");
        SureBatchActivity sure = scan(tab, "10001");
        assertTrue(texts(sure).containsAll(java.util.Arrays.asList("确定袋号", "袋号：10001", "6", "衣物 5 件,附件 1 件", "来自 福田店")));
        BatchDialogFragment result = confirm(sure);
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.succeed_image).getVisibility());
        // Advances the clock past the result dialog's delay. After that, the confirm screen has
        // finished.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(sure.isFinishing());
        returnToMain("未送厂(1)");
        // page returns as soon as 10002 shows, so the outer wait repeats it until 10001 is gone
        // from page 0.
        waitFor(() -> !page(tab, 0, "10002").contains("10001"));
        // The received bag now appears on the arrived page.
        page(tab, 1, "10001");
    }

    @Test
    public void batchesOutOfFactoryListAndCallStore() {
        EnterFactoryTabFragment tab = open("出厂批次", "20001");
        assertTrue(shows("未送店(2)"));
        click(main, "0755-86000002");
        // Tapping the store's number starts a dial intent with a tel URI; it does not place the
        // call.
        Intent dial = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86000002", dial.getDataString());
        page(tab, 1, "20003");
    }

    @Test
    public void sendBatchOut() {
        EnterFactoryTabFragment tab = open("出厂批次", "20002");
        // Takes the dialog's scanner path, so the code reaches the dialog through
        // onActivityResult.
        SureBatchActivity sure = scan(tab, "20002", true);
        assertTrue(texts(sure).containsAll(java.util.Arrays.asList("确定批次", "批号：20002", "送至 南山店", "2")));
        confirm(sure);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(sure.isFinishing());
        returnToMain("未送店(1)");
        page(tab, 1, "20002");
    }

    @Test
    public void scanOrdersIntoFactory() {
        // The scan page starts with its handled-orders counter at zero.
        EnterFactoryTabFragment tab = open("进厂订单", "已操作0单");
        ScanCodeFragment scan = scanPage(tab);
        scanOrder(scan, "DD0001");
        waitFor(() -> texts(scan.getView()).containsAll(java.util.Arrays.asList("已操作1单", "DD0001")));
        // A normal order plays the success sound only.
        assertEquals(java.util.Arrays.asList(1, 0), played(scan));
        // a priority order: no sound, its alert in the result dialog
        scanOrder(scan, "DD0003");
        waitFor(() -> scan.getChildFragmentManager().findFragmentByTag(BatchDialogFragment.class.getName()) != null);
        assertTrue(texts(((BatchDialogFragment) scan.getChildFragmentManager()
                .findFragmentByTag(BatchDialogFragment.class.getName())).getView()).contains("加急订单，请优先处理：DD0003"));
        // wasResourcePlayed is cumulative, so an unchanged [1, 0] shows that no warning sound
        // played for the priority order.
        assertEquals(java.util.Arrays.asList(1, 0), played(scan));
        // After the scan, DD0001 is gone from page 1 and listed on page 2, and the tab title reads
        // 未送厂(2).
        assertFalse(page(tab, 1, "DD0002").contains("DD0001"));
        assertTrue(shows("未送厂(2)"));
        page(tab, 2, "DD0001");
    }

    @Test
    public void scanOrdersOutOfFactory() {
        EnterFactoryTabFragment tab = open("出厂订单", "已操作0单");
        ScanCodeFragment scan = scanPage(tab);
        scanOrder(scan, "DD0005");
        waitFor(() -> texts(scan.getView()).containsAll(java.util.Arrays.asList("已操作1单", "DD0005")));
        page(tab, 1, "DD0005");
        // Scanning DD0005 out moves it to page 1 and sets the tab count to three.
        assertTrue(shows("未送店(3)"));
        page(tab, 2, "DD0009");
    }

    @Test
    public void unknownOrAlreadyReceivedBagIsRefused() {
        EnterFactoryTabFragment tab = open("入厂袋号", "10001");
        // Calls the tab's scanCode directly, skipping the dialog.
        tab.scanCode("19999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("袋号不存在：19999", ShadowToast.getTextOfLatestToast());
        tab.scanCode("10003");
        waitFor(() -> "该袋已到厂，请勿重复接收".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused code opened the confirm screen.
        assertNull(app.getNextStartedActivity());
        // the same bag confirmed on two screens: the second gets the server's message
        SureBatchActivity first = scan(tab, "10002");
        // Copies the intent before confirming, so a second screen can be built for the same bag.
        Intent again = new Intent(first.getIntent());
        confirm(first);
        SureBatchActivity second = Robolectric.buildActivity(SureBatchActivity.class, again).setup().get();
        confirm(second);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // The second confirm is refused, so after the delay the screen is still open and its
        // dialog shows the server's error.
        assertFalse(second.isFinishing());
        assertTrue(texts(second).containsAll(java.util.Arrays.asList("错误", "该袋已到厂，请勿重复接收")));
    }

    @Test
    public void unknownOrderWarnsAndOperatedListClears() {
        EnterFactoryTabFragment tab = open("进厂订单", "已操作0单");
        ScanCodeFragment scan = scanPage(tab);
        // the keyboard's Done on the empty box: a blank code matches no order
        ((EditText) scan.getView().findViewById(R.id.code)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> scan.getChildFragmentManager().findFragmentByTag(BatchDialogFragment.class.getName()) != null);
        // The unmatched code plays only the warning sound.
        assertEquals(java.util.Arrays.asList(0, 1), played(scan));
        // Lets the failure dialog's 1.5 s run out, so the next scan starts with the dialog gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // scanned by the scanner: its result goes in as typed
        scan.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("param1", "SF1000000004"));
        waitFor(() -> texts(scan.getView()).containsAll(java.util.Arrays.asList("已操作1单", "DD0004")));
        scanOrder(scan, "DD0002");
        waitFor(() -> shows("已操作2单"));
        // Tapping 确定袋号 empties the operated list and resets the counter to zero.
        click(main, "确定袋号");
        waitFor(() -> shows("已操作0单"));
        assertFalse(texts(scan.getView()).contains("DD0004"));
    }

    @Test
    public void failureDialogClosesAfterTheScreenIsLeft() {
        ScanCodeFragment scan = scanPage(open("进厂订单", "已操作0单"));
        // DD9999 matches no order, so the failure dialog opens.
        scanOrder(scan, "DD9999");
        assertTrue(scan.getChildFragmentManager().findFragmentByTag(BatchDialogFragment.class.getName()) != null);
        // the user leaves within the dialog's 1.5 s: the screen stops and saves its state, then comes back
        TestSupport.background(main, Duration.ofMillis(1500));
        // Runs the delayed work that was due while the screen was stopped. The dialog must be gone
        // afterwards even though its delay ran in the background.
        ShadowLooper.idleMainLooper();
        assertNull(scan.getChildFragmentManager().findFragmentByTag(BatchDialogFragment.class.getName()));
    }

    @Test
    public void scanAnsweredAfterThePageLostItsView() throws InterruptedException {
        EnterFactoryTabFragment tab = open("进厂订单", "已操作0单");
        ScanCodeFragment scan = scanPage(tab);
        ((EditText) scan.getView().findViewById(R.id.code)).setText("DD0001");
        scan.getView().findViewById(R.id.sure_btn).performClick();
        // the page's view goes before the answer comes, as a pager drops a page
        tab.getChildFragmentManager().beginTransaction().detach(scan).commitNow();
        // The success sound shows the answer was handled even with no view.
        waitFor(() -> played(scan).get(0) == 1);
        // The sleep and idle let any later posted work run before checking that no toast was
        // shown.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
