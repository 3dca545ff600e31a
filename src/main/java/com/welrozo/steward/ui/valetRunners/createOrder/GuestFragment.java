package com.welrozo.steward.ui.valetRunners.createOrder;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 上门收件下单：显示客户，选择取件地址，然后进入快捷估价（EasyOrederFragment → CreateOrderFragment）
 */
public class GuestFragment extends BaseFragment {
    private static final int TAKE_REQUEST_CODE = 1025;
    private SearchUserBean mUser;
    private String takeAddressId;
    private TextView addressTv;

    public GuestFragment() {
    }

    public static GuestFragment newInstance(SearchUserBean searchUserBean, String param2) {
        GuestFragment fragment = new GuestFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, searchUserBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUser = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("上门收件");
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        ((TextView) view.findViewById(R.id.guest_name_phone)).setText(
                CheckUtils.isEmptyString(mUser.getName()) + "  " + CheckUtils.isEmptyString(mUser.getPhone()));
        addressTv = (TextView) view.findViewById(R.id.guest_address);
        setDefaultAddress(mUser.getAddressList());
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        addressTv.setOnClickListener(v -> startForResult(
                AddressIdListFragment.newInstance(mUser.getName(), mUser.getPhone(), mUser.getUserId()), TAKE_REQUEST_CODE));
        view.findViewById(R.id.guest_next_btn).setOnClickListener(v -> {
            if (CheckUtils.isEmpty(takeAddressId)) {
                T.show("请选择取件地址");
                return;
            }
            start(EasyOrederFragment.newInstance(takeAddressId, mUser.getUserId(), mUser.getName(), mUser.getPhone()));
        });
        return view;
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

    /** 默认地址（def == 1），没有则取第一个 */
    private void setDefaultAddress(List<SearchUserBean.AddressListBean> list) {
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
        takeAddressId = bean.getId();
        addressTv.setText(CheckUtils.isEmptyString(bean.getName()) + "  " + CheckUtils.isEmptyString(bean.getPhone()) + "\n"
                + CheckUtils.isEmptyString(bean.getRegionalDesc()) + CheckUtils.isEmptyString(bean.getDesc()));
    }

    @Subscribe
    public void onEvent(ShoppEvent event) {
        if (event.getMessage() == ShoppEvent.Message.UPDATE_ADDRESS && CheckUtils.isEmpty(takeAddressId)) {
            setDefaultAddress((List<SearchUserBean.AddressListBean>) event.getData());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == TAKE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            SearchUserBean.AddressListBean bean = data.getParcelable(ARG_PARAM1);
            if (bean != null) {
                setAddress(bean);
            }
        }
    }
}
