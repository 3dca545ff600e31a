/*
 * Shows a user's saved addresses and lets the caller pick one or add a new one. When the fragment
 * becomes visible, it loads the list from the addresslist API for the user id it was created with.
 * It repeats that load on each visit until one returns HTTP code 200. Tapping a row hands that
 * address back as a fragment result and closes the screen. The build button opens
 * BuildAddressldFragment with request code 111; a returned address is put at the top of the list
 * and broadcast through ShoppEvent.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.AddressIdAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.AddressListBean;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.listener.OnItemClickListener;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressIdListFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_views)
    RecyclerView recyclerViews;
    @BindView(R.id.bulid_address_btn)
    Button bulidAddressBtn;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    private String useId;
    private String name;
    private String phone;
    ArrayList<SearchUserBean.AddressListBean> addressList;
    private AddressIdAdapter mAddressIdAdapter;
    private boolean isaddAddress = false;
    /**
     * Stays false until addresslist gets a 200 response, and while false each onSupportVisible
     * sends another request. A failed load is therefore retried on the next visit, while a
     * successful one is not repeated when coming back from the build screen.
     */
    private boolean isLoadfinish;

    /**
     * Arguments are stored out of parameter order: name under ARG_PARAM2, useId under "param3" and
     * phone under "param4". onCreate reads the same keys back.
     */
    public static AddressIdListFragment newInstance(String name, String phone, String useId) {
        AddressIdListFragment fragment = new AddressIdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, name);
        args.putString("param3", useId);
        args.putString("param4", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString(ARG_PARAM2);
            useId = getArguments().getString("param3");
            phone = getArguments().getString("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapteraddressid_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!isLoadfinish) {
            addresslist();
        }
    }

    @Override
    protected void initView() {
        setStatusBarTintColor(R.color.normal_blue);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("地址列表");
        initLinearRecyclerView(recyclerViews);
        // The adapter starts with this empty list; addresslist later hands it the server list
        // through setDataList.
        addressList = new ArrayList<>();
        mAddressIdAdapter = new AddressIdAdapter(_mActivity, addressList);
        recyclerViews.setAdapter(mAddressIdAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAddressIdAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.bulid_address_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.bulid_address_btn:
                // Passes useId, name and phone in the order BuildAddressldFragment.newInstance
                // takes them as user id, name and phone, so the new-address form is prefilled with
                // this user's name and phone. The request code 111 must match the check in
                // onFragmentResult.
                startForResult(BuildAddressldFragment.newInstance(useId, name, phone), 111);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a completed save on the build screen produces RESULT_OK with code 111; any other
        // return leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 111) {
            // BuildAddressldFragment stores the created address under its own "param1" key, which
            // this lookup has to match.
            SearchUserBean.AddressListBean addressListBean = data.getParcelable(ARG_PARAM1);
            // Inserting at index 0 shows the new address first without another request. The whole
            // list, new item included, is then sent as the UPDATE_ADDRESS event.
            mAddressIdAdapter.getDataList().add(0, addressListBean);
            mAddressIdAdapter.notifyDataSetChanged();
            ShoppEvent.postHasData(ShoppEvent.Message.UPDATE_ADDRESS, mAddressIdAdapter.getDataList());
        }
    }

    @Override
    public void onItemClick(int position) {
        SearchUserBean.AddressListBean addressListBean = mAddressIdAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The caller receives the chosen address under "param1" with RESULT_OK.
        bundle.putParcelable("param1", addressListBean);
        setFragmentResult(RESULT_OK, bundle);
        finish();
    }

    /**
     * 地址列表
     */
    public void addresslist() {
        // The dialog is closed in onFinish, which the callback overrides separately from
        // onSuccess.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", useId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().addresslist(Constant.createParameter(mHashMap)), new ApiCallback<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean bean) {
                // Any other code leaves isLoadfinish false and the list as it was, and shows the
                // server message instead.
                if (bean.getHttpCode() == 200) {
                    isLoadfinish = true;
                    List<SearchUserBean.AddressListBean> listBeans = bean.getData();
                    mAddressIdAdapter.setDataList(listBeans);
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
