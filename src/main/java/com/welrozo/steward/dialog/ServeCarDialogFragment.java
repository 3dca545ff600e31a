/*
 * Shows a bottom dialog for one ShoppingBean, where the user picks a service tag and a quantity,
 * and then writes the choice back into that same bean. The bean and a list position arrive in the
 * arguments bundle from newInstance and are read in onCreate. They drive initView once ButterKnife
 * has bound the views in onCreateView. initView preselects the tag that matches the bean's saved
 * service, the tag listener updates the shown price as the user picks, and the commit click copies
 * the chosen service, its price and the count into the bean, posts it as a ShoppEvent and reports
 * the position to the submit listener.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ServeTagAdapter;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.ImageUtils;
import com.welrozo.steward.widget.TagFlowLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * 文件描述：选择服务物品的dialog
 */
public class ServeCarDialogFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.imgPath)
    ImageView imgPath;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    @BindView(R.id.subtract_btn)
    Button subtractBtn;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    /**
     * Caller's list position; the dialog never indexes with it and only hands it back to the
     * submit listener on commit.
     */
    private int position;
    /**
     * serverName and serverId start as the bean's saved service and identify the tag to preselect;
     * serverPice holds the price of the last matched or selected tag, which is what the price
     * label shows.
     */
    public String serverName, serverId;
    public int serverPice;
    private int servicePrice;
    private int defaultpos;
    private ShoppingBean mShoppingBean;
    private ServeTagAdapter mServeTagAdapter;

    public ServeCarDialogFragment() {
    }

    /**
     * Packs the bean as a Parcelable and the position under the two ARG keys; onCreate reads them
     * back with the same keys, so the fragment can be rebuilt from its arguments.
     */
    public static ServeCarDialogFragment newInstance(ShoppingBean param1, int param2) {
        ServeCarDialogFragment fragment = new ServeCarDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShoppingBean = getArguments().getParcelable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_serve_car_dialog, container, false);
        // Binding has to happen before onViewCreated, because initView and initListener use the
        // bound fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so the adapter exists and the saved service is already preselected
        // when the selection listener is attached.
        initView();
        initListener();
    }


    @Override
    protected void initView() {
        setShowBottom(true);
        setIsWithWrap(false);
        name.setText(mShoppingBean.getName());
        ImageUtils.loadImage(activity, mShoppingBean.getImgPath(), imgPath);
        // A bean count of 0 starts the stepper at 1; a count of 3 shows "3".
        if (mShoppingBean.getCount() == 0) {
            count.setText("1");
        } else {
            count.setText(mShoppingBean.getCount() + "");
        }
        List<ShoppingBean.ServiceListBean> serviceList = mShoppingBean.getServiceList();
        mServeTagAdapter = new ServeTagAdapter(activity, serviceList);
        idTagflowlayout.setAdapter(mServeTagAdapter);
        // The base price is shown first and is replaced below only when a saved service matches.
        price.setText("￥" + CheckUtils.isEmptyNumber(mShoppingBean.getPrice()));
        serverName = mShoppingBean.getSelectServiceName();
        serverId = mShoppingBean.getSelectServiceId();
        defaultpos = 0;
        // A tag is preselected only when both its name and its id equal the saved ones; the loop
        // keeps going after a match, so with duplicate entries the last matching index and its
        // price win.
        if (!CheckUtils.isEmpty(serverName)) {
            for (int i = 0; i < serviceList.size(); i++) {
                ShoppingBean.ServiceListBean service = serviceList.get(i);
                String name = service.getName();
                String id = service.getId();
                if (serverName.equals(name) && serverId.equals(id)) {
                    defaultpos = i;
                    serverPice = service.getPrice();
                    price.setText("￥" + CheckUtils.isEmptyNumber(serverPice));
                    mServeTagAdapter.setSelectedList(defaultpos);
                    commitBtn.setEnabled(true);
                    commitBtn.setAlpha(1.0f);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        idTagflowlayout.setOnSelectListener(mOnSelectListener);
    }

    private TagFlowLayout.OnSelectListener mOnSelectListener = new TagFlowLayout.OnSelectListener() {

        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            if (CheckUtils.isEmpty(selectPosSet)) {
                return;
            }
            // Walks the whole set and keeps the last element in its iteration order; with one
            // selected tag that is simply that tag, so {2} gives 2.
            Integer selectPos = 0;
            Iterator<Integer> iterator = selectPosSet.iterator();
            while (iterator.hasNext()) {

                selectPos = iterator.next();

            }
            ShoppingBean.ServiceListBean aBean = mServeTagAdapter.getItem(selectPos);
            if (CheckUtils.isNull(aBean)) {
                return;
            }
            serverPice = aBean.getPrice();
            price.setText("￥" + CheckUtils.isEmptyNumber(serverPice));
            // Any successful pick turns commit on at full opacity.
            if (!commitBtn.isEnabled()) {
                commitBtn.setEnabled(true);
                commitBtn.setAlpha(1.0f);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView; the bound fields are null after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.subtract_btn, R.id.add_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.subtract_btn:
                // Decrements only while the value is above 0, so the count floors at 0: "1"
                // becomes "0", and "0" stays "0".
                String payNumString = getText(count);
                if (!CheckUtils.isEmpty(payNumString)) {
                    int payNum = Integer.valueOf(payNumString);
                    if (payNum > 0) {
                        payNum = payNum - 1;
                        payNumString = String.valueOf(payNum);
                        count.setText(payNumString);
                    }
                }
                break;
            case R.id.add_btn:
                // An empty label restarts at "1"; otherwise one is added, so "3" becomes "4".
                payNumString = getText(count);
                if (!CheckUtils.isEmpty(payNumString)) {
                    String num = String.valueOf(Integer.valueOf(payNumString) + 1);
                    count.setText(num);
                } else {
                    count.setText("1");
                }
                break;
            case R.id.commit_btn:
                Set<Integer> selectedList = idTagflowlayout.getSelectedList();
                // Each selected tag overwrites the bean's service name, id and price, so with
                // several selections the last one iterated wins; null items are skipped and leave
                // the previous values.
                for (Integer tagPosition : selectedList) {
                    ShoppingBean.ServiceListBean aBean = mServeTagAdapter.getItem(tagPosition);
                    if (CheckUtils.isNull(aBean)) {
                        continue;
                    }
                    String name = aBean.getName();
                    String id = aBean.getId();
                    int aServicePrice = aBean.getPrice();
                    mShoppingBean.setSelectServiceName(name);
                    mShoppingBean.setSelectServiceId(id);
                    mShoppingBean.setPrice(aServicePrice);

                }
                // The bean is updated before the event is posted and before the listener is
                // called, so both see the new service, price and count; the listener gets the
                // commit button id together with the caller's position.
                int num = Integer.valueOf(getText(count));
                mShoppingBean.setCount(num);
                ShoppEvent.postHasData(ShoppEvent.Message.CHAGE_ADD_COUNT, mShoppingBean);
                if (mDialogSubmitListener != null) {
                    mDialogSubmitListener.onSubmitClick(R.id.commit_btn, position);
                }
                dismiss();
                break;
        }
    }
}
