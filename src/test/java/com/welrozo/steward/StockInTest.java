/*
 * Drives booking an order at a store and the stock-in list as pt001 against the local backend:
 * copying, deleting, adding and editing garments, photographing them, binding tags, finishing the
 * order and overriding its total. setUp logs in and waits for home. openStockIn walks the 入库 flow
 * to a StorageListFragment. tap and await wrap clicks and waits so that posted work runs and
 * timeouts report the screen. query reads the server's copy of an order through the app's own API,
 * so tests check persisted state and not only the screen. first and row search view trees for the
 * first widget of a type or the list row that shows a text.
 */
package com.welrozo.steward;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.AppClient;
import com.welrozo.steward.bean.ProductRelImgBean;
import com.welrozo.steward.dialog.AmountDetailDialogFragment;
import com.welrozo.steward.dialog.OrderInfoDialogFragment;
import com.welrozo.steward.dialog.SelectNumDialogFragment;
import com.welrozo.steward.dialog.TransNoDialogFragment;
import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.storage.AddClothingFragment;
import com.welrozo.steward.ui.valetRunners.storage.CameraActivity;
import com.welrozo.steward.ui.valetRunners.storage.PhotoDetailFragment;
import com.welrozo.steward.ui.valetRunners.storage.PhotoFragment;
import com.welrozo.steward.ui.valetRunners.storage.PhotoListActivity;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.ui.valetRunners.storage.SelectStoreFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageListFragment;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.OrderSubmitFragment;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import backend.BackendServer;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking an order at the store, stocking garments in, photos and tags (valet runner pt001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // tall enough to lay out every row of an order
public class StockInTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        main = TestSupport.login("pt001", "123456");
        // Waits until home shows the stock-in tile, which openStockIn clicks first.
        await(() -> texts(main).contains("入库"));
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /** Clicks a view and runs what the click posted (ButterKnife's clicks are enabled again by a posted runnable). */
    private static void tap(View v) {
        v.performClick();
        // idle runs only tasks due now; delayed tasks stay queued until a test advances the clock
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waitFor, telling what the screen shows when it times out. */
    private void await(java.util.function.BooleanSupplier condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            // Replaces waitFor's error with the top fragment's class, every text on screen and the
            // latest toast, which is usually enough to see where the flow stopped.
            throw new AssertionError("timed out on " + top(main).getClass().getSimpleName() + " " + texts(main) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** What the server now holds for an order, read with the app's own request. */
    private static StorageListBean query(String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("storeId", "");
        map.put("accessToken", SaveParamets.getToken());
        // Blocks on the first response and unwraps its data, so assertions see what the server
        // holds after the UI's requests have finished.
        return AppClient.getApiStores().queryOrder(Constant.createParameter(map)).toBlocking().first().getData();
    }

    private static <V extends View> V first(View v, Class<V> type) {
        // Depth-first, parents before children: the root itself wins if it matches, then children
        // in index order; null when nothing in the tree matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the stock-in list of an order through 入库: order number, then the store. */
    private StorageListFragment openStockIn(String orderNo, String store) {
        click(main, "入库");
        ((EditText) main.findViewById(R.id.storage_order_no)).setText(orderNo);
        // tap instead of performClick, so the next-button's posted work runs before the wait
        // starts.
        tap(main.findViewById(R.id.storage_next_btn));
        // The store list comes from the server, so the wait requires the wanted store's name.
        await(() -> top(main) instanceof SelectStoreFragment && texts(main).contains(store));
        click(main, store);
        tap(main.findViewById(R.id.storge_go_btn));
        // Done when the list's header shows the chosen store.
        await(() -> top(main) instanceof StorageListFragment && texts(top(main).getView()).contains(store));
        return (StorageListFragment) top(main);
    }

    @Test
    public void bookOrderAtStore() {
        click(main, "下单");
        EditText search = (EditText) main.findViewById(R.id.edit_text);
        search.setText("13900000001");
        // The search runs on the keyboard's done action, not on a button.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> top(main) instanceof StoreClientInfoFragment);
        assertTrue(texts(top(main).getView()).containsAll(Arrays.asList("张三", "2张")));    // her two unused coupons
        tap(top(main).getView().findViewById(R.id.create_order_btn));
        await(() -> top(main) instanceof OrderSubmitFragment);
        View form = top(main).getView();
        tap(form.findViewById(R.id.store_name));
        // The store chooser is a popup window, so its entry is clicked through
        // TestSupport.clickInPopup.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TestSupport.clickInPopup("南山店");
        tap(form.findViewById(R.id.tab_two));   // the runner takes the garments at the customer's
        tap(form.findViewById(R.id.takeTime_start_end_layout));
        // The wait also requires a NumberPicker inside the latest dialog, so the time picker has
        // been built before its value is set.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && first(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);   // 14:00-16:00
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Tapped once; the check below expects an announced count of 2.
        tap(form.findViewById(R.id.add_btn));
        tap(form.findViewById(R.id.submit_btn));
        await(() -> top(main) instanceof StorageListFragment && texts(top(main).getView()).contains("南山店"));
        // The new order's number is read from the arguments of the list the submit opened.
        StorageListBean.OrderInfoBean order = query(top(main).getArguments().getString("orderNo")).getOrderInfo();
        // two garments announced, staff pickup carries the city's take carriage
        assertEquals("南山店 2 5.00", order.getStoreName() + " " + order.getCreateCnt() + " " + CheckUtils.isEmptyNumber(order.getTakeCarriage()));
    }

    /** The visible row of a list that shows this text. */
    private static View row(View root, String text) {
        // Only rows currently laid out are searched, which is why the class config asks for a tall
        // screen; a missing row fails with every text on screen.
        RecyclerView list = first(root, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(root));
    }

    @Test
    public void stockGarmentsIn() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        await(() -> texts(v).contains("衬衫"));
        // The total of 34.40 is the sum of the two rows' 20.00 and 14.40.
        assertTrue(texts(v).containsAll(Arrays.asList("衣物2件，附件1件", "￥34.40", "20.00", "14.40")));
        // Copying a row adds a garment and its attachment, from 2 and 1 to 3 and 2.
        click(row(v, "衬衫"), "复制");
        await(() -> texts(v).contains("衣物3件，附件2件"));
        // "3/3" marks the third of three garments, the copy, so deleting it returns to the
        // original counts.
        click(row(v, "3/3"), "删除");
        await(() -> texts(v).contains("衣物2件，附件1件"));
        tap(v.findViewById(R.id.left_bar_btn));   // order info
        // The order-info dialog is found by its class name tag in the list's child fragment
        // manager.
        assertTrue(texts(((DialogFragment) list.getChildFragmentManager().findFragmentByTag(OrderInfoDialogFragment.class.getName())).getDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("DD0012", "2712847316", "金卡  8折")));    // 张三's card number and member card
        tap(v.findViewById(R.id.complete_storage_btn));
        await(() -> v.findViewById(R.id.receipt_btn).getVisibility() == View.VISIBLE);
        StorageListBean held = query("DD0012");
        // After finishing, the server reports the stocked-in status and 2 garments, and no longer
        // allows finishing.
        assertEquals("已入库 2 false", held.getOrderInfo().getStatusText() + " " + held.getProTotal() + " " + held.isIsEnableFinishStockIn());
    }

    @Test
    public void addAndEditGarmentPricedByItsServices() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        await(() -> texts(v).contains("衬衫"));
        tap(v.findViewById(R.id.add_btn));
        await(() -> top(main) instanceof AddClothingFragment);
        AddClothingFragment add = (AddClothingFragment) top(main);
        ViewPager pager = first(add.getView(), ViewPager.class);
        FragmentPagerAdapter steps = (FragmentPagerAdapter) pager.getAdapter();
        // Each step page loads its options from the server, so every click first waits for its
        // text.
        await(() -> texts(steps.getItem(0).getView()).contains("洗衣"));
        click(steps.getItem(0).getView(), "洗衣");
        await(() -> texts(steps.getItem(1).getView()).contains("羽绒服"));
        click(steps.getItem(1).getView(), "羽绒服");
        await(() -> texts(steps.getItem(2).getView()).contains("干洗"));
        click(steps.getItem(2).getView(), "干洗");
        // Jumps straight to page 8 without animation, skipping the optional steps between.
        pager.setCurrentItem(8, false);
        await(() -> texts(steps.getItem(8).getView()).contains("熨烫"));
        click(steps.getItem(8).getView(), "熨烫");   // an extra service asks its amount
        // The amount dialog is registered under its class name in the add page's child fragment
        // manager.
        SelectNumDialogFragment amount = (SelectNumDialogFragment) add.getChildFragmentManager().findFragmentByTag(SelectNumDialogFragment.class.getName());
        ((EditText) amount.getDialog().findViewById(R.id.edit_name_et)).setText("8");
        tap(amount.getDialog().findViewById(R.id.edit_name_submit));
        tap(add.getView().findViewById(R.id.finish_storage_tv));
        // back on the list: 羽绒服 dry-cleaned 45.00 plus 8.00 ironing
        await(() -> top(main) == list && texts(v).contains("羽绒服"));
        assertTrue(texts(row(v, "羽绒服")).contains("53.00"));
        // The order total rises from 34.40 to 87.40 by the new garment's 53.00.
        assertTrue(texts(v).contains("￥87.40"));
        // edit it: washed instead of dry-cleaned, 45.00 x 80% plus the 8.00 kept
        tap(row(v, "羽绒服").findViewById(R.id.layout));
        await(() -> top(main) instanceof AddClothingFragment);
        ViewPager editPager = first(top(main).getView(), ViewPager.class);
        FragmentPagerAdapter edit = (FragmentPagerAdapter) editPager.getAdapter();
        // Page 2 holds the cleaning choice that sets the price; the other choices are kept from
        // the first save.
        editPager.setCurrentItem(2, false);
        await(() -> texts(edit.getItem(2).getView()).contains("水洗"));
        click(edit.getItem(2).getView(), "水洗");
        tap(top(main).getView().findViewById(R.id.finish_storage_tv));
        // 45.00 at 80% is 36.00, plus the 8.00 ironing, gives 44.00.
        await(() -> top(main) == list && texts(row(v, "羽绒服")).contains("44.00"));
    }

    @Test
    public void leavingJustAfterAKeyIsPressed() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        tap(list.getView().findViewById(R.id.add_btn));
        await(() -> top(main) instanceof AddClothingFragment);
        FragmentPagerAdapter steps = (FragmentPagerAdapter) first(top(main).getView(), ViewPager.class).getAdapter();
        // Step 1 offers a key labelled "Y"; pressing it starts a delayed search.
        await(() -> texts(steps.getItem(1).getView()).contains("Y"));
        click(steps.getItem(1).getView(), "Y");
        // Leaves before the key's search runs.
        main.onBackPressed();
        await(() -> top(main) == list);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));    // the key's search time passes
        // The delayed search must not change the fragment on top after the page is gone.
        assertTrue(top(main) == list);
    }

    private static View photoRow(View root) {
        RecyclerView list = first(root, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first laid-out row with a remove button is a photo row; null when there is none,
            // so it also serves as a wait condition.
            if (list.getChildAt(i).findViewById(R.id.remove_image) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void photographGarment() throws Exception {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        await(() -> texts(v).contains("西裤"));
        tap(row(v, "西裤").findViewById(R.id.take_picture_layout));
        // The tap starts the camera for a result. Robolectric only records that start, so the test
        // builds the CameraActivity from the recorded intent.
        Intent toCamera = shadowOf(main).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        click(camera, "拍照");
        await(camera::isFinishing);
        Intent result = shadowOf(camera).getResultIntent();
        // The result carries 1 in "param1" after the single shot.
        assertEquals(1, result.getIntExtra("param1", 0));
        // The result is handed back to the list by hand with request code 111, as the activity
        // would route it.
        list.onActivityResult(111, Activity.RESULT_OK, result);
        await(() -> texts(row(v, "西裤")).contains("1"));
        tap(row(v, "西裤").findViewById(R.id.take_picture_layout));
        await(() -> top(main) instanceof PhotoFragment && photoRow(top(main).getView()) != null);
        View photos = top(main).getView();
        tap(photoRow(photos));
        // The viewer activity is started with the photos in "param1"; the test builds it from that
        // intent.
        Intent pages = shadowOf(main).getNextStartedActivity();
        ActivityController<PhotoListActivity> viewer = Robolectric.buildActivity(PhotoListActivity.class, pages).setup();
        assertTrue(top(viewer.get()) instanceof PhotoDetailFragment);
        // Tearing down the viewer leaves the photo page to the checks below.
        viewer.pause().stop().destroy();
        // the server replacement keeps the uploaded JPEG at the photo's address
        ProductRelImgBean photo = pages.<ProductRelImgBean>getParcelableArrayListExtra("param1").get(0);
        try (InputStream in = new URL(photo.getCameraImg()).openStream()) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the server returns the uploaded
            // image bytes.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        tap(photoRow(photos).findViewById(R.id.remove_image));
        await(() -> texts(photos).contains("暂无照片"));
        // The trousers are the second garment of the order; the server's photo count is back to 0.
        assertEquals(0, query("DD0012").getProList().get(1).getPicCnt());
    }

    @Test
    public void tagGarmentAndRefuseUsedTag() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        await(() -> texts(v).contains("西裤"));
        click(row(v, "西裤"), "绑定");
        // The tag dialog is the list's only child fragment here, so index 0 is taken.
        TransNoDialogFragment dialog = (TransNoDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        View d = dialog.getDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.edit_text)).setText("TAG0001");   // the shirt's tag
        tap(d.findViewById(R.id.sure_btn));
        // A used tag keeps the dialog open with the error, and nothing is bound.
        await(() -> texts(d).contains("吊牌号已被使用"));
        ((EditText) d.findViewById(R.id.edit_text)).setText("TAG0002");
        tap(d.findViewById(R.id.sure_btn));
        await(() -> texts(row(v, "西裤")).contains("TAG0002"));
        // The binding is stored on the server against the second garment.
        assertEquals("TAG0002", query("DD0012").getProList().get(1).getBindCode());
    }

    @Test
    public void finishingOrderWithoutGarmentsIsRefused() {
        // DD0010 holds no garments.
        StorageListFragment list = openStockIn("DD0010", "南山店");
        tap(list.getView().findViewById(R.id.complete_storage_btn));
        await(() -> "订单中还没有衣物".equals(ShadowToast.getTextOfLatestToast()));
        // The server still allows finishing, so the refusal was made by the app and the order
        // stayed open.
        assertTrue(query("DD0010").isIsEnableFinishStockIn());
    }

    @Test
    public void changedTotalHoldsWhenGarmentsChange() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        await(() -> texts(v).contains("衬衫"));
        tap(v.findViewById(R.id.chage_pice_btn));
        // This dialog sits in the activity's fragment manager, unlike the amount dialog of the add
        // page.
        SelectNumDialogFragment total = (SelectNumDialogFragment) main.getSupportFragmentManager().findFragmentByTag(SelectNumDialogFragment.class.getName());
        ((EditText) total.getDialog().findViewById(R.id.edit_name_et)).setText("30");
        tap(total.getDialog().findViewById(R.id.edit_name_submit));
        await(() -> texts(v).contains("￥30"));
        click(row(v, "衬衫"), "复制");
        await(() -> texts(v).contains("衣物3件，附件2件"));
        // After the copy the payable stays at the entered 30.00 instead of being recalculated.
        assertEquals("￥30.00", ((TextView) v.findViewById(R.id.paymentPrice)).getText().toString());
        tap(v.findViewById(R.id.paymentPrice));   // the amount detail shows the changed total
        // The detail shows the recomputed garment total of 54.40, which is 34.40 plus 20.00 for
        // the copy, beside the changed total of 30.00.
        assertTrue(texts(((DialogFragment) list.getChildFragmentManager().findFragmentByTag(AmountDetailDialogFragment.class.getName())).getDialog().getWindow().getDecorView()).containsAll(Arrays.asList("￥54.40", "￥30.00")));
    }
}
