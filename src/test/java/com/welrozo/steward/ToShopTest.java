/*
 * Logs in as pt001 against the in-process server, opens the 订单到店 tile and drives ToShopFragment's
 * code entry. setUp leaves the server, the main screen and the entry fragment in fields that every
 * test shares. receive types a code, confirms and returns the answer's toast, or null when the
 * query screen opened. query and tab then read that screen's title, tab titles and per-tab totals.
 * tearDown destroys the main screen before stopping the server.
 */
package com.welrozo.steward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.main.ScanActivity;
import com.welrozo.steward.ui.valetRunners.toShop.ToShopFragment;
import com.welrozo.steward.ui.valetRunners.toShop.ToShopQueryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The valet runner's home tile 订单到店: a batch or an order is received at the store and its goods checked by tab. */
@RunWith(RobolectricTestRunner.class)
public class ToShopTest {

    private BackendServer server;
    private MainActivity main;
    /**
     * Captured once in setUp; the later checks compare with == to prove that going back shows this
     * same instance again.
     */
    private ToShopFragment toShop;

    @Before
    public void setUp() {
        // Must run before login, because startServer stores the server's url as the app's server
        // setting, and the login request goes there.
        server = TestSupport.startServer();
        main = TestSupport.login("pt001", "123456");
        // The home tiles appear only after the login's answer has been handled, so a plain click
        // right after login could find nothing.
        waitFor(() -> texts(main).contains("订单到店"));
        click(main, "订单到店");
        // The fragment is on top before its view exists, and receive reads the view, so the wait
        // checks both.
        waitFor(() -> top(main) instanceof ToShopFragment && toShop().getView() != null);
        toShop = toShop();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /**
     * Reads the top fragment on every call; the cast fails if another fragment is on top.
     */
    private ToShopFragment toShop() {
        return (ToShopFragment) top(main);
    }

    /** Types the code and confirms; returns the answer's toast, or null when the query screen opened. */
    private String receive(String code) {
        // Clears the last toast so that one left by an earlier receive can neither end the wait
        // below nor be returned.
        ShadowToast.reset();
        ((EditText) toShop.getView().findViewById(R.id.et_code_input)).setText(code);
        click(toShop.getView(), "确定");
        // Either outcome ends the wait; with no toast the query screen opened, and null is
        // returned.
        waitFor(() -> top(main) instanceof ToShopQueryFragment || ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The query screen once its first page shows the row; asserts its tab titles (count, name). */
    private ToShopQueryFragment query(String title, String row, String... tabs) {
        ToShopQueryFragment query = (ToShopQueryFragment) top(main);
        waitFor(() -> texts(query.getView()).contains(row));
        // The first visible text below the query view is taken as its title, so this depends on
        // layout order.
        assertEquals(title, texts(query.getView()).get(0));
        // Counts and names interleave: "3", "应到", "3", "已到", "0", "未到" means three tabs holding 3,
        // 3 and 0.
        assertEquals(Arrays.asList(tabs), texts(query.getView().findViewById(R.id.to_shop_tab_layout)));
        return query;
    }

    /** Opens a tab and waits for its bottom total. */
    private void tab(ToShopQueryFragment query, String name, String total) {
        click(query.getView(), name);
        // The tab's rows arrive after the click, so the wait is for the total line that sums them.
        waitFor(() -> texts(query.getView()).contains(total));
    }

    @Test
    public void batchIsReceivedAndItsOrdersShownByTab() {
        // Null here means no toast: the batch was accepted and the query screen opened.
        assertEquals(null, receive("20001"));
        ToShopQueryFragment query = query("20001", "DD0007", "3", "应到", "3", "已到", "0", "未到");
        assertTrue(texts(query.getView()).contains("衣物 3 件，附件 0 件"));
        tab(query, "已到", "共 1 单，衣物 3 件");
        tab(query, "未到", "共 0 单，衣物 0 件");
        // After going back, the entry fragment must be the same instance, and its input must have
        // been emptied.
        query.getView().findViewById(R.id.back_btn).performClick();
        waitFor(() -> top(main) == toShop);
        assertEquals("", ((EditText) toShop.getView().findViewById(R.id.et_code_input)).getText().toString());
    }

    @Test
    public void scannedOrderIsReceivedAlone() {
        toShop.getView().findViewById(R.id.scanning_btn).performClick();
        // Robolectric only records the intent, so ScanActivity never runs and its result is fed in
        // by hand below.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Feeds the scan result straight to the fragment, with the code in the "param1" extra.
        toShop.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("param1", "DD0008"));
        click(toShop.getView(), "订单");
        // The scanned code must survive switching the entry to order mode.
        assertEquals("DD0008", ((EditText) toShop.getView().findViewById(R.id.et_code_input)).getText().toString());
        assertEquals(null, receive("DD0008"));
        query("DD0008", "DD0008", "1", "应到", "1", "已到", "0", "未到");
    }

    @Test
    public void unknownCodesAndSecondReceiptsAreRefused() {
        assertEquals("请输入或扫描单号", receive(""));
        assertEquals("批次不存在：29999", receive("29999"));
        assertEquals("该批次已到店，请勿重复接收", receive("20003"));
        // 20002 is accepted once and refused on the second try, so the server keeps the receipt
        // for the rest of the test.
        assertEquals(null, receive("20002"));
        // The query screen is on top here, since the accepted receipt opened it.
        top(main).getView().findViewById(R.id.back_btn).performClick();
        waitFor(() -> top(main) == toShop);
        assertEquals("该批次已到店，请勿重复接收", receive("20002"));
        click(toShop.getView(), "订单");
        assertEquals("该订单已到店，请勿重复接收", receive("DD0008"));
        assertEquals("订单未出厂：DD0005", receive("DD0005"));
        assertEquals("订单不存在：DD9999", receive("DD9999"));
        // However many codes were refused, the entry screen stays on top and visible.
        assertTrue(top(main) == toShop && toShop.getView().getVisibility() == View.VISIBLE);
    }
}
