/*
 * Robolectric tests that drive MainActivity against a backend server started for each test. Each
 * test logs in, waits for the home tiles, then taps tiles and views and checks what the fragment
 * in front shows. Card reads arrive in one of two ways: posted as the same event NFC reading
 * posts, or presented to the card reader. SMS codes are taken from the backend's outbox. The
 * "jobs" tests walk successful flows, and the "rules" tests check refusals and cart totals.
 */
package com.welrozo.steward;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sunmi.payservice.hardware.aidl.CardReaderStandIn;
import com.welrozo.steward.dialog.BingHintDialogFragment;
import com.welrozo.steward.dialog.BingStateDialogFragment;
import com.welrozo.steward.eventbus.ReadCardEvent;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.util.StringByteUtils;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.bingCard.ClientFragment;
import com.welrozo.steward.ui.valetRunners.bingCard.ReadCardFragment;
import com.welrozo.steward.ui.valetRunners.bingCard.SearchUserFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.AddressIdListFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.BuildAddressldFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.BuildVipFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.CreateOrderFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.EasyOrederFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.GuestFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.SeachGuestFragment;
import com.welrozo.steward.ui.valetRunners.createOrder.TransNoFragment;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;
import backend.CustomerRoutes;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static android.content.Context.LOCATION_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find or register customers, bind member cards, door-to-door orders and their valuation. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        // A fresh server for each test keeps registrations, bindings and orders made by one test
        // away from the next.
        server = TestSupport.startServer();
        main = TestSupport.login("pt001", "123456");
        // Login counts as done only once the home tile's text is on screen.
        waitFor(() -> texts(main).contains("收衣"));
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    private void waitTop(Class<?> type) {
        // isInstance lets subclasses of the wanted fragment count too.
        waitFor(() -> type.isInstance(top(main)));
    }

    /**
     * Looks only at the fragment in front, not the whole activity.
     */
    private boolean shows(String text) {
        return texts(top(main).getView()).contains(text);
    }

    private void assertShows(String text) {
        assertTrue(text + " not in " + texts(top(main).getView()), shows(text));
    }

    private void waitShows(String text) {
        try {
            waitFor(() -> shows(text));
        } catch (AssertionError e) {
            // Rethrows with the screen's texts and the last toast, so a failed wait shows what was
            // there instead.
            throw new AssertionError(text + " not in " + texts(top(main).getView()) + ", toast " + toast());
        }
    }

    private void type(int id, String text) {
        ((EditText) top(main).getView().findViewById(id)).setText(text);
    }

    private void tap(int id) {
        top(main).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();     // ButterKnife takes the next click after this
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What MainActivity posts when NFC reads a card: param1 the RFID secret, param2 the card id (hex). */
    private static void readCard(String secret, String hexId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("param1", secret);
        map.put("param2", hexId);
        // Posted as if NFC had read the card, so whichever screen is in front handles it as a real
        // read.
        ReadCardEvent.postHasData(ReadCardEvent.Message.READCARD, map);
    }

    /** The runner's 收衣 tile, then a search as the keyboard's done key starts it. */
    private void search(String keyword) {
        click(main, "收衣");
        waitTop(SeachGuestFragment.class);
        EditText edit = (EditText) top(main).getView().findViewById(R.id.edit_text);
        edit.setText(keyword);
        // Runs the field's editor-action handling, just as the keyboard's done key does.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private GuestFragment guestOf(String phone) {
        search(phone);
        waitTop(GuestFragment.class);
        return (GuestFragment) top(main);
    }

    private String cart() {
        return ((TextView) top(main).getView().findViewById(R.id.guest_cart_btn)).getText().toString();
    }

    private String orderNo() {
        return ((TextView) top(main).getView().findViewById(R.id.orderNo)).getText().toString();
    }

    private void waitOrderNo() {
        try {
            // An order number starting with "DD" marks the order as created.
            waitFor(() -> orderNo().startsWith("DD"));
        } catch (AssertionError e) {
            throw new AssertionError("no order number, toast " + toast());
        }
    }

    private void pickFirstOption() {
        // Waits until the latest dialog is a showing AlertDialog, then confirms it with the
        // positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();     // the dialog hands the click on through its handler
    }

    private <T extends DialogFragment> T dialog(Fragment host, Class<T> type) {
        // Dialog fragments are found in the host's child fragment manager, tagged with their class
        // name.
        waitFor(() -> type.isInstance(host.getChildFragmentManager().findFragmentByTag(type.getName())));
        return type.cast(host.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void findCustomerByPhoneAndByMemberCard() {
        // The same customer is found first by phone and then by a card id read on the search
        // screen's second tab.
        guestOf("13900000001");
        assertShows("张三  13900000001");
        // Name, phone and address come as one text, with the address after a newline.
        assertShows("张三  13900000001\n广东省深圳市福田区福华路8号1栋101");
        main.onBackPressed();
        waitTop(SeachGuestFragment.class);
        tap(R.id.tab_two);
        readCard("", "A1B2C3D4");
        waitTop(GuestFragment.class);
        assertShows("张三  13900000001");
    }

    @Test
    public void unknownPhoneIsOfferedRegistrationAsMember() {
        search("13911112222");
        // An unknown phone gives this toast, and the phone is carried into the new-member form.
        waitFor(() -> "未注冊，请创建该账户".equals(toast()));
        click(main, "注册会员");
        waitTop(BuildVipFragment.class);
        assertShows("13911112222");
        type(R.id.name, "王五");
        tap(R.id.card_level);
        pickFirstOption();
        assertShows("金卡");
        tap(R.id.district);
        pickFirstOption();
        assertShows("北京市 北京市 东城区");
        tap(R.id.birthday);
        pickFirstOption();                          // 25 years back from today
        assertTrue(((TextView) top(main).getView().findViewById(R.id.birthday)).getText().toString().endsWith("日"));
        type(R.id.detail_district, "东四十条1号");
        tap(R.id.save_btn);
        waitTop(GuestFragment.class);
        assertShows("王五  13911112222");
        // The third text of the front fragment is the address, which ends with the picked district
        // and the typed detail.
        assertTrue(texts(top(main).getView()).get(2).endsWith("东城区东四十条1号"));
    }

    @Test
    public void memberWithACardNumberAndNoPhoneIsSaved() {
        search("王五");
        waitFor(() -> "未注冊，请创建该账户".equals(toast()));
        click(main, "注册会员");
        waitTop(BuildVipFragment.class);
        View save = top(main).getView().findViewById(R.id.save_btn);
        type(R.id.name, "王五");
        assertFalse(save.isEnabled());              // no phone and no card number
        type(R.id.cardNumber, "880001");
        tap(R.id.district);
        pickFirstOption();
        // A card number in place of a phone, plus a region, is enough to enable saving.
        assertTrue(save.isEnabled());
        tap(R.id.save_btn);
        waitTop(GuestFragment.class);
        // The name line ends with an empty phone.
        assertShows("王五  ");
    }

    @Test
    public void bindUnboundCardToCustomerFoundByPhone() {
        click(main, "绑卡");
        waitTop(ReadCardFragment.class);
        // A secret alone, for a card bound to no one, leads to the search-by-phone screen.
        readCard("WLSECRET0002", "");
        waitTop(SearchUserFragment.class);
        type(R.id.phone_edit, "13900000002");
        tap(R.id.search_btn);
        waitTop(ClientFragment.class);
        ClientFragment client = (ClientFragment) top(main);
        assertShows("未绑定实体会员卡");
        click(main, "绑卡");
        // Confirming the hint dialog starts the bind, and a state dialog then shows the result.
        dialog(client, BingHintDialogFragment.class).getDialog().findViewById(R.id.edit_name_submit).performClick();
        assertTrue(dialog(client, BingStateDialogFragment.class).getDialog().isShowing());
        TestSupport.background(main, Duration.ofSeconds(3));     // its dismiss comes while the state is saved
        waitShows("已绑定会员卡");
        click(main, "下一步");
        waitTop(GuestFragment.class);
        assertShows("李四  13900000002");
    }

    @Test
    public void registerCustomerWithSmsCodeForUnboundCard() {
        click(main, "绑卡");
        waitTop(ReadCardFragment.class);
        readCard("", "DEADBEEF");
        waitTop(SearchUserFragment.class);
        type(R.id.phone_edit, "13933334444");
        tap(R.id.search_btn);
        // An unknown phone reveals the registration form instead of opening a customer.
        waitFor(() -> top(main).getView().findViewById(R.id.register_layout).getVisibility() == View.VISIBLE);
        tap(R.id.get_code_btn);
        waitFor(() -> CustomerRoutes.OUTBOX.containsKey("13933334444") && "验证码已发送".equals(toast()));
        type(R.id.name_edit, "赵六");
        // Uses the code the backend recorded for this phone.
        type(R.id.code_edit, CustomerRoutes.OUTBOX.get("13933334444"));
        tap(R.id.register_btn);
        waitTop(ClientFragment.class);
        assertShows("赵六");
        assertShows("13933334444");
        assertShows("未绑定实体会员卡");
    }

    @Test
    public void doorToDoorOrderFromTheCartWithWaybillNumber() {
        guestOf("13900000001");
        waitShows("衬衫");
        click(main, "衬衫");
        click(main, "衬衫");
        click(main, "羽绒服");
        click(main, "洗鞋");
        waitShows("运动鞋");
        click(main, "运动鞋");
        // The other cart test gives a shirt as 15.00 and a down jacket as 45.00, so 2×15 + 45
        // leaves 25.00 for the sneakers.
        assertEquals("购物车 4件  合计￥100.00", cart());
        click(main, "去下单");
        waitTop(CreateOrderFragment.class);
        waitShows("￥13.00");                       // carriage: take 5 + send 8 of the city's rule
        assertShows("4件");
        // 100.00 of goods plus 13.00 carriage.
        assertShows("￥113.00");
        type(R.id.userRemark, "羽绒服有污渍");
        tap(R.id.commit_btn);
        waitOrderNo();
        assertShows("￥113.00");
        tap(R.id.trans_no);
        waitTop(TransNoFragment.class);
        type(R.id.trans_no, "SF2026001");
        tap(R.id.commit_btn);
        waitFor(() -> "运单号已保存".equals(toast()));
        waitTop(CreateOrderFragment.class);
        waitShows("SF2026001");
        // the remark went with the order: the runner's taken pick-ups show it
        String no = orderNo();
        // Backs out at most five screens, until the home tile shows.
        for (int i = 0; i < 5 && !texts(main).contains("收件"); i++) {
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(main, "收件");
        waitTop(TakeLetterTabFragment.class);
        ((android.support.v4.view.ViewPager) top(main).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Child fragment 1 is taken to be that page's fragment.
        View taken = top(main).getChildFragmentManager().getFragments().get(1).getView();
        android.support.v7.widget.RecyclerView list = taken.findViewById(R.id.lrecycler_view);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);    // the new order comes last
            return texts(taken).contains(no);
        });
        assertTrue(texts(taken).contains("羽绒服有污渍"));
    }

    @Test
    public void quickOrderToNewAddressWithFreeCarriage() {
        guestOf("13900000002");
        tap(R.id.guest_address);
        waitTop(AddressIdListFragment.class);
        waitShows("广东省深圳市南山区科技园南路3号");
        android.location.LocationManager locations = (android.location.LocationManager) main.getSystemService(LOCATION_SERVICE);
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);     // location is off: locating fails
        }
        tap(R.id.bulid_address_btn);
        waitTop(BuildAddressldFragment.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());    // and its dialog goes
        type(R.id.detail_district, "深南大道100号");
        assertFalse(top(main).getView().findViewById(R.id.save_btn).isEnabled());    // no region yet
        tap(R.id.district);
        pickFirstOption();
        tap(R.id.save_btn);
        waitTop(AddressIdListFragment.class);
        // The new address reads as the picked region followed by the typed detail.
        click(main, "北京市 北京市 东城区深南大道100号");
        waitTop(GuestFragment.class);
        assertShows("李四  13900000002\n北京市 北京市 东城区深南大道100号");
        click(main, "快捷下单");
        waitTop(EasyOrederFragment.class);
        type(R.id.count, "2");
        type(R.id.total_price, "30");
        tap(R.id.next_btn);
        waitTop(CreateOrderFragment.class);
        // 30.00 of goods plus 13.00 carriage.
        waitShows("￥43.00");
        TextView due = top(main).getView().findViewById(R.id.PaymentPrice);
        // Both the row and the checkbox toggle free carriage, taking the amount due between 43.00
        // and 30.00.
        tap(R.id.check_balance_layout);            // free carriage
        assertEquals("￥30.00", due.getText().toString());
        tap(R.id.checkBox);                        // the box itself
        assertEquals("￥43.00", due.getText().toString());
        tap(R.id.checkBox);
        assertEquals("￥30.00", due.getText().toString());
        tap(R.id.commit_btn);
        waitOrderNo();
        assertShows("￥30.00");
    }

    @Test
    public void valueOrderSimplyAndPreciselyOverThePriceList() {
        click(main, "收件");    // the runner's pick-ups: DD0012 is to be valued
        waitTop(TakeLetterTabFragment.class);
        waitFor(() -> texts(main).contains("DD0012"));
        click(main, "DD0012");
        waitTop(OrderdetailFragment.class);
        Fragment detail = top(main);
        TextView count = detail.getView().findViewById(R.id.compute_count);
        TextView price = detail.getView().findViewById(R.id.compute_pice);
        waitShows("DD0012");
        tap(R.id.compute_count);
        waitTop(EasyOrederFragment.class);
        type(R.id.count, "3");
        type(R.id.total_price, "45");
        tap(R.id.next_btn);
        // The simple valuation returns to the same detail fragment instance, now showing 3 items
        // at 45.00.
        waitFor(() -> top(main) == detail && "价格：45.00".equals(price.getText().toString()));
        assertEquals("件数：3", count.getText().toString());

        tap(R.id.precise_compute_btn);
        waitTop(GuestFragment.class);
        waitShows("裤装");    // 精准估价 over the customer's price lists
        click(main, "裤装");
        waitShows("西裤");
        click(main, "西裤");
        click(main, "确定");
        waitTop(CreateOrderFragment.class);
        // The precise valuation then replaces the simple one's 3 items at 45.00 with 1 item at
        // 31.00.
        waitShows("￥31.00");
        tap(R.id.commit_btn);
        waitFor(() -> "估价成功".equals(toast()));
        waitFor(() -> top(main) == detail && "件数：1".equals(count.getText().toString()));
        assertEquals("价格：31.00", price.getText().toString());
        assertShows("￥13.00");    // 运费: the carriage the precise valuation charged
    }

    @Test
    public void sunmiCardReaderFindsTheCustomer() {
        // the app starts on a Sunmi terminal, where it connects the card reader
        ShadowBuild.setManufacturer("SUNMI");
        // onCreate runs again after the manufacturer is set, so the startup step that connects the
        // card reader sees it.
        RuntimeEnvironment.getApplication().onCreate();
        HashMap<Integer, byte[]> blocks = new HashMap<>();
        // Block 4 holds the secret's bytes, zero-padded to 16.
        blocks.put(4, java.util.Arrays.copyOf("WLSECRET0001".getBytes(), 16));
        HashMap<Integer, byte[]> unknown = new HashMap<>();
        unknown.put(4, java.util.Arrays.copyOf("WLSECRET9999".getBytes(), 16));
        try {
            for (String tile : new String[]{"绑卡", "收衣"}) {    // both read it through the reader
                // a card the server doesn't know is refused, and the reader goes on to the next card
                CardReaderStandIn.getInstance().presentCard("04A1B2C4", StringByteUtils.hexStringToBytes("31455433494F"), unknown);
                // Reset so each wait sees only the toast of its own round.
                ShadowToast.reset();
                click(main, tile);
                waitFor(() -> {
                    // Each poll advances the main looper by a second, so the reader's timed work
                    // can run.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    return "未找到该会员卡".equals(toast());
                });
                CardReaderStandIn.getInstance().presentCard("04A1B2C3", StringByteUtils.hexStringToBytes("31455433494F"), blocks);
                waitFor(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    return top(main) instanceof ClientFragment;
                });
                assertShows("张三");
                assertShows("已绑定会员卡");
                main.onBackPressed();
                // Back on the home screen before the next tile.
                waitFor(() -> texts(main).contains("收衣") && !(top(main) instanceof ClientFragment));
            }
        } finally {
            // Runs even on failure, so no card stays presented to the reader.
            CardReaderStandIn.getInstance().removeCard();
        }
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void wrongSmsCodeIsRefused() {
        click(main, "绑卡");
        waitTop(ReadCardFragment.class);
        readCard("", "DEADBEEF");
        waitTop(SearchUserFragment.class);
        type(R.id.phone_edit, "13955556666");
        tap(R.id.get_code_btn);
        waitFor(() -> CustomerRoutes.OUTBOX.containsKey("13955556666"));
        type(R.id.name_edit, "钱七");
        // The prefix makes the recorded code wrong.
        type(R.id.code_edit, "x" + CustomerRoutes.OUTBOX.get("13955556666"));
        tap(R.id.register_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code leaves the search screen in front.
        assertTrue(top(main) instanceof SearchUserFragment);
    }

    @Test
    public void cardBoundMeanwhileIsRefusedAndABoundCardOpensItsHolder() {
        click(main, "绑卡");
        waitTop(ReadCardFragment.class);
        readCard("WLSECRET0002", "");
        waitTop(SearchUserFragment.class);
        type(R.id.phone_edit, "13900000002");
        tap(R.id.search_btn);
        waitTop(ClientFragment.class);
        ClientFragment client = (ClientFragment) top(main);
        // another device binds the card meanwhile
        HashMap<String, String> find = new HashMap<>();
        find.put("rfidSecret", "WLSECRET0002");
        find.put("accessToken", SaveParamets.getToken());
        // Uses the app's own API client to look up the card's id and bind it to another user, so
        // the app's later bind meets a card that is already bound.
        int refidId = AppClient.getApiStores().userInfoCard(Constant.createParameter(find)).toBlocking().first().getData().getRefidId();
        HashMap<String, String> bind = new HashMap<>();
        bind.put("userId", "102");
        bind.put("rfidId", String.valueOf(refidId));
        bind.put("accessToken", SaveParamets.getToken());
        assertEquals(200, AppClient.getApiStores().cardBinding(Constant.createParameter(bind)).toBlocking().first().getHttpCode());
        click(main, "绑卡");
        dialog(client, BingHintDialogFragment.class).getDialog().findViewById(R.id.edit_name_submit).performClick();
        waitFor(() -> "该卡已绑定".equals(toast()));
        // a bound card opens its holder at once
        main.onBackPressed();
        waitFor(() -> texts(main).contains("绑卡") && !(top(main) instanceof ClientFragment));
        click(main, "绑卡");
        waitTop(ReadCardFragment.class);
        readCard("WLSECRET0002", "");
        // A bound card skips the phone search and opens its holder.
        waitTop(ClientFragment.class);
        assertShows("李四");
        assertShows("下一步");
    }

    @Test
    public void cartTotalsFollowPlusMinusAndClear() {
        guestOf("13900000001");
        waitShows("衬衫");
        click(main, "衬衫");
        click(main, "羽绒服");
        assertEquals("购物车 2件  合计￥60.00", cart());
        tap(R.id.guest_cart_btn);
        android.view.ViewGroup cartList = (android.view.ViewGroup) top(main).getView().findViewById(R.id.guest_cart_list);
        View root = main.getWindow().getDecorView();
        waitFor(() -> {
            // A measure and layout pass at 1080×1920 on each poll makes the cart list create its
            // rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return cartList.getChildCount() == 2;
        });
        List<String> rows = texts(cartList);
        assertEquals("衬衫", rows.get(0));
        cartList.getChildAt(0).findViewById(R.id.add_btn).performClick();
        // One more shirt: 3 items, and 60.00 + 15.00 = 75.00.
        assertEquals("购物车 3件  合计￥75.00", cart());
        cartList.getChildAt(1).findViewById(R.id.subtract_btn).performClick();
        // One down jacket fewer: 2 items, and 75.00 − 45.00 = 30.00.
        assertEquals("购物车 2件  合计￥30.00", cart());
        tap(R.id.guest_clear_btn);
        assertEquals("购物车 0件  合计￥0.00", cart());
        click(main, "去下单");
        // An empty cart is refused with this toast.
        assertEquals("请选择衣物", toast());
    }
}
