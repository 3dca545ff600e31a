package com.welrozo.steward;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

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
import com.welrozo.steward.util.SpUtils;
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

/** Issue 6: booking an order at the store, stocking garments in, photos and tags (valet runner pt001). */
@RunWith(RobolectricTestRunner.class)
public class StockInTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        main = TestSupport.login("pt001", "123456");
        waitFor(() -> texts(main).contains("入库"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the server now holds for an order, read with the app's own request. */
    private static StorageListBean query(String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("storeId", "");
        map.put("accessToken", SaveParamets.getToken());
        return AppClient.getApiStores().queryOrder(Constant.createParameter(map)).toBlocking().first().getData();
    }

    private static <V extends View> V first(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays out a popup's content and clicks the row showing the text. */
    private static void clickInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = popup.getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        click(v, text);
    }

    /** Opens the stock-in list of an order through 入库: order number, then the store. */
    private StorageListFragment openStockIn(String orderNo, String store) {
        click(main, "入库");
        ((EditText) main.findViewById(R.id.storage_order_no)).setText(orderNo);
        main.findViewById(R.id.storage_next_btn).performClick();
        waitFor(() -> top(main) instanceof SelectStoreFragment && texts(main).contains(store));
        click(main, store);
        main.findViewById(R.id.storge_go_btn).performClick();
        waitFor(() -> top(main) instanceof StorageListFragment && texts(top(main).getView()).contains(store));
        return (StorageListFragment) top(main);
    }

    @Test
    public void bookOrderAtStore() {
        click(main, "下单");
        EditText search = (EditText) main.findViewById(R.id.edit_text);
        search.setText("13900000001");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> top(main) instanceof StoreClientInfoFragment);
        assertTrue(texts(top(main).getView()).contains("张三"));
        top(main).getView().findViewById(R.id.create_order_btn).performClick();
        waitFor(() -> top(main) instanceof OrderSubmitFragment);
        View form = top(main).getView();
        form.findViewById(R.id.store_name).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        clickInPopup("南山店");
        form.findViewById(R.id.tab_two).performClick();   // the runner takes the garments at the customer's
        form.findViewById(R.id.takeTime_start_end_layout).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);   // 14:00-16:00
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.add_btn).performClick();
        form.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> top(main) instanceof StorageListFragment && texts(top(main).getView()).contains("南山店"));
        StorageListBean.OrderInfoBean order = query("DD0017").getOrderInfo();
        // two garments announced, staff pickup carries the city's take carriage
        assertEquals("南山店 2 5.00", order.getStoreName() + " " + order.getCreateCnt() + " " + CheckUtils.isEmptyNumber(order.getTakeCarriage()));
    }

    /** The visible row of a list that shows this text. */
    private static View row(View root, String text) {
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
        try { waitFor(() -> texts(v).contains("衬衫")); } catch (AssertionError e) { System.out.println("DBG " + texts(v) + " toast=" + ShadowToast.getTextOfLatestToast()); System.out.println("DBG " + new com.google.gson.Gson().toJson(query("DD0012"))); }
        waitFor(() -> texts(v).contains("衬衫"));
        assertTrue(texts(v).containsAll(Arrays.asList("衣物2件，附件1件", "￥34.40", "20.00", "14.40")));
        click(row(v, "衬衫"), "复制");
        waitFor(() -> texts(v).contains("衣物3件，附件2件"));
        click(row(v, "3/3"), "删除");
        waitFor(() -> texts(v).contains("衣物2件，附件1件"));
        v.findViewById(R.id.left_bar_btn).performClick();   // order info
        assertTrue(texts(((DialogFragment) list.getChildFragmentManager().findFragmentByTag(OrderInfoDialogFragment.class.getName())).getDialog().getWindow().getDecorView()).contains("DD0012"));
        v.findViewById(R.id.complete_storage_btn).performClick();
        waitFor(() -> v.findViewById(R.id.receipt_btn).getVisibility() == View.VISIBLE);
        StorageListBean held = query("DD0012");
        assertEquals("已入库 2 false", held.getOrderInfo().getStatusText() + " " + held.getProTotal() + " " + held.isIsEnableFinishStockIn());
    }

    @Test
    public void addAndEditGarment() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        waitFor(() -> texts(v).contains("衬衫"));
        v.findViewById(R.id.add_btn).performClick();
        waitFor(() -> top(main) instanceof AddClothingFragment);
        AddClothingFragment add = (AddClothingFragment) top(main);
        ViewPager pager = first(add.getView(), ViewPager.class);
        FragmentPagerAdapter steps = (FragmentPagerAdapter) pager.getAdapter();
        waitFor(() -> texts(steps.getItem(0).getView()).contains("洗衣"));
        click(steps.getItem(0).getView(), "洗衣");
        waitFor(() -> texts(steps.getItem(1).getView()).contains("羽绒服"));
        click(steps.getItem(1).getView(), "羽绒服");
        waitFor(() -> texts(steps.getItem(2).getView()).contains("干洗"));
        click(steps.getItem(2).getView(), "干洗");
        pager.setCurrentItem(8, false);
        waitFor(() -> texts(steps.getItem(8).getView()).contains("熨烫"));
        click(steps.getItem(8).getView(), "熨烫");   // an extra service asks its amount
        SelectNumDialogFragment amount = (SelectNumDialogFragment) add.getFragmentManager().getFragments().get(add.getFragmentManager().getFragments().size() - 1);
        ((EditText) amount.getDialog().findViewById(R.id.edit_name_et)).setText("8");
        amount.getDialog().findViewById(R.id.edit_name_submit).performClick();
        add.getView().findViewById(R.id.finish_storage_tv).performClick();
        // back on the list: 羽绒服 dry-cleaned 45.00 plus 8.00 ironing
        waitFor(() -> top(main) == list && texts(v).contains("羽绒服"));
        assertTrue(texts(row(v, "羽绒服")).contains("53.00"));
        assertTrue(texts(v).contains("￥87.40"));
    }

    @Test
    public void photographGarment() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), CameraActivity.KEY_UPLOAD_URL, server.url() + "upload");
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        waitFor(() -> texts(v).contains("西裤"));
        row(v, "西裤").findViewById(R.id.take_picture_layout).performClick();
        Intent toCamera = shadowOf(main).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        click(camera, "拍照");
        waitFor(camera::isFinishing);
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(1, result.getIntExtra("param1", 0));
        list.onActivityResult(111, Activity.RESULT_OK, result);
        waitFor(() -> texts(row(v, "西裤")).contains("1"));
        row(v, "西裤").findViewById(R.id.take_picture_layout).performClick();
        waitFor(() -> top(main) instanceof PhotoFragment && first(top(main).getView(), RecyclerView.class).getChildCount() > 0);
        View photos = top(main).getView();
        first(photos, RecyclerView.class).getChildAt(0).performClick();
        Intent pages = shadowOf(main).getNextStartedActivity();
        PhotoListActivity viewer = Robolectric.buildActivity(PhotoListActivity.class, pages).setup().get();
        assertTrue(top(viewer) instanceof PhotoDetailFragment);
        // the server replacement keeps the uploaded JPEG at the photo's address
        ProductRelImgBean photo = pages.<ProductRelImgBean>getParcelableArrayListExtra("param1").get(0);
        try (InputStream in = new URL(photo.getCameraImg()).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        first(photos, RecyclerView.class).getChildAt(0).findViewById(R.id.remove_image).performClick();
        waitFor(() -> texts(photos).contains("暂无照片"));
        assertEquals(0, query("DD0012").getProList().get(1).getPicCnt());
    }

    @Test
    public void tagGarmentAndRefuseUsedTag() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        waitFor(() -> texts(v).contains("西裤"));
        click(row(v, "西裤"), "绑定");
        TransNoDialogFragment dialog = (TransNoDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        View d = dialog.getDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.edit_text)).setText("TAG0001");   // the shirt's tag
        d.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> texts(d).contains("吊牌号已被使用"));
        ((EditText) d.findViewById(R.id.edit_text)).setText("TAG0002");
        d.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> texts(row(v, "西裤")).contains("TAG0002"));
        assertEquals("TAG0002", query("DD0012").getProList().get(1).getBindCode());
    }

    @Test
    public void finishingOrderWithoutGarmentsIsRefused() {
        StorageListFragment list = openStockIn("DD0010", "南山店");
        list.getView().findViewById(R.id.complete_storage_btn).performClick();
        waitFor(() -> "订单中还没有衣物".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(query("DD0010").isIsEnableFinishStockIn());
    }

    @Test
    public void changedTotalHoldsWhenGarmentsChange() {
        StorageListFragment list = openStockIn("DD0012", "福田店");
        View v = list.getView();
        waitFor(() -> texts(v).contains("衬衫"));
        v.findViewById(R.id.chage_pice_btn).performClick();
        SelectNumDialogFragment total = (SelectNumDialogFragment) main.getSupportFragmentManager().findFragmentByTag(SelectNumDialogFragment.class.getName());
        ((EditText) total.getDialog().findViewById(R.id.edit_name_et)).setText("30");
        total.getDialog().findViewById(R.id.edit_name_submit).performClick();
        waitFor(() -> texts(v).contains("￥30"));
        click(row(v, "衬衫"), "复制");
        waitFor(() -> texts(v).contains("衣物3件，附件2件"));
        assertEquals("￥30.00", ((TextView) v.findViewById(R.id.paymentPrice)).getText().toString());
        v.findViewById(R.id.paymentPrice).performClick();   // the amount detail shows the changed total
        assertTrue(texts(((DialogFragment) list.getChildFragmentManager().findFragmentByTag(AmountDetailDialogFragment.class.getName())).getDialog().getWindow().getDecorView()).contains("30.00"));
    }
}
