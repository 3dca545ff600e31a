/*
 * Hosts the three send pages by reusing the tab setup of TakeLetterTabFragment with its own
 * layout, and adds a store filter behind the store_name label. newInstance stores type 2, so the
 * parent's onCreate and initView build the send tabs. onCreateView binds the views through
 * ButterKnife and hands back, tabs and pager to setViews before initView runs from onViewCreated.
 * Picking a store posts it through ShoppEvent and also sets it directly on the page that is
 * showing.
 */
package com.welrozo.steward.ui.valetRunners.sendLetter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.FactortTabFragmentAdapter;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.PopWindowHelp;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.CustomPopWindow;
import com.welrozo.steward.widget.QMUITabSegment;

import java.util.HashMap;
import java.util.List;

/**
 * 送件分页宿主（DontTakeFragment 1..3）。TakeLetterTabFragment.newInstance(2, ..) 返回的就是它，
 * 子页面按 TakeLetterTabFragment 找到它并更新角标。右上角按门店筛选。
 */
public class SendLetterTabFragment extends TakeLetterTabFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Assigned when the store list arrives; the item callback dismisses it, which works because
     * that callback can only fire after the assignment.
     */
    private CustomPopWindow mStorePop;

    public static SendLetterTabFragment newInstance(ValetCountBean countBean) {
        SendLetterTabFragment fragment = new SendLetterTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, 2);
        args.putParcelable(ARG_COUNT, countBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_letter_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before initView: the parent's initView, called from onViewCreated, reads the
        // tabs and pager passed here. No title view is passed, so the parent's mTitle stays null
        // and its null checks skip setting a title.
        setViews(back, mTabSegment, viewPager);
        TextView storeName = view.findViewById(R.id.store_name);
        // Each tap fetches the store list again before the popup opens.
        storeName.setOnClickListener(v -> storelist(storeName));
        return view;
    }

    /** 门店弹窗：选中的门店交给各栏（ShoppEvent.STORE），当前栏按它重新加载 */
    private void storelist(TextView storeName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().storelist(Constant.createParameter(map)), new ApiCallback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean model) {
                // An empty store list is handled like an error: the message goes to T.show and no
                // popup opens.
                if (model.getHttpCode() != 200 || CheckUtils.isEmpty(model.getData())) {
                    T.show(model.getMsg());
                    return;
                }
                List<StoreBean> stores = model.getData();
                mStorePop = PopWindowHelp.showPopStoreList(storeName, _mActivity, stores, index -> {
                    mStorePop.dissmiss();
                    // index is a position in stores, so the shown name and the posted id come from
                    // the same entry.
                    storeName.setText(stores.get(index).getName());
                    ShoppEvent.postHasData(ShoppEvent.Message.STORE, stores.get(index).getId());
                    // The casts hold for the adapter and pages the parent's initView builds for
                    // type 2: a FactortTabFragmentAdapter whose items are all DontTakeFragment.
                    DontTakeFragment column = (DontTakeFragment) ((FactortTabFragmentAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
                    column.setStoreId(stores.get(index).getId());
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView after the parent has torn down its view.
        unbinder.unbind();
    }

    /**
     * The back arrow closes the page through this handler, because the parent's onCreateView,
     * which would set a listener, is replaced here.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
