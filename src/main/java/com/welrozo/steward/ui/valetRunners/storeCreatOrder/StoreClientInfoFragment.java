/*
 * Shows the profile of one customer, passed in as a SearchUserBean, and offers to create an order
 * for them, recharge their balance or go back to search. newInstance stores the bean in the
 * arguments and onCreate reads it back. onCreateView inflates the layout and binds the views, then
 * onViewCreated calls initView to fill them from the bean. onFragmentResult updates the balance
 * after a recharge, and onDestroyView releases the bindings.
 */
package com.welrozo.steward.ui.valetRunners.storeCreatOrder;

import android.graphics.drawable.Drawable;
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
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.ImageUtils;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.widget.ShapedImageView;
import com.welrozo.steward.widget.StateButton;

import java.util.Date;
import java.util.List;

public class StoreClientInfoFragment extends BaseFragment {
    /**
     * Argument keys: ARG_PARAM1 carries the SearchUserBean as a Parcelable and ARG_PARAM2 carries
     * a string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.isBinding)
    ImageView isBinding;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.headimgPath)
    ShapedImageView headimgPath;
    @BindView(R.id.couponCnt)
    TextView couponCnt;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.user_group_name)
    TextView userGroupName;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.cardDiscountName)
    TextView cardDiscountName;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.search_tv)
    TextView searchTv;
    /**
     * Three tag slots that initView fills from the first three tags, making each one visible only
     * when it gets a name.
     */
    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.recharge_btn)
    StateButton rechargeBtn;
    @BindView(R.id.create_order_btn)
    Button createOrderBtn;

    private String mParam1;
    private String mParam2;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Stays null when the fragment has no arguments, and initView then leaves every view as
     * inflated.
     */
    private SearchUserBean mSearchUserBean;
    /**
     * Display pattern handed to MyDateUtils.getTime for the birthday. The stored value is parsed
     * with "yyyy-MM-dd" instead.
     */
    private String dateFormat = "yyyy年 MM月 dd日";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StoreClientInfoFragment.
     */
    public static StoreClientInfoFragment newInstance(SearchUserBean param1, String param2) {
        StoreClientInfoFragment fragment = new StoreClientInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was built directly instead of through
        // newInstance.
        if (getArguments() != null) {
            mSearchUserBean=getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_client_info, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, because initView writes into the bound views.
        initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on every return to visibility, including coming back from a fragment started
        // here.
        setStatusBarTintColor(R.color.colorPrimary);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A paid recharge hands back the new balance.
        if (resultCode == RESULT_OK) {
            // The requestCode is not checked. In this file only the recharge button uses
            // startForResult, and an OK result must carry a non-null bundle holding the int
            // "balance".
            balance.setText(CheckUtils.isEmptyNumber(data.getInt("balance")));
        }
    }

    @Override
    protected void initView() {
        if(CheckUtils.isNull(mSearchUserBean)){
            return;
        }

        // A wxId of 1 adds an icon to the right of the name, and any other value shows none.
        if(mSearchUserBean.getWxId()==1){
            Drawable drawable = getResources().getDrawable(R.drawable.client_info_wechat);
            //告诉系统要在什么位置的绘制一个图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置图片的范围
            // setCompoundDrawables draws the drawable at the bounds already set on it, so the
            // setBounds call above is required for the icon to have a size.
            name.setCompoundDrawables(null, null, drawable, null);
        }

        // Unlike name and phone, sex and cardNo are shown without the CheckUtils wrapper.
        sex.setText(mSearchUserBean.getSex());
        cardNo.setText(mSearchUserBean.getRfidNo());
        ImageUtils.loadHeadImage(_mActivity,mSearchUserBean.getHeadimgPath(),headimgPath);
        name.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
        cardName.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
        // The count is followed by a unit suffix, so a point value of 120 shows as "120积分".
        point.setText(mSearchUserBean.getPoint()+"积分");
        couponCnt.setText(mSearchUserBean.getCouponCnt()+"张");
        balance.setText(CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
        phone.setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));
        name1.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
        SearchUserBean.userGroupBean userGroup = mSearchUserBean.getUserGroup();
        userGroupName.setText(CheckUtils.isNull(userGroup)?"":userGroup.getName());
        List<SearchUserBean.AddressListBean> addressList = mSearchUserBean.getAddressList();
        // Only the first address is shown, with its regional description and detail joined
        // directly and no separator between them.
        address.setText(CheckUtils.isEmpty(addressList)?"":addressList.get(0).getRegionalDesc()+addressList.get(0).getDesc());
        // A verifyPhone value of 1 shows the checked icon, and any other value shows the unchecked
        // one.
        verifyPhone.setImageResource(mSearchUserBean.getVerifyPhone()==1?R.drawable.client_info_check:R.drawable.client_info_no_check);
        isBinding.setImageResource(mSearchUserBean.getIsBinding()?R.drawable.client_info_bing:R.drawable.client_info_no_bing);
        cardDiscountName.setText(mSearchUserBean.getCardDiscountName());
        // A birthday that fails to parse is caught here, leaving both the birthday and age views
        // unchanged.
        try {
            if(!CheckUtils.isEmpty(mSearchUserBean.getBirthday())){
                Date date=MyDateUtils.stringDate(mSearchUserBean.getBirthday(),"yyyy-MM-dd");
                birthday.setText(MyDateUtils.getTime(date, dateFormat));
                age.setText(MyDateUtils.getAge(date)+"岁");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<SearchUserBean.TagListBean> tagList=mSearchUserBean.getTagList();
        if(!CheckUtils.isEmpty(tagList)) {
            // The tag at index i fills slot i, and indexes past 2 match no case. The first empty
            // name stops the loop, so tags ["A", "", "C"] show only "A".
            for (int i = 0; i < tagList.size(); i++) {
                String tagName = tagList.get(i).getName();
                if (CheckUtils.isEmpty(tagName))
                    break;
                switch (i) {
                    case 0:
                        userInfoPart6Tag1.setText(tagName);
                        userInfoPart6Tag1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        userInfoPart6Tag2.setText(tagName);
                        userInfoPart6Tag2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        userInfoPart6Tag3.setText(tagName);
                        userInfoPart6Tag3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null and must not be touched.
        unbinder.unbind();
    }


    @OnClick({R.id.search_tv, R.id.create_order_btn, R.id.recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // Closes this profile page via BaseFragment's finish().
                finish();
                break;
            case R.id.create_order_btn:
                // Passes the same bean on to the order form, with an empty second argument.
                start(OrderSubmitFragment.newInstance(mSearchUserBean, ""));
                break;
            case R.id.recharge_btn:
                // Recharge by QR code: RechargeFragment shows the code and polls until paid.
                startForResult(RechargeFragment.newInstance(mSearchUserBean.getUserId()), 0);
                break;

        }
    }


}
