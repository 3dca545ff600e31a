/*
 * Lists the goods of one tab for a to-store batch or order. After the view is built, the page's
 * index in the enclosing ViewPager picks the status, and the parent fragment's arguments supply
 * the code and type. A single request then fetches up to 100 rows, which are inflated into a
 * LinearLayout above a total line. onCreateView must run before initView because it sets the
 * position that goodsList sends, and the bottom bar's visibility is fixed once from the creation
 * flag.
 */
package com.welrozo.steward.ui.valetRunners.toShop;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ShopCommodityFragmentPagerAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.T;

import java.util.HashMap;

/**
 * 到店批次的一页货品（wk/order/toStore/list）：页面位置 0/1/2 查 应到/已到/未到，
 * 单号和类型取自外层 ToShopQueryFragment 的参数；isShowBottom 控制底部合计栏和分隔线
 */
public class GoodsToShopDetailsFragment extends BaseFragment {
    @BindView(R.id.iv_line)
    ImageView lvLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottomLayout;
    Unbinder unbinder;
    /**
     * Looked up with findViewById rather than ButterKnife; showGoods empties and refills it on
     * each successful response.
     */
    private LinearLayout llGoods;
    private TextView tvGoodsTotal;
    private boolean isShowBottom;
    /**
     * Zero-based index of this page, taken in onCreateView by casting the container to the
     * ViewPager and asking its ShopCommodityFragmentPagerAdapter for indexOf(this); goodsList
     * turns it into the status.
     */
    private int position;

    public GoodsToShopDetailsFragment() {
    }

    /**
     * The flag travels in the arguments so it comes back after the fragment is re-created;
     * onCreate reads it.
     */
    public static GoodsToShopDetailsFragment newInstance(boolean isShowBottom) {
        GoodsToShopDetailsFragment fragment = new GoodsToShopDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isShowBottom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isShowBottom = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_to_shop_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        llGoods = (LinearLayout) view.findViewById(R.id.ll_goods);
        tvGoodsTotal = (TextView) view.findViewById(R.id.tv_goods_total);
        // 页面放在 ToShopQueryFragment 的 ViewPager 里
        position = ((ShopCommodityFragmentPagerAdapter) ((ViewPager) container).getAdapter()).indexOf(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // The bar and its divider line share the same flag, so they are always shown or hidden
        // together.
        llBottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        lvLine.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        goodsList();
    }

    private void goodsList() {
        // ToShopQueryFragment.newInstance 的参数："id" 为 1 批次 / 2 订单，"batchCode" 为单号
        Bundle query = getParentFragment().getArguments();
        HashMap<String, String> map = new HashMap<>();
        map.put("code", query.getString("batchCode"));
        map.put("type", String.valueOf(query.getInt("id")));
        // Status is the tab index plus one: the first tab sends "1" and the third sends "3".
        map.put("status", String.valueOf(position + 1));
        // Only the first page of 100 rows is requested, so rows past the hundredth are not listed.
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().mating(Constant.createParameter(map)), new ApiCallback<WaitingOrderBean>() {
            @Override
            public void onSuccess(WaitingOrderBean data) {
                // With httpCode 200 the rows are redrawn; any other code shows the server message
                // and leaves the previous rows in place.
                if (data.getHttpCode() == 200) {
                    showGoods(data.getData());
                } else {
                    T.show(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Each list item becomes one row showing its order number and its product and annex counts.
     * The footer shows the server's total next to a product count summed here: rows with 3 and 5
     * products give productCnt 8.
     */
    private void showGoods(WaitingOrderBean page) {
        // Clearing first keeps rows from doubling when the request runs again.
        llGoods.removeAllViews();
        int productCnt = 0;
        for (WaitingOrderBean.ListBean bean : page.getList()) {
            View item = LayoutInflater.from(_mActivity).inflate(R.layout.item_goods_to_shop, llGoods, false);
            ((TextView) item.findViewById(R.id.tv_order_no)).setText(bean.getOrderNo());
            ((TextView) item.findViewById(R.id.tv_goods_cnt)).setText(getString(R.string.goods_to_shop_cnt, bean.getProductCnt(), bean.getAnnexCnt()));
            llGoods.addView(item);
            productCnt += bean.getProductCnt();
        }
        tvGoodsTotal.setText(getString(R.string.goods_to_shop_total, page.getTotal(), productCnt));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the ButterKnife-bound views (lvLine, llBottomLayout) must not be touched.
        unbinder.unbind();
    }
}
