/*
 * Builds a cart of garments for one customer and turns it into either a new pickup order or a
 * valuation of an existing order. The business list from the presenter produces one price-list
 * page and one tab per business. ShoppEvent quantity messages rebuild mCart from the same
 * ShoppingBean objects the pages hold, and the cart panel's own buttons change those beans and
 * announce the change through ShoppChildEvent, so both sides show the same counts. The next button
 * sends mCart to the presenter, whose createOrderSucceed or valuationSucceed callback opens
 * CreateOrderFragment. A non-null orderId switches the screen to valuation mode: it hides the
 * pickup address and the quick-estimate button and relabels the next button.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ShoppCountAdapter;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.businessWholeBean;
import com.welrozo.steward.eventbus.ShoppChildEvent;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.listener.OnItemChildClickListener;
import com.welrozo.steward.pesenter.valetRunners.shoppingMallPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.shoppingMallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 上门收件下单：显示客户，选择取件地址；按业务分类挑选衣物放入购物车（价目表），去下单（CreateOrderFragment），
 * 或走快捷估价（EasyOrederFragment → CreateOrderFragment）。
 * 从订单详情进入（orderId）时为精准估价：购物车里的衣物交给 CreateOrderFragment 提交估价。
 */
public class GuestFragment extends MvpFragment<shoppingMallPesenter> implements shoppingMallView {
    /**
     * Tags the address-picker request; onFragmentResult ignores any result that carries another
     * request code.
     */
    private static final int TAKE_REQUEST_CODE = 1025;
    private SearchUserBean mUser;
    /**
     * Stays empty until setDefaultAddress or the picker fills it; checkAddress blocks pickup
     * orders and quick estimates while it is empty.
     */
    private String takeAddressId;
    /**
     * Null in pickup mode. Only newValuation puts it in the arguments, and every mode check below
     * tests it against null.
     */
    private String orderId;
    private TextView addressTv;
    private TextView cartBtn;
    private View cartLayout;
    private TabLayout tabs;
    /** 每个业务一个价目页，与 tabs 同序 */
    private final List<shoppListFragment> mPages = new ArrayList<>();
    /** 购物车：数量大于 0 的商品（与价目页共用同一对象） */
    private final List<ShoppingBean> mCart = new ArrayList<>();
    private ShoppCountAdapter mCartAdapter;

    public GuestFragment() {
    }

