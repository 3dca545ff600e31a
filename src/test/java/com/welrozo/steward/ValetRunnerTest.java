/*
 * Drives the valet runner's screens end to end against the in-process server, checking both what
 * the screens show and, through direct api calls, what the server holds. Each test logs in through
 * home, so a setting such as the working flag can be changed before the login reads it. From the
 * home tiles, the tests open the new-order list, the pick-up and delivery hosts with their three
 * paged columns, and the order detail. columns, showColumn and dialled work on whatever host or
 * activity was started last. Some steps call the api synchronously with toBlocking, acting as
 * another device or writing server state directly, before the screen reacts.
 */
package com.welrozo.steward;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.OrderReceivDialogFragment;
import com.welrozo.steward.dialog.SelectNumDialogFragment;
import com.welrozo.steward.dialog.TransNoDialogFragment;
import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.sendLetter.DontTakeFragment;
import com.welrozo.steward.ui.valetRunners.sendLetter.SendLetterTabFragment;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterFragment;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.WaitingOrderFragment;
import com.welrozo.steward.util.CipherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The valet runner's new orders, going on duty, pick-ups, deliveries and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class ValetRunnerTest {

    private BackendServer server;
    /**
     * Set by home, which every test calls first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // No login here: each test logs in itself, so it can change stored settings beforehand.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    private void home() {
        // Logs in as pt001 with the same password that the direct api login further down hashes.
        main = TestSupport.login("pt001", "123456");
        // the 收件 tile shows its count once the counts, which name the columns, have come
        waitFor(() -> texts(main).contains("订单到店") && texts(main).get(texts(main).indexOf("收件") + 1).matches("\\d+"));
    }

    /**
     * Shortens the calls that read a column's or a fragment's view.
     */
    private View view(Fragment f) {
        return f.getView();
    }

    /** The columns of the pick-up / delivery host on top, after they loaded. */
    private List<Fragment> columns() {
        // The pages are read from the host's child fragment manager. The list is re-read on every
        // wait, since it fills in only as the pager creates its pages.
        waitFor(() -> top(main) instanceof TakeLetterTabFragment);
        List<Fragment> pages = top(main).getChildFragmentManager().getFragments();
        // Three pages must exist, and the first must have a view, before anything in the columns
        // is clicked.
        waitFor(() -> pages.size() == 3 && pages.get(0).getView() != null);
        return pages;
    }

    /**
     * Switching the page is what makes the pager build and show that column.
     */
    private void showColumn(int i) {
        ((ViewPager) top(main).getView().findViewById(R.id.view_pager)).setCurrentItem(i);
    }

    /** The number the last started activity dials. */
    private static String dialled() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next dial
        // and not the same one again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    // ---------------------------------------------------------------- new orders

    @Test
    public void newOrdersAcceptRefuseAndOpenDetail() {
        home();
        click(main, "待接单");
        waitFor(() -> texts(main).contains("DD0011"));
        assertTrue(top(main) instanceof WaitingOrderFragment);
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("DD0010", "请上午来取", "2026-12-18 09:00-11:00")));

        // click takes the first 接单 it finds in layout order, which is the top row.
        click(main, "接单");    // DD0010, the first row
        Fragment list = top(main);
        // The result dialog is added as a child fragment of the list, and only after the server
        // answers, so the test waits for it.
        waitFor(() -> !list.getChildFragmentManager().getFragments().isEmpty());
        OrderReceivDialogFragment dialog = (OrderReceivDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("接单成功"));
        // Accepting takes the row off the list.
        assertFalse(texts(main).contains("DD0010"));

        click(dialog.getDialog().getWindow().getDecorView(), "查看订单");
        waitFor(() -> top(main) instanceof OrderdetailFragment && texts(main).contains("待取件"));
        assertTrue(texts(main).contains("DD0010"));
        // Going back must return to the list, since the detail was opened from it.
        main.onBackPressed();
        waitFor(() -> top(main) instanceof WaitingOrderFragment);

        click(main, "DD0011");
        waitFor(() -> top(main) instanceof OrderdetailFragment && texts(main).contains("待接单"));
        main.onBackPressed();
        waitFor(() -> texts(main).contains("DD0011"));
        // DD0010 has gone, so the first 拒单 now belongs to DD0011.
        click(main, "拒单");
        waitFor(() -> "已拒单".equals(ShadowToast.getTextOfLatestToast()));
        ((WaitingOrderFragment) top(main)).onSupportVisible();    // back on the list: it reloads
        waitFor(() -> texts(main).contains("暂无数据"));
        main.onBackPressed();    // the home tile counts what the list lists: none
        // The tile text after 待接单 is no longer a number: the tile shows no count when the list is
        // empty.
        waitFor(() -> texts(main).contains("订单到店") && !texts(main).get(texts(main).indexOf("待接单") + 1).matches("\\d+"));
    }

    @Test
    public void acceptingAnOrderAnotherRunnerTookShowsTheServersReason() {
        home();
        click(main, "待接单");
        waitFor(() -> texts(main).contains("DD0010"));
        // pt002 takes DD0010 first on another device: its typed account is stored before the login, as LoginActivity does
        SaveParamets.setSerialcount("pt002");
        HashMap<String, String> login = new HashMap<>();
        login.put("account", "pt002");
        // The password is sent as an md5 of its own md5 joined with a fixed string, matching what
        // the server checks.
        login.put("password", CipherUtils.md5(CipherUtils.md5("123456") + "UD0P1SQJVHJ8RZ38NSLOPW2CP4L9ZO1V7WLNA0F6J49EM3C91XQJI7RWANJA118O"));
        // toBlocking makes the call synchronous on the test thread, so the token is ready for the
        // accept below.
        String token = AppClient.getApiStores().login(Constant.createParameter(login)).toBlocking().first().getData().getAccessToken();
        HashMap<String, String> take = new HashMap<>();
        // Order id 10 is the one the later accept of DD0010 finds already taken.
        take.put("orderId", "10");
        take.put("accessToken", token);
        assertEquals(200, AppClient.getApiStores().receiving(Constant.createParameter(take)).toBlocking().first().getHttpCode());
        SaveParamets.setSerialcount("pt001");    // back on this device

        click(main, "接单");
        Fragment list = top(main);
        waitFor(() -> !list.getChildFragmentManager().getFragments().isEmpty());
        OrderReceivDialogFragment dialog = (OrderReceivDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        List<String> shown = texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shown.contains("手慢了，订单已被其他跑腿接走"));
        // A failed accept must offer no way into the order.
        assertFalse(shown.contains("查看订单"));
    }

    // ---------------------------------------------------------------- go on duty

    @Test
    public void restingRunnerGoesOnDutyAndSeesTheList() {
        // Cleared before the login, so the new-order list opens in its resting state.
        SaveParamets.saveIsWorking(false);
        home();
        click(main, "待接单");
        waitFor(() -> top(main) instanceof WaitingOrderFragment);
        assertTrue(texts(main).contains("您当前处于休息状态"));
        assertFalse(texts(main).contains("DD0010"));
        click(main, "开始工作");
        waitFor(() -> texts(main).contains("DD0010"));
        assertTrue(SaveParamets.getIsWorking());
        assertFalse(texts(main).contains("您当前处于休息状态"));
    }

    // ---------------------------------------------------------------- pick-ups

    @Test
    public void pickUpsShowColumnsRecordAWaybillAndChangeAPrice() {
        home();
        click(main, "收件");
        List<Fragment> pages = columns();
        assertTrue(pages.get(0) instanceof TakeLetterFragment);
        // Both counts and the third title must show before the first page is used.
        waitFor(() -> texts(view(pages.get(0))).contains("DD0012")
                && texts(main).containsAll(java.util.Arrays.asList("待取件(1)", "已取件(1)", "已完成")));

        // waybill for DD0012 (column 1): it has been picked up, the server moves it on to column 2
        click(view(pages.get(0)), "录单号");
        // The waybill dialog is the first child fragment of the column it was opened from.
        TransNoDialogFragment transNo = (TransNoDialogFragment) pages.get(0).getChildFragmentManager().getFragments().get(0);
        View box = transNo.getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.edit_text)).setText("SF9000000012");
        click(box, "确定");
        // The new waybill text must appear, which shows the server accepted it.
        waitFor(() -> texts(box).contains("运单号：SF9000000012"));

        // price of DD0012, now first in column 2: 30.00 -> 28.50
        showColumn(1);
        waitFor(() -> texts(view(pages.get(1))).contains("DD0012") && texts(main).contains("已取件(2)"));
        click(view(pages.get(1)), "改价：");
        View price = ((SelectNumDialogFragment) pages.get(1).getChildFragmentManager().getFragments().get(0))
                .getDialog().getWindow().getDecorView();
        // The price dialog is looked up in the second column, where DD0012 now sits.
        EditText amount = price.findViewById(R.id.edit_name_et);
        amount.setText(".");    // the price entry makes it "0."
        assertEquals("0.", amount.getText().toString());
        amount.setText("28.5");
        click(price, "确定");
        // The new price shows, formatted to two decimals.
        waitFor(() -> texts(view(pages.get(1))).contains("28.50"));
        assertEquals("调价成功", ShadowToast.getTextOfLatestToast());
        ((TakeLetterFragment) pages.get(1)).onSupportVisible();    // the list reloaded from the server keeps it
        // After the reload the row still shows 28.50, while 30.00 still shows elsewhere in the
        // column, so only DD0012's price changed.
        waitFor(() -> texts(view(pages.get(1))).contains("28.50") && texts(view(pages.get(1))).contains("30.00"));
    }

    // ---------------------------------------------------------------- deliveries

    @Test
    public void deliveryMovesFromColumnOneToTwoToThree() {
        home();
        click(main, "送件");
        List<Fragment> pages = columns();
        assertTrue(top(main) instanceof SendLetterTabFragment);
        waitFor(() -> texts(view(pages.get(0))).contains("DD0014"));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("待派件(1)", "待签收(1)", "已付款：￥40.00")));
        view(pages.get(0)).findViewById(R.id.storeTel_layout).performClick();    // calls the store
        // The store's number is read from the dial intent, which Robolectric only records.
        assertEquals("tel:0755-81000001", dialled());

        click(view(pages.get(0)), "取件");    // DD0014 taken from the store
        waitFor(() -> "取件成功：DD0014".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(view(pages.get(0))).contains("DD0014"));
        // With the row gone, the title shows no count: plain 待派件 instead of 待派件(1).
        assertTrue(texts(main).contains("待派件"));
        showColumn(1);
        // The second column now holds DD0014 as well, and its title count goes up from one to two.
        waitFor(() -> texts(view(pages.get(1))).contains("DD0014") && texts(main).contains("待签收(2)"));
        view(pages.get(1)).findViewById(R.id.sendPhone_layout).performClick();    // calls the customer
        assertEquals("tel:13900000001", dialled());

        click(view(pages.get(1)), "签收");    // DD0014, the first row
        waitFor(() -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(view(pages.get(1))).contains("DD0014"));
        // Signing moves DD0014 out of the second column, so its title count drops back to one.
        assertTrue(texts(main).contains("待签收(1)"));
        showColumn(2);
        // The third column shows DD0014 alongside DD0016.
        waitFor(() -> texts(view(pages.get(2))).containsAll(java.util.Arrays.asList("DD0014", "DD0016")));
    }

    @Test
    public void deliveriesFilterByStoreAndTakeAScannedBox() {
        home();
        click(main, "送件");
        List<Fragment> pages = columns();
        // Casting here checks that the first delivery column is a DontTakeFragment.
        DontTakeFragment first = (DontTakeFragment) pages.get(0);
        waitFor(() -> texts(view(first)).contains("DD0014"));
        click(top(main).getView(), "全部门店");
        // The store filter opens as a popup window, and clickInPopup works on the latest one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TestSupport.clickInPopup("南山店");    // DD0014 belongs to 福田店
        // Filtering on a store that holds none of the column's orders must empty the column.
        waitFor(() -> texts(view(first)).contains("暂无数据"));
        click(top(main).getView(), "南山店");
        TestSupport.clickInPopup("福田店");
        waitFor(() -> texts(view(first)).contains("DD0014"));

        Intent scanned = new Intent().putExtra("param1", "DD0014");
        // The scan result is passed straight to the column, with the code in the "param1" extra.
        first.onActivityResult(0x6f, android.app.Activity.RESULT_OK, scanned);
        // The wait is for the row to be gone and the list empty, since one condition alone could
        // hold before the list is redrawn.
        waitFor(() -> !texts(view(first)).contains("DD0014") && texts(view(first)).contains("暂无数据"));
        showColumn(1);
        waitFor(() -> texts(view(pages.get(1))).contains("DD0014"));

        first.onActivityResult(0x6f, android.app.Activity.RESULT_OK, scanned);    // twice: no longer to take
        waitFor(() -> "订单不在待取件中：DD0014".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deliveryRowsShownAgainForAnOrderWithNoPriceShowNoPrice() {
        home();
        click(main, "送件");
        List<Fragment> pages = columns();
        // Gson builds a row that has only an id and an order number, so every price field is left
        // unset.
        WaitingOrderBean.ListBean unpriced = new Gson().fromJson("{\"id\":\"99\",\"orderNo\":\"DD0099\"}", WaitingOrderBean.ListBean.class);
        for (int i = 0; i < 2; i++) {    // 待取件 and 待签收: their first row now shows DD0099
            DontTakeFragment column = (DontTakeFragment) pages.get(i);
            showColumn(i);
            // The wait is for some price to show first, so that its absence later comes from the
            // replaced data alone.
            waitFor(() -> texts(view(column)).stream().anyMatch(t -> t.contains("￥")));
            column.setNewData(new ArrayList<>(Collections.singletonList(unpriced)), false);
            waitFor(() -> texts(view(column)).contains("DD0099"));
            // On failure, the assertion message lists the column's texts.
            assertFalse(texts(view(column)).toString(), texts(view(column)).stream().anyMatch(t -> t.contains("￥")));
        }
    }

    // ---------------------------------------------------------------- order detail

    @Test
    public void orderDetailFromDeliveriesShowsTheOrderAndSignsIt() {
        home();
        click(main, "送件");
        List<Fragment> pages = columns();
        showColumn(1);
        waitFor(() -> texts(view(pages.get(1))).contains("DD0015"));
        click(view(pages.get(1)), "DD0015");
        waitFor(() -> top(main) instanceof OrderdetailFragment && texts(main).contains("派送中"));
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(java.util.Arrays.asList("DD0015", "李四 13900000002", "广东省深圳市南山区科技园南路3号", "签收")));
        // indexOfSubList checks that "￥18.00" directly follows "应付：" in layout order, not just
        // that both appear somewhere.
        waitFor(() -> Collections.indexOfSubList(texts(main), Arrays.asList("应付：", "￥18.00")) >= 0);

        click(main, "签收");
        waitFor(() -> texts(main).contains("已完成"));
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // After signing, no 签收 button is left on the detail.
        assertFalse(texts(main).contains("签收"));
        // signed now: it earns in this month's income detail
        HashMap<String, String> month = new HashMap<>();
        // The current month, formatted as yyyy-MM, selects the income list the signed order falls
        // in.
        month.put("date", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()));
        month.put("accessToken", SaveParamets.getToken());
        assertTrue(AppClient.getApiStores().monthlist(Constant.createParameter(month)).toBlocking().first().getData().getList()
                .stream().anyMatch(income -> "DD0015".equals(income.getOrderNo())));
    }

    @Test
    public void orderDetailFromPickUpsShowsGarmentsRecordsAWaybillAndTakesPayment() {
        home();
        click(main, "收件");
        List<Fragment> pages = columns();
        waitFor(() -> texts(view(pages.get(0))).contains("DD0012"));
        click(view(pages.get(0)), "DD0012");
        // the order, its garments and its payments come in separate answers
        waitFor(() -> top(main) instanceof OrderdetailFragment && texts(view(top(main)))
                .containsAll(java.util.Arrays.asList("衬衫", "DD0012", "待取件", "西裤", "张三 13900000001", "共2件", "入库")));
        OrderdetailFragment detail = (OrderdetailFragment) top(main);

        // The expected creation time is formatted from fixed epoch millis in the default time
        // zone, not written out.
        String created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1797490000000L));
        assertTrue(texts(view(detail)).containsAll(java.util.Arrays.asList("下单时间：", created, "价格：30.00")));

        // a waybill recorded meanwhile (on the pick-up list) shows after the reload that a payment brings
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", "12");
        map.put("transNo", "SF9000000099");
        map.put("accessToken", SaveParamets.getToken());
        // Records a waybill straight on the server, which the open detail knows nothing of until
        // it reloads.
        AppClient.getApiStores().transNo(Constant.createParameter(map)).toBlocking().first();
        com.welrozo.steward.eventbus.PayEvent.postNoData(com.welrozo.steward.eventbus.PayEvent.Message.PAY_FINISG);
        // The detail shows the new waybill only after the payment event has made it reload.
        waitFor(() -> texts(view(detail)).contains("SF9000000099"));
    }
}
