/*
 * Runs the form that registers a new member. It can prefill the phone field from a search keyword,
 * the region from the device location and the card number from card-read events. Two presenter
 * calls load the card levels and the three-level province, city and district lists into fields;
 * the pickers read those fields, and their selections set the ids that go into the request. A text
 * watcher enables the save button only while the name and either the phone or the card number are
 * filled in. Saving sends a parameter map to the presenter. When it succeeds, the fragment looks
 * the new member up by phone or card number, closes itself and opens one of two client screens,
 * chosen by a flag passed at creation.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.ClubCardBean;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.VipCardListBean;
import com.welrozo.steward.bean.addressBean;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.PickerViewDialog;
import com.welrozo.steward.eventbus.ReadCardEvent;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.listener.OnLocationListener;
import com.welrozo.steward.pesenter.valetRunners.TransactVipPesenter;
import com.welrozo.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.LocationUtils;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.util.RegularUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.TransactVipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BuildVipFragment extends MvpFragment<TransactVipPesenter> implements TransactVipView {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.left_phone)
    TextView leftPhone;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.boy)
    RadioButton boy;
    @BindView(R.id.gail)
    RadioButton gail;
    @BindView(R.id.card_level)
    TextView cardLevel;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.left_cardNumber)
    TextView leftCardNumber;
    @BindView(R.id.left_district)
    TextView leftDistrict;
    @BindView(R.id.detail_district_left)
    TextView detailDistrictLeft;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.detail_district)
    EditText detailDistrict;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.location_image)
    ImageView locationImage;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private OptionsPickerView mProvinceDialog;

    /**
     * The three lists run in parallel by wheel index. options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) holds the districts of city j in province i.
     * They stay null until cityDataSucceed fills them.
     */
    private ArrayList<addressBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private OptionsPickerView mCardDialog;
    private OptionsPickerView mSexDialog;
    /**
     * Passed as the starting wheel positions only when the city picker is first built.
     */
    public int option1, option2, option3;
    /**
     * Null until vipCardSucceed runs. The card-level click uses that to decide whether it must ask
     * the presenter again before it opens the picker.
     */
    private List<VipCardListBean> mVipCardData;
    private List<ClubCardBean> mSexData = new ArrayList<>();

    private LocationUtils mLocationUtils;
    /**
     * Empty until a location result arrives. The save request includes them only when they are
     * non-empty.
     */
    public String latitude = "", longitude = "";
    public String sexId = "0";
    /**
     * Set by whichever came last, the district picker or a location result, and sent only when
     * non-empty.
     */
    public String regionalId = "";
    /**
     * Holds the machine form from MyDateUtils.formatDate, while the birthday view shows a
     * separately formatted display string.
     */
    public String strBirthday = "";
    public String cardId = "";
    /**
     * Captured when save is pressed, so that addUserInfoSucceed can choose its lookup keyword from
     * the values that were submitted.
     */
    private String strPhone;
    private String strCardNumber;
    /**
     * Decides which client screen queryKeyword opens after a successful save.
     */
    private boolean isStoreCreatOrderEnter;
    private List<addressBean> provinceCityLists;
    private String keyword;

    /**
     * keyword may be any search keyword. It is copied into the phone field only if it looks like a
     * mobile number.
     */
    public static BuildVipFragment newInstance(String keyword, boolean isStoreCreatOrderEnter) {
        BuildVipFragment fragment = new BuildVipFragment();
        Bundle args = new Bundle();
        // onCreate reads both values back under the same keys.
        args.putString(ARG_PARAM1, keyword);
        args.putBoolean(ARG_PARAM2, isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, keyword stays null and the flag stays false.
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_PARAM1);
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM2, false);
        }
    }

    @Override
    protected TransactVipPesenter createPresenter() {
        return new TransactVipPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_transact_vip, container, false);
        // The views must be bound here because onViewCreated runs initView right after, and
        // initView writes to them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the watchers are attached, so prefilling the phone does not trigger
        // isSaveGo. The save button keeps its layout state until the first edit.
        initView();
        initListener();
    }


    @Override
    protected void initView() {
        // Location results arrive later through mOnLocationListener and may overwrite the
        // district, the detail address and regionalId.
        mLocationUtils = new LocationUtils(_mActivity, mOnLocationListener);

        // Preloads the card levels. The card-level click makes the same call with true, and
        // vipCardSucceed opens the picker only when its isSave is true.
        mvpPresenter.searchVipCard(false);
        if (RegularUtils.isMobileSimple(keyword)) {
            phone.setText(keyword);
        }
        KeyBoardUtil.showKeyboard(name);
        leftPhone.setText(mustSpanText( "手机号"));
        leftName.setText(mustSpanText( "姓名"));
        leftCardNumber.setText(mustSpanText( "卡号"));

        // The reply comes back through cityDataSucceed. Until then the district picker has no
        // lists to show.
        mvpPresenter.getAddressProvinceData(_mActivity);
        mLocationUtils.startLocation();

        setStatusBarTintColor(R.color.normal_blue);
        titleLayout.setBackgroundColor(getColors( R.color.colorPrimary));
        title.setText("办理会员");
        String[] sex = getResources().getStringArray(R.array.sex_array);
        String[] sex_id = getResources().getStringArray(R.array.sex_id);
        // Pairs the two resource arrays by index, so sex_id must have at least as many entries as
        // sex, or the loop throws.
        for (int i = 0; i < sex.length; i++) {
            ClubCardBean clubCardBean = new ClubCardBean(sex[i], sex_id[i]);
            mSexData.add(clubCardBean);
        }
    }

    /**
     * Delivered only because useEventBus returns true, which registers the fragment on the bus.
     */
    @Subscribe

    public void onEvent(ReadCardEvent readCardEvent) {
        switch (readCardEvent.getMessage()) {
            case READCARD:
                // The event data is cast to a string map, and its "param2" entry holds the card
                // number in hexadecimal.
                HashMap<String, String> map = (HashMap<String, String>) readCardEvent.getData();
                String param2 = map.get("param2");
                if (CheckUtils.isEmpty(param2)) {
                    T.show(getString(R.string.read_card_failure));
                    return;
                }
                // Parses the value with radix 16, so "1A2B" becomes 6699. Text that is not hex, or
                // that is too large for a long, throws NumberFormatException.
                Long cardNumber = Long.parseLong(param2, 16);
                // This write goes through the card number's text watcher, so the save button state
                // is recomputed.
                this.cardNumber.setText(cardNumber + "");
                break;
            case NOSUPPORT:
                T.show("此手机不支持读卡");
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        phone.addTextChangedListener(mTextWatcher);
        name.addTextChangedListener(mTextWatcher);
        cardNumber.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.back_btn, R.id.save_btn, R.id.birthday, R.id.card_level, R.id.location_image, R.id.district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                strPhone = getText(phone);
                String strName = getText(name);
                strCardNumber = getText(cardNumber);
                String strDistrict = getText(district);
                String strDetailDistrict = getText(detailDistrict);
                // Checks the same rule as isSaveGo again, so no request is sent without a name and
                // at least one of phone or card number.
                if (strPhone.isEmpty() && strCardNumber.isEmpty()) {
                    T.show("手机号或卡号任填一项");
                    return;
                }
                if (strName.isEmpty()) {
                    T.show("姓名");
                    return;
                }
                HashMap<String, String> mHashMap = new HashMap<>();
                // The token is always included. Optional fields are added only when non-empty, so
                // the server never receives blank ids, dates or coordinates.
                mHashMap.put("accessToken", SaveParamets.getToken());
                if (!CheckUtils.isEmpty(strPhone))
                    mHashMap.put("phone", strPhone);

                if (!CheckUtils.isEmpty(strCardNumber))
                    mHashMap.put("cardNo", strCardNumber);

                mHashMap.put("name", strName);
                // Sends "1" when boy is checked and "2" otherwise, which includes the case where
                // neither button is checked.
                mHashMap.put("sex", boy.isChecked() ? "1" : "2");
                if (!CheckUtils.isEmpty(cardId))
                    mHashMap.put("cardId", cardId);
                if (!CheckUtils.isEmpty(regionalId))
                    mHashMap.put("regionalId", regionalId);
                // The region description and the detail address are always sent, even when they
                // are empty.
                mHashMap.put("regionalDesc", strDistrict);
                mHashMap.put("detail", strDetailDistrict);
                if (!CheckUtils.isEmpty(strBirthday))
                    mHashMap.put("birthday", strBirthday);

                if (!CheckUtils.isEmpty(latitude))
                    mHashMap.put("latitude", latitude);

                if (!CheckUtils.isEmpty(longitude))
                    mHashMap.put("longitude", longitude);
                L.i("mHashMap=" + mHashMap.toString());
                // On success the presenter calls back into addUserInfoSucceed.
                mvpPresenter.addUserInfo(mHashMap);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.district:
                KeyBoardUtil.hideKeyboard(_mActivity);
                ShowCityPickerView();
                break;
            //生日
            case R.id.birthday:
                // Passes the displayed date with the same pattern that onTimeSelect writes, so a
                // reopened picker starts at the date chosen before.
                String time = birthday.getText().toString();
                PickerViewDialog.
                        getInstance().showDatePicker(time, "yyyy年 MM月 dd日", _mActivity, mOnTimeSelectListener);
                break;
            //卡等级
            case R.id.card_level:
                KeyBoardUtil.hideKeyboard(_mActivity);
                // With no card data yet, the picker is opened from vipCardSucceed once the data
                // arrives, not here.
                if (CheckUtils.isNull(mVipCardData)) {
                    mvpPresenter.searchVipCard(true);
                    return;
                }
                showCardLevelDialog();
                break;
            //定位
            case R.id.location_image:
                mLocationUtils.startLocation();
                isStop = true;
                break;
            default:
                break;
        }
    }

    /**
     * 地址三级
     */
    private void ShowCityPickerView() {
        try {
            // The dialog is built once, with the lists as they stand at that moment, and is reused
            // after that. If building it throws, the field is reset to null so the next click
            // tries again.
            if (mProvinceDialog == null) {
                mProvinceDialog = PickerViewDialog.getInstance().
                        ShowCityPickerViewDe(_mActivity, getString(R.string.city_selection), mOnOptionsSelectListener, option1, option2, option3);
                mProvinceDialog.setPicker(options1Items, options2Items, options3Items);
                mProvinceDialog.show(district);
            } else {
                mProvinceDialog.show(district);
            }
        } catch (Exception ex) {
            mProvinceDialog = null;
        }
    }

    /**
     * 显示会员卡等级
     */
    private void showCardLevelDialog() {
        // Built once with the current mVipCardData and reused on later clicks. A selection is
        // resolved by indexing mVipCardData.
        if (CheckUtils.isNull(mCardDialog)) {
            mCardDialog = PickerViewDialog.getInstance().ShowCityPickerView(_mActivity, getString(R.string.vip_card), mOnOptionsSelectListener);
            mCardDialog.setPicker(mVipCardData);
            mCardDialog.show(cardLevel);
        } else {
            mCardDialog.show(cardLevel);
        }
    }

    /**
     * 获取地址的三级数据
     *
     * @param provinceCityLists
     * @param options1Items     省
     * @param options2Items     市
     * @param options3Items     区
     */
    @Override
    public void cityDataSucceed(ArrayList<addressBean> provinceCityLists, ArrayList<addressBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // The flat id-bearing tree is kept next to the display lists because the picker listener
        // reads regionalId from it.
        this.provinceCityLists = provinceCityLists;
    }

    @Override
    public void addUserInfoSucceed(String data) {
        T.show("保存成功");
        // Hiding the button stops a second submission while the follow-up lookup runs.
        saveBtn.setVisibility(View.GONE);
        // Looks the member up by phone when one was entered, otherwise by card number. The result
        // arrives in queryKeyword.
        mvpPresenter.queryKeyword(strPhone.isEmpty() ? strCardNumber : strPhone);
    }

    @Override
    public void vipCardSucceed(List<VipCardListBean> vipCardList, boolean isSave) {
        this.mVipCardData = vipCardList;
        if (isSave)
            showCardLevelDialog();
    }

    @Override
    public void queryKeyword(final SearchUserBean mSearchUserBean) {
        // Pops back through this fragment (the inclusive flag is true) and then, in the runnable,
        // starts the chosen client screen in single-task mode.
        popTo(BuildVipFragment.class, true, new Runnable() {
            @Override
            public void run() {
                if (isStoreCreatOrderEnter) {
                    start(StoreClientInfoFragment.newInstance(mSearchUserBean, ""), SINGLETASK);
                } else {
                    start(GuestFragment.newInstance(mSearchUserBean, ""), SINGLETASK);
                }
            }
        });
    }

    /**
     * 必填，保存按钮
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            isSaveGo();
        }
    };

    /**
     * 判断信息是否为空
     */
    private void isSaveGo() {
        // Enabled only when the name and the phone or the card number are non-empty. The state is
        // touched only when it changes, and alpha 0.5 marks it disabled.
        String phone = getText(this.phone);
        String name = getText(this.name);
        String cardNumber = getText(this.cardNumber);
        if ((phone.isEmpty() && cardNumber.isEmpty()) || name.isEmpty()) {
            if (saveBtn.isEnabled()) {
                saveBtn.setAlpha(0.5f);
                saveBtn.setEnabled(false);
            }
        } else {
            if (!saveBtn.isEnabled()) {
                saveBtn.setAlpha(1.0f);
                saveBtn.setEnabled(true);
            }
        }
    }

    /**
     * 选择器的选择事件
     */
    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int optionsWheel1, int optionsWheel2, int optionsWheel3, View v) {
            // One listener serves both pickers. Each dialog is shown with its anchor view,
            // district or cardLevel, and that view's id picks the branch here.
            switch (v.getId()) {
                case R.id.district:
                    // For example, wheels (0, 1, 2) give province 0's text, a space, city 1 of
                    // that province, a space, and district 2 of that city.
                    String str = options1Items.get(optionsWheel1).getPickerViewText()
                            + " " +
                            options2Items.get(optionsWheel1).get(optionsWheel2)
                            + " " +
                            options3Items.get(optionsWheel1).get(optionsWheel2).get(optionsWheel3);
                    addressBean.ChildrenBeanX childrenBeanX = provinceCityLists.get(optionsWheel1).getChildren().get(optionsWheel2);
                    // A city without districts shows one empty row, and its own id is taken.
                    regionalId = (CheckUtils.isEmpty(childrenBeanX.getChildren()) ? childrenBeanX.getValue()
                            : childrenBeanX.getChildren().get(optionsWheel3).getValue()) + "";
                    district.setText(str);
                    isSaveGo();
                    break;
                case R.id.sex:

                    break;
                case R.id.card_level:
                    // Maps the wheel index straight into the card list, so the list must be the
                    // one the picker shows.
                    VipCardListBean vipCardListBean = mVipCardData.get(optionsWheel1);
                    cardId = vipCardListBean.getId() + "";
                    cardLevel.setText(vipCardListBean.getPickerViewText());
                    break;
            }
        }
    };
    /**
     * 时间拾取器
     */
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            // Keeps the machine date for the request and shows a separately formatted string to
            // the user.
            strBirthday = MyDateUtils.formatDate(date);
            String time = MyDateUtils.getTime(date, "yyyy年 MM月 dd日");
            birthday.setText(time);
        }
    };
    /**
     * 定位成功的监听
     */
    private OnLocationListener mOnLocationListener = new OnLocationListener() {
        @Override
        public void OnLocationSucceed(AMapLocation amapLocation) {
            L.i("amapLocation");
            // A location result can arrive after the fragment has left its activity. Skipping it
            // then avoids writing to views that no longer apply.
            if (!isAdded()) {
                return;
            }
            longitude = amapLocation.getLongitude() + "";
            latitude = amapLocation.getLatitude() + "";

            // Removes a suffix character from the province and city names before joining the three
            // parts with spaces for display.
            String region_shen = amapLocation.getProvince().replace("省", "");
            String region_shi = amapLocation.getCity().replace("市", "");
            String region_xian = amapLocation.getDistrict();

            // Overwrites any regionalId chosen in the picker. Whichever of the two happens later
            // decides the value that is sent.
            regionalId = amapLocation.getAdCode();
            district.setText(region_shen + " " + region_shi + " " + region_xian);
            String address = amapLocation.getAddress();
            // Takes the district's last character, finds its first place in the full address and
            // keeps the rest as the detail. For district "AB" and address "XYABStreet 5", 'B' is
            // at index 3, so the detail becomes "Street 5". If the character is not found, the
            // detail is left as it was.
            try {
                if (!region_xian.isEmpty()) {
                    String last = region_xian.substring(region_xian.length() - 1, region_xian.length());
                    int indexOf = address.indexOf(last);
                    if (indexOf != -1) {
                        address = address.substring((last.length() + indexOf), address.length());
                        detailDistrict.setText(address);
                    }
                }
            } catch (Exception ex) {

            }
        }

        @Override
        public void OnLocationFailure(String erro) {
        }
    };
    private boolean isStop;




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client is destroyed along with the views because its listener writes into
        // them.
        unbinder.unbind();
        isStop = true;
        if (null != mLocationUtils)
            mLocationUtils.destroyLocation();
    }
}