    /**
     * Stores the customer under ARG_PARAM1 without an orderId, so the screen opens in pickup mode.
     */
    public static GuestFragment newInstance(SearchUserBean searchUserBean, String param2) {
        GuestFragment fragment = new GuestFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, searchUserBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /** 精准估价：订单 orderId 的衣物按价目表挑选 */
    public static GuestFragment newValuation(SearchUserBean searchUserBean, String orderId) {
        // Adds to the bundle newInstance just created, so getArguments cannot be null here.
        GuestFragment fragment = newInstance(searchUserBean, "");
        fragment.getArguments().putString("orderId", orderId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUser = getArguments().getParcelable(ARG_PARAM1);
            orderId = getArguments().getString("orderId");
        }
    }

    @Override
    protected shoppingMallPesenter createPresenter() {
        return new shoppingMallPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(orderId == null ? "上门收件" : "精准估价");
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        ((TextView) view.findViewById(R.id.guest_name_phone)).setText(
                CheckUtils.isEmptyString(mUser.getName()) + "  " + CheckUtils.isEmptyString(mUser.getPhone()));
        addressTv = (TextView) view.findViewById(R.id.guest_address);
        cartBtn = (TextView) view.findViewById(R.id.guest_cart_btn);
        cartLayout = view.findViewById(R.id.guest_cart_layout);
        tabs = (TabLayout) view.findViewById(R.id.guest_tabs);
        RecyclerView cartList = (RecyclerView) view.findViewById(R.id.guest_cart_list);
        initLinearRecyclerView(cartList);
        // The adapter is built on mCart itself, and updateCart passes the same list back to it
        // after each change.
        mCartAdapter = new ShoppCountAdapter(_mActivity, mCart);
        mCartAdapter.setOnItemChildClickListener(mCartListener);
        cartList.setAdapter(mCartAdapter);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Clicking closes an open panel and opens a closed one, but never opens it while the cart
        // is empty.
        cartBtn.setOnClickListener(v -> cartLayout.setVisibility(
                cartLayout.getVisibility() == View.VISIBLE || mCart.isEmpty() ? View.GONE : View.VISIBLE));
        view.findViewById(R.id.guest_clear_btn).setOnClickListener(v -> clearCart());
        // The address click listener is still registered below, but in valuation mode its view is
        // hidden, so it cannot be used.
        if (orderId != null) {
            addressTv.setVisibility(View.GONE);
            view.findViewById(R.id.guest_easy_btn).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.guest_next_btn)).setText("确定");
        } else {
            setDefaultAddress(mUser.getAddressList());
        }
        addressTv.setOnClickListener(v -> startForResult(
                AddressIdListFragment.newInstance(mUser.getName(), mUser.getPhone(), mUser.getUserId()), TAKE_REQUEST_CODE));
        view.findViewById(R.id.guest_easy_btn).setOnClickListener(v -> {
            if (checkAddress()) {
                start(EasyOrederFragment.newInstance(takeAddressId, mUser.getUserId(), mUser.getName(), mUser.getPhone()));
            }
        });
        view.findViewById(R.id.guest_next_btn).setOnClickListener(v -> {
            if (mCart.isEmpty()) {
                T.show("请选择衣物");
            } else if (orderId != null || checkAddress()) {
                mvpPresenter.createOrder(mCart, orderId != null);
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions index mPages because businessWholeSucceed adds each page and its
                // tab in the same loop.
                showHideFragment(mPages.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows the empty-cart label and hides the panel before any page has loaded.
        updateCart();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The business list arrives in businessWholeSucceed, which builds the pages and tabs.
        mvpPresenter.businessWholeTab();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
    }

    private boolean checkAddress() {
        if (CheckUtils.isEmpty(takeAddressId)) {
            T.show("请选择取件地址");
            return false;
        }
        return true;
    }

    /** 默认地址（def == 1），没有则取第一个 */
    private void setDefaultAddress(List<SearchUserBean.AddressListBean> list) {
        // The loop has no break, so the last entry with def == 1 wins. For [A, B(def 1), C(def 1)]
        // it picks C, and with no flagged entry it keeps A.
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        SearchUserBean.AddressListBean chosen = list.get(0);
        for (SearchUserBean.AddressListBean bean : list) {
            if (bean.getDef() == 1) {
                chosen = bean;
            }
        }
        setAddress(chosen);
    }

    private void setAddress(SearchUserBean.AddressListBean bean) {
        // Sets the id that checkAddress tests and that both order paths pass to
        // CreateOrderFragment.
        takeAddressId = bean.getId();
        addressTv.setText(CheckUtils.isEmptyString(bean.getName()) + "  " + CheckUtils.isEmptyString(bean.getPhone()) + "\n"
                + CheckUtils.isEmptyString(bean.getRegionalDesc()) + CheckUtils.isEmptyString(bean.getDesc()));
    }

    @Override
    public void businessWholeSucceed(List<businessWholeBean> list) {
        // A repeated business list is ignored, so pages and tabs are never added twice.
        if (CheckUtils.isEmpty(list) || !mPages.isEmpty()) {
            return;
        }
        for (businessWholeBean bean : list) {
            // Each page gets its own copy of the business's type list, plus the valuation flag and
            // orderId.
            mPages.add(shoppListFragment.newInstance(new ArrayList<>(bean.getTypeList()), bean.getId(), bean.getName(),
                    null, orderId != null, mUser.getUserId(), false, bean.getMercBusinessId(), false, orderId));
            // Tabs are added unselected, so the explicit select of tab 0 below is what fires
            // onTabSelected.
            tabs.addTab(tabs.newTab().setText(bean.getName()), false);
        }
        // Index 0 makes the first business page the one shown at first, matching the tab selected
        // next.
        loadMultipleRootFragment(R.id.guest_content, 0, mPages.toArray(new shoppListFragment[0]));
        tabs.getTabAt(0).select();
    }

    /** 价目页点选（ADD_COUNT）或回显（CHAGE_ADD_COUNT）的商品进入购物车；订单生成后（FINISH）清空 */
    @Subscribe
    public void onEvent(ShoppEvent event) {
        switch (event.getMessage()) {
            case UPDATE_ADDRESS:
                // A default address fills in only when none is chosen yet, so it never replaces
                // the user's pick.
                if (CheckUtils.isEmpty(takeAddressId)) {
                    setDefaultAddress((List<SearchUserBean.AddressListBean>) event.getData());
                }
                break;
            case ADD_COUNT:
            case CHAGE_ADD_COUNT:
                ShoppingBean item = (ShoppingBean) event.getData();
                // Drops any entry with the same id, then re-adds the item only if its count is
                // positive. For [shirt x1, coat x2], a shirt event with count 2 gives [coat x2,
                // shirt x2], and a count of 0 removes the shirt.
                for (int i = 0; i < mCart.size(); i++) {
                    if (mCart.get(i).getId().equals(item.getId())) {
                        mCart.remove(i);
                        break;
                    }
                }
                if (item.getCount() > 0) {
                    mCart.add(item);
                }
                updateCart();
                break;
            case FINISH:
                clearCart();
                break;
        }
    }

    /**
     * The cart panel changes the shared bean directly: add_btn adds one, and any other child id
     * takes one away. The matching ShoppChildEvent lets the price pages update their counts.
     */
    private OnItemChildClickListener mCartListener = (id, position, object) -> {
        ShoppingBean item = (ShoppingBean) object;
        if (id == R.id.add_btn) {
            item.setCount(item.getCount() + 1);
            ShoppChildEvent.postHasData(ShoppChildEvent.Message.ADD_COUNT, item);
        } else {
            item.setCount(item.getCount() - 1);
            // At zero the item leaves the cart here, so the next updateCart no longer lists it.
            if (item.getCount() == 0) {
                mCart.remove(item);
            }
            ShoppChildEvent.postHasData(ShoppChildEvent.Message.SUBTRACT_COUNT, item);
        }
        updateCart();
    };

    private void clearCart() {
        // Counts are zeroed on the shared beans before the list is cleared, so the pages that hold
        // them drop to zero as well. CLEAR_ALL then tells them to refresh.
        for (ShoppingBean item : mCart) {
            item.setCount(0);
        }
        mCart.clear();
        ShoppChildEvent.postNoData(ShoppChildEvent.Message.CLEAR_ALL);
        updateCart();
    }

    /** 底栏：件数与合计（分 → 元） */
    private void updateCart() {
        // If the last item was just removed, the panel is hidden too.
        cartBtn.setText("购物车 " + cartCount() + "件  合计￥" + cartTotal());
        if (mCart.isEmpty()) {
            cartLayout.setVisibility(View.GONE);
        }
        mCartAdapter.setDataList(mCart);
    }

    private String cartCount() {
        int count = 0;
        for (ShoppingBean item : mCart) {
            count += item.getCount();
        }
        return count + "";
    }

    private String cartTotal() {
        int total = 0;
        for (ShoppingBean item : mCart) {
            // Sums count times price in int. For 2 items at 1500 and 1 at 800 the total is 3800,
            // which isEmptyNumber then formats.
            total += item.getCount() * item.getPrice();
        }
        return CheckUtils.isEmptyNumber(total);
    }

    @Override
    public void createOrderSucceed(String businessJson, List<StringBean> list, String businessName) {
        // In pickup mode the pickup address, business data and the presenter's list go to
        // CreateOrderFragment. The last argument, orderId, is null.
        start(CreateOrderFragment.newInstance(takeAddressId, mUser.getUserId(), cartCount(), cartTotal(),
                mUser.getPhone(), mUser.getName(), businessJson, businessName, new ArrayList<>(list), null));
    }

    @Override
    public void valuationSucceed(List<StringBean> list) {
        // In valuation mode no address or business is passed, and orderId tells
        // CreateOrderFragment which order to value.
        start(CreateOrderFragment.newInstance(null, mUser.getUserId(), cartCount(), cartTotal(),
                mUser.getPhone(), mUser.getName(), null, null, new ArrayList<>(list), orderId));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Accepts only an OK result that carries an address under ARG_PARAM1. Anything else leaves
        // the current address unchanged.
        if (requestCode == TAKE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            SearchUserBean.AddressListBean bean = data.getParcelable(ARG_PARAM1);
            if (bean != null) {
                setAddress(bean);
            }
        }
    }
}
