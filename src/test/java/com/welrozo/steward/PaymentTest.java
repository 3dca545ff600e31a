/*
 * Tests of the runner's checkout and payment screens against the local backend, logged in as
 * pt001. cashier walks to PayOrderFragment for DD0012, gathering goes on to the payment tabs, and
 * tests check the result in the order's pay info read straight from the API. QR tests decode the
 * shown image with ZXing and open the URL it holds to act as the payer, then advance the clock so
 * the page's polling sees the payment. Amounts from the API are in cents, as 2500 for 25.00.
 */
package com.welrozo.steward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.createOrder.CouponsFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.welrozo.steward.ui.valetRunners.gathering.AlipayWeChatFragment;
import com.welrozo.steward.ui.valetRunners.gathering.gatheringFragment;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.RechargeFragment;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout, taking payment and recharging a member. The cashier is reached from the order detail of the
 * runner's pick-up DD0012 (customer 张三: balance 50.00, coupons 满30减5 and 满100减20, order 30.00): 收件 -> DD0012 -> gather_btn
 * (unlock, pay info) -> PayOrderFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        main = TestSupport.login("pt001", "123456");
        waitFor(() -> texts(main).contains("收件"));
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    private View view() {
        // Re-reads the top fragment on each call, since every navigation replaces it.
        return top(main).getView();
    }

    private void cashier() {
        click(main, "收件");
        waitFor(() -> texts(main).contains("DD0012"));
        click(main, "DD0012");
        waitFor(() -> top(main) instanceof OrderdetailFragment);
        view().findViewById(R.id.gather_btn).performClick();
        // The pay screen loads its amount asynchronously, so waiting for ￥30.00 makes sure the pay
        // info has arrived.
        waitFor(() -> top(main) instanceof PayOrderFragment && texts(view()).contains("￥30.00"));
    }

    /** The payment pages after 去收款; the tab with this text is chosen. */
    private void gathering(String tab) {
        cashier();
        click(view(), "去收款");
        waitFor(() -> top(main) instanceof gatheringFragment);
        click(view(), tab);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static OrderInfoBean payInfo(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        // Uses the token stored at login, so the query runs as the same runner.
        map.put("accessToken", SaveParamets.getToken());
        // Blocks on the observable for its first answer, reading the server's state directly
        // rather than from the screen.
        return AppClient.getApiStores().payInfo(Constant.createParameter(map)).toBlocking().first().getData();
    }

    private void paidAndBackOnDetail() {
        waitFor(() -> top(main) instanceof OrderdetailFragment);
        // Queries id 12, the order opened as DD0012 in cashier.
        assertEquals("已付款", payInfo("12").getPayStatusText());
    }

    /** The payer scans the QR code shown in this image and pays: a GET of the loopback URL it holds. */
    private static String payerPays(ImageView code) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row, which is the layout RGBLuminanceSource
        // takes.
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
        // The request goes to the backend from outside the app. Its body is returned so the caller
        // can check the reply.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Lets the pages' 1.5 s status polling run. */
    private static void poll() {
        // 1600 ms is just past one 1.5 s interval, so one status query is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    @Test
    public void checkoutWithCouponAndBalanceCoveringTheOrder() {
        cashier();
        assertTrue(texts(view()).containsAll(java.util.Arrays.asList("张三  13900000001", "DD0012", "￥50.00", "去收款")));

        view().findViewById(R.id.coupons_layout).performClick();
        waitFor(() -> top(main) instanceof CouponsFragment && texts(view()).contains("满100减20"));
        assertTrue(texts(view()).containsAll(java.util.Arrays.asList("满30.00可使用", "满100.00可使用")));
        RecyclerView list = view().findViewById(R.id.coupons_list);
        // Rebinds this holder with item 1 to check the 满100减20 row's look, then binds item 0 back.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);    // 满30减5's row shows 满100减20
        list.getAdapter().bindViewHolder(row, 1);
        // The 30.00 order is below 100.00, so that coupon shows the past-due image and grey
        // credits text.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iamge_pastdue).getVisibility());
        assertEquals(main.getResources().getColor(R.color.black_gray), ((TextView) row.itemView.findViewById(R.id.coupons_credits_tv)).getCurrentTextColor());
        list.getAdapter().bindViewHolder(row, 0);
        click(view(), "满100减20");          // below its threshold: not taken
        assertTrue(top(main) instanceof CouponsFragment);
        click(view(), "满30减5");
        waitFor(() -> top(main) instanceof PayOrderFragment && texts(view()).contains("-￥5.00"));
        // 30.00 − 5.00 leaves 25.00 to pay.
        assertTrue(texts(view()).contains("￥25.00"));

        view().findViewById(R.id.enabled_checkBox).performClick();    // the group card box: 20.00 of the 25.00
        assertTrue(texts(view()).containsAll(java.util.Arrays.asList("-￥20.00", "￥5.00", "去收款")));
        view().findViewById(R.id.check_balance_layout).performClick();   // the balance instead covers the rest
        waitFor(() -> true);                         // lets ButterKnife take clicks again
        // The 50.00 balance covers all 25.00: -￥25.00 from balance, -￥0.00 from the card and ￥0.00
        // due, so the button becomes 确认支付.
        assertTrue(texts(view()).containsAll(java.util.Arrays.asList("-￥25.00", "-￥0.00", "￥0.00", "确认支付")));
        click(view(), "确认支付");
        paidAndBackOnDetail();
        // 50.00 − 25.00 leaves 2500 cents.
        assertEquals(2500, payInfo("12").getBalance());
        assertEquals(2000, payInfo("12").getUPayCard().getBalance());    // the card is left alone
        // Nothing remains to be paid on the order.
        assertEquals(0, payInfo("12").getShouldPrice());
        // the detail's discount and its payments: the coupon's part and the balance's
        waitFor(() -> texts(view()).containsAll(java.util.Arrays.asList("-￥5.00", "￥5.00", "优惠券支付", "￥25.00", "余额支付")));
    }

    @Test
    public void qrCodePaymentPollsUntilThePayerPaid() throws Exception {
        gathering("支付宝");
        AlipayWeChatFragment ali = (AlipayWeChatFragment) top(main).getChildFragmentManager().getFragments().get(0);
        click(ali.getView(), "被扫模式");
        ImageView code = ali.getView().findViewById(R.id.code);
        waitFor(() -> code.getDrawable() != null);
        poll();                                      // not paid yet: still waiting
        waitFor(() -> true);
        // After one poll with no payment, the page is still on the payment tabs.
        assertTrue(top(main) instanceof gatheringFragment);
        // The payer's request marks the order paid on the backend, and its reply contains 支付成功.
        assertTrue(payerPays(code).contains("支付成功"));
        waitFor(() -> {                              // the first query's answer re-arms the poll when it comes
            poll();
            return top(main) instanceof OrderdetailFragment;
        });
        paidAndBackOnDetail();
    }

    @Test
    public void payerCodeIsRefusedOrAcceptedByItsForm() {
        gathering("微信");
        Fragment wx = top(main).getChildFragmentManager().getFragments().get(1);
        // Hands back a scanned payer code with request code 111 and extra param1. This one is
        // refused by its form, and the page shows a toast.
        wx.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("param1", "2812345678901234"));
        waitFor(() -> "付款码无效，请让顾客刷新付款码".equals(toast()));
        EditText remark = wx.getView().findViewById(R.id.remark);
        remark.setText("134567890123456789");         // a scanner gun types the code and Enter
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        paidAndBackOnDetail();
    }

    @Test
    public void cashIsConfirmed() {
        gathering("现金");
        // The cash page is the third child of the payment tabs.
        click(top(main).getChildFragmentManager().getFragments().get(2).getView(), "确定收款");
        paidAndBackOnDetail();
    }

    @Test
    public void cardOrOtherPaymentByTag() {
        gathering("银联");
        // The fourth child holds the card and other payments. The 美团 tag picks the method sent
        // with the confirm.
        View union = top(main).getChildFragmentManager().getFragments().get(3).getView();
        click(union, "美团");
        click(union, "确定收款");
        paidAndBackOnDetail();
        waitFor(() -> texts(view()).contains("美团支付"));    // the tag chose the other payment, not UnionPay
    }

    @Test
    public void rechargeAMemberByQrCode() throws Exception {
        click(main, "下单");
        EditText search = main.findViewById(R.id.edit_text);
        search.setText("13900000001");
        // Searching by phone number with Done opens that member's page.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> top(main) instanceof StoreClientInfoFragment);
        view().findViewById(R.id.recharge_btn).performClick();
        waitFor(() -> top(main) instanceof RechargeFragment);
        ((EditText) view().findViewById(R.id.recharge_amount)).setText("100");
        click(view(), "微信充值");
        ImageView code = view().findViewById(R.id.code);
        waitFor(() -> code.getDrawable() != null);
        assertTrue(payerPays(code).contains("支付成功"));
        poll();
        waitFor(() -> "充值成功".equals(toast()) && top(main) instanceof StoreClientInfoFragment);
        // 50.00 + 100.00 = 150.00, or 15000 cents, read through the pay info of the same
        // customer's order.
        assertEquals(15000, payInfo("12").getBalance());
        assertTrue(texts(view()).contains("150.00"));    // the member page shows the new balance
    }
}
