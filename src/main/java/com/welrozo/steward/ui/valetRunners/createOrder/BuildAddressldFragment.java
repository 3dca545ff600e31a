/*
 * Lets the user enter a new address for a given user and send it to the addressAdd API, returning
 * the created address to the caller as a fragment result. On view creation it prefills name and
 * phone, starts a location request and parses the bundled province.json in the background. A
 * successful location fills district, detailDistrict, the coordinates and regionalId; the
 * three-level picker built from the parsed data can set district and regionalId instead. A shared
 * text watcher on all four fields keeps the save button enabled only while none is empty. Leaving
 * the view sets isStop and stops location; the background parser checks isStop before building the
 * picker lists.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.addressBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.PickerViewDialog;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.listener.OnLocationListener;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.GetJsonDataUtil;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.LocationUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.util.ThreadUtils;
import com.welrozo.steward.widget.ZProgressHUD;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuildAddressldFragment extends BaseFragment{


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.left_phone)
    TextView leftPhone;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.left_district)
    TextView leftDistrict;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.detail_district_left)
    TextView detailDistrictLeft;
    @BindView(R.id.detail_district)
    EditText detailDistrict;
    @BindView(R.id.save_btn)
    Button saveBtn;
    Unbinder unbinder;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Arguments from newInstance are the user id, name and phone in that order, read back by
     * onCreate under the same keys.
     */
    private String useId;
    private String useName;
    private String strphone;
    private boolean loadFinish;
    /**
     * Region code sent with the save. It comes from the location's ad code or from the picker and
     * is left out of the request while empty.
     */
    private String regionalId;

    public static BuildAddressldFragment newInstance(String userId, String name,String phone) {
        BuildAddressldFragment fragment = new BuildAddressldFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, userId);
        args.putString(ARG_PARAM2, name);
        args.putString("param3", phone);
        fragment.setArguments(args);
        return fragment;
    }

    public BuildAddressldFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useId = getArguments().getString(ARG_PARAM1);
            useName = getArguments().getString(ARG_PARAM2);
            strphone= getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_addressld, container, false);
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
    protected void initView() {
        name.setText(useName);
        phone.setText(strphone);
        setStatusBarTintColor(R.color.normal_blue);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("新建地址");
        // mOnLocationListener is a field initialiser, so it already holds its listener when
        // LocationUtils is created here.
        mLocationUtils=new LocationUtils(_mActivity, mOnLocationListener);
        // The dialog is kept in progressDialogs so both location callbacks can close it.
        progressDialogs = showProgressDialog("定位中...");
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                mLocationUtils.startLocation();
            }
        });

        //解析json数据
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                getAddressProvinceData(_mActivity);
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        // district is a TextView but is watched too, so text set by the location callback or the
        // picker also re-runs isSaveGo.
        name.addTextChangedListener(mTextWatcher);phone.addTextChangedListener(mTextWatcher);detailDistrict.addTextChangedListener(mTextWatcher);
        district.addTextChangedListener(mTextWatcher);

    }

    /**
     * Enables the save button only when phone, name, district and detail are all non-empty, and
     * dims it to half opacity otherwise. The state is changed only when it differs from the
     * current one. The save branch in onViewClicked relies on this and reads the fields without
     * checking them.
     */
    private  void isSaveGo(){
        String strPhone=getText(phone);
        String strName=getText(name);
        String strdistrict=getText(district);
        String strDetailDistrict=getText(detailDistrict);
        if(strPhone.isEmpty()|| strName.isEmpty()|| strdistrict.isEmpty()||strDetailDistrict.isEmpty()){
            if(saveBtn.isEnabled()){
                saveBtn.setAlpha(0.5f);
                saveBtn.setEnabled(false);
            }
        }else {
            if(!saveBtn.isEnabled()){
                saveBtn.setAlpha(1.0f);
                saveBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // If this is set before the background parser reaches its loop, the parser returns without
        // filling the picker lists for a view that is gone.
        isStop=true;
        if(mLocationUtils!=null)
            mLocationUtils.destroyLocation();
    }

    /**
     * Both stay empty strings until a location succeeds, and the save request omits them while
     * empty.
     */
    public String latitude = "";
    public String longitude = "";
    private LocationUtils mLocationUtils;
    public ZProgressHUD progressDialogs;
    private OptionsPickerView mProvinceDialog;

    /**
     * Receives the outcome of the location request started in initView.
     */
    private OnLocationListener mOnLocationListener = new OnLocationListener() {

        @Override
        public void OnLocationSucceed(AMapLocation aMapLocation) {
            loadFinish = true;
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
            longitude = String.valueOf(aMapLocation.getLongitude());
            latitude = String.valueOf(aMapLocation.getLatitude());
            // The given suffix character is removed from the province and city names before the
            // three parts are joined with spaces into district.
            String Province = aMapLocation.getProvince().replace("省", "");
            String city = aMapLocation.getCity().replace("市", "");
            String Area = aMapLocation.getDistrict();
            regionalId = aMapLocation.getAdCode();
            district.setText(Province + " " + city + " "+Area);
            String address = aMapLocation.getAddress();
            // The detail address is the text after the first occurrence of the district name's
            // last character in the full address. For example, with Area "ABD" and address "XYABD
            // 12 Lane", "D" is found at index 4 and detailDistrict becomes " 12 Lane". If the
            // character is absent, detailDistrict keeps its text. Any exception here is swallowed,
            // so the values already filled above remain.
            try {
                if (!Area.isEmpty()) {
                    String str = Area.substring(Area.length() - 1, Area.length());
                    int index = address.indexOf(str);
                    if (index != -1) {
                        String newString = address.substring(index + 1, address.length());
                        detailDistrict.setText(newString);
                    }
                }
            } catch (Exception e) {
            }
        }

        // On failure only the dialog is closed, so district stays empty and the user must choose
        // it from the picker before save is enabled.
        @Override
        public void OnLocationFailure(String erroInfo) {
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
        }
    };

    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            isSaveGo();
        }
    };

    @OnClick({R.id.back_btn, R.id.district, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                    finish();
                    break;
            case R.id.district:
                KeyBoardUtil.hideKeyboard(_mActivity);
                ShowCityPickerView();
                break;
            // The map carries the access token and all four field values; regionalId and the
            // coordinates are added only when non-empty.
            case R.id.save_btn:
                String strPhone=getText(phone);
                String strName=getText(name);
                String strdistrict=getText(district);
                String strDetailDistrict=getText(detailDistrict);
                HashMap<String,String>mHashMap=new HashMap<>();
                mHashMap.put("accessToken", SaveParamets.getToken());
                mHashMap.put("phone", strPhone);
                mHashMap.put("userId", useId);
                mHashMap.put("name", strName);
                mHashMap.put("regionalDesc", strdistrict);
                mHashMap.put("detail", strDetailDistrict);
                if (!CheckUtils.isEmpty(regionalId)) {
                    mHashMap.put("regionalId", regionalId);
                }
                if (!CheckUtils.isEmpty(latitude)) {
                    mHashMap.put("latitude", latitude);
                }
                if (!CheckUtils.isEmpty(longitude)) {
                    mHashMap.put("longitude", longitude);
                }
                // keep the access token out of the log
                HashMap<String,String> logMap=new HashMap<>(mHashMap);
                logMap.remove("accessToken");
                L.i("mHashMap="+logMap.toString());
                addressAdd(mHashMap);
                break;
        }
    }

    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // The shown text joins the province, city and district labels at the chosen indices
            // with single spaces, the same format the location callback writes.
            String tx = options1Items.get(options1).getPickerViewText() + " "
                    + options2Items.get(options1).get(options2) + " "
                    + options3Items.get(options1).get(options2).get(options3);


            // The three picker indices also index the provinceCityLists tree. options1Items to
            // options3Items must therefore be built in the same order as that tree. A city without
            // districts shows one empty row, and its own id is taken.
            addressBean.ChildrenBeanX city=provinceCityLists.get(options1).getChildren().get(options2);
            // Appending "" turns the chosen value into a String whatever its type.
            regionalId=(CheckUtils.isEmpty(city.getChildren()) ? city.getValue() : city.getChildren().get(options3).getValue())+"";
            district.setText(tx);
            isSaveGo();
        }
    };



    // 三级联动效果
    int option1 = 0, option2 = 0, option3 = 0;

    private List<addressBean> provinceCityLists;
    /**
     * Filled by getAddressProvinceData. options1Items is the parsed province list itself,
     * options2Items holds each province's city labels and options3Items each city's district
     * labels, all in the order of provinceCityLists.
     */
    private ArrayList<addressBean> options1Items = new ArrayList<addressBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    private boolean isStop=false;

    /**
     * Builds the picker once and reuses it, so it reopens on the last selection. If building or
     * showing throws, the dialog is dropped and the next tap builds a new one.
     */
    private void ShowCityPickerView() {

        try {
            if (mProvinceDialog == null) {
                mProvinceDialog = PickerViewDialog.getInstance().ShowCityPickerViewDe(_mActivity, getString(R.string.city_selection),
                        mOnOptionsSelectListener, option1, option2, option3);
                mProvinceDialog.setPicker(options1Items, options2Items, options3Items);
                mProvinceDialog.show(district);
            }else{
                mProvinceDialog.show(district);
            }
        } catch (Exception e) {
            mProvinceDialog=null;
        }
    }

    /***
     * 创建地址
     */
    public void addressAdd(HashMap mHashMap){
        // Closed again in onFinish whatever the outcome.
        showProgressDialog();

        addSubscription(apiStores().addressAdd(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean.AddressListBean>() {
            @Override
            public void onSuccess(SearchUserBean.AddressListBean bean) {
                // On success the created address is returned under ARG_PARAM1 ("param1") with
                // RESULT_OK, and the caller inserts it at the top of its list.
                if(bean.getHttpCode()==200){
                    Bundle bundle=new Bundle();
                    SearchUserBean.AddressListBean addressListBean = bean.getData();
                    bundle.putParcelable(ARG_PARAM1,addressListBean);
                    setFragmentResult(RESULT_OK, bundle);
                    finish();
                }else{
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Called on a background thread from initView. Reads province.json from assets, parses it with
     * Gson into a province, city and district tree, and fills the three picker lists from it.
     */
    public void getAddressProvinceData(Context context) {

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(context, "province.json");//获取assets目录下的json文件数据

        Type listType = new TypeToken<List<addressBean>>() {
        }.getType();
        Gson gson = new Gson();


         provinceCityLists = gson.fromJson(JsonData, listType);

        // The parsed list serves directly as the first picker column; the cast holds because Gson
        // builds an ArrayList for a List type.
        options1Items = (ArrayList<addressBean>) provinceCityLists;

        // These checks come after parsing, so a fragment detached or destroyed in the meantime
        // still gets provinceCityLists and options1Items but no second or third level lists.
        if(!isAdded()){
            return;
        }

        if(isStop){
            return;
        }
        for (int i = 0; i < provinceCityLists.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < provinceCityLists.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = provinceCityLists.get(i).getChildren().get(c).getLabel();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city without districts gets one empty label so the third column still has a
                // row at index 0. For a province with cities C1 (districts D1, D2) and C2 (none),
                // options2Items gains [C1, C2] and options3Items gains [[D1, D2], [""]].
                if (provinceCityLists.get(i).getChildren().get(c).getChildren() == null
                        || provinceCityLists.get(i).getChildren().get(c).getChildren().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < provinceCityLists.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                        String AreaName = provinceCityLists.get(i).getChildren().get(c).getChildren().get(d).getLabel();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

           /*
            *添加城市数据
             */
            options2Items.add(CityList);

            /*
            *添加地区数据
             */
            options3Items.add(Province_AreaList);


        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
