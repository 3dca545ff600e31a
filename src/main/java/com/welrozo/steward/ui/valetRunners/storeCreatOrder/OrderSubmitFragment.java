/*
 * Collects the details of a new order for one user and submits them. The SearchUserBean passed to
 * newInstance supplies the user's id, name, phone and saved addresses, and initView presets
 * today's date and the default address for both pickup and delivery. Radio buttons choose self or
 * store pickup and self or store delivery, which shows or hides the date, time-slot and address
 * rows. The store list and service time slots are fetched through the presenter on first use, and
 * its callbacks cache them and open the pickers. Submit checks the input, builds a string map for
 * the presenter's orderAdd, and on success opens StorageListFragment for the new order.
 */
package com.welrozo.steward.ui.valetRunners.storeCreatOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.bean.serviceTimeBean;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.PickerViewDialog;
import com.welrozo.steward.dialog.PopWindowHelp;
import com.welrozo.steward.pesenter.valetRunners.OrderSubmitPesenter;
import com.welrozo.steward.ui.valetRunners.createOrder.AddressIdListFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageListFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.LocationUtils;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.OrderSubmitView;
import com.welrozo.steward.widget.CustomPopWindow;
import com.welrozo.steward.widget.StateButton;
import com.welrozo.steward.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 跑腿-创建订单-填写信息
 * {@link OrderSubmitFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderSubmitFragment extends MvpFragment<OrderSubmitPesenter> implements OrderSubmitView {
  @BindView(R.id.back_tv)
  TextView backTv;
  @BindView(R.id.store_name)
  TextView storeName;
  @BindView(R.id.count)
  EditText count;
  @BindView(R.id.subtract_btn)
  StateImageView subtractBtn;
  @BindView(R.id.add_btn)
  StateImageView addBtn;
  /**
   * Set in onCreateView and used in onDestroyView to release the bound views.
   */
  Unbinder unbinder;
  @BindView(R.id.tab_one)
  RadioButton tabOne;
  @BindView(R.id.tab_two)
  RadioButton tabTwo;
  @BindView(R.id.takeDate)
  TextView takeDate;
  @BindView(R.id.takeTime_start_end_tv)
  TextView takeTimeStartEndTv;
  @BindView(R.id.takeTime_start_end_layout)
  LinearLayout takeTimeStartEndLayout;
  @BindView(R.id.take_time_layout)
  LinearLayout takeTimeLayout;
  @BindView(R.id.takeAddrId)
  TextView takeAddrId;
  @BindView(R.id.takeAddrId_layout)
  LinearLayout takeAddrIdLayout;
  @BindView(R.id.submit_btn)
  StateButton submitBtn;

  /**
   * Keys for the arguments bundle built in newInstance and read back in onCreate.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private SearchUserBean mSearchUserBean;
  private String mParam2;

  @BindView(R.id.segmented_group)
  SegmentedGroup segmentedGroup;
  @BindView(R.id.use_remark)
  TextView useRemark;
  @BindView(R.id.manage_remark)
  TextView manageRemark;
  @BindView(R.id.tab_three)
  RadioButton tabThree;
  @BindView(R.id.tab_four)
  RadioButton tabFour;
  @BindView(R.id.sendDate)
  TextView sendDate;
  @BindView(R.id.sendAddrId)
  TextView sendAddrId;
  @BindView(R.id.sendAddrId_layout)
  LinearLayout sendAddrIdLayout;
  @BindView(R.id.sendAddrId_top_line)
  View sendAddrIdTopLine;
  @BindView(R.id.sendDate_layout)
  LinearLayout sendDateLayout;
  @BindView(R.id.user_info_right_tab5)
  RadioButton userInfoRightTab5;
  @BindView(R.id.user_info_right_tab6)
  RadioButton userInfoRightTab6;

  /**
   * Null until serviceTimeSucceed stores the presenter's result. Options in the time-slot picker
   * index into this list.
   */
  private ArrayList<serviceTimeBean.ListBean> mServiceData;
  private OptionsPickerView mTimeBucketDialog;
  /**
   * Scratch buffer for the formatted address text, shared by initView and setForResultAddressData
   * and rewritten before each use.
   */
  private StringBuffer mStringBuffer;

  /**
   * Cached store list; each entry's check flag marks the store currently selected.
   */
  private List<StoreBean> mStoreData;
  private CustomPopWindow mStorePop;
  /**
   * Stays null until a store is tapped in the popup, and submit refuses to proceed without it.
   */
  private String storeId;

  private String useId;
  private LocationUtils mLocationUtils;
  /**
   * Address ids sent on submit; each holds the default address id, or the one last picked for that
   * row.
   */
  private String mapTakeAddrId;
  private String mapSendAddrId;

  /**
   * Date values sent in the order map, kept apart from the display text of takeDate and sendDate,
   * which uses the "MM—dd EEE" pattern.
   */
  public String mapTakeDate;
  public String mapsendDate;


  /**
   * bean must not be null, because initView reads its address list as soon as the view exists.
   */
  public static OrderSubmitFragment newInstance(SearchUserBean bean, String param2) {
    OrderSubmitFragment fragment = new OrderSubmitFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_PARAM1, bean);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments mSearchUserBean stays null and initView would throw when it reads the
    // address list.
    if (getArguments() != null) {
      mSearchUserBean = getArguments().getParcelable(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);

    }
  }

  @Override
  protected OrderSubmitPesenter createPresenter() {
    return new OrderSubmitPesenter(this);
  }

  @Override
  protected void initView() {
    // Both date rows start at today, as display text, while the map values come from
    // MyDateUtils.getDate.
    takeDate.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(),"MM—dd EEE"));
    sendDate.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(),"MM—dd EEE"));
    mapTakeDate=MyDateUtils.getDate();
    mapsendDate=MyDateUtils.getDate();
    List<SearchUserBean.AddressListBean> addressList=mSearchUserBean.getAddressList();
   mStringBuffer=new StringBuffer();
    // When the user has no saved addresses, both rows and both ids stay empty. Submit then blocks
    // store pickup or delivery until an address is added.
    if (!CheckUtils.isEmpty(mSearchUserBean.getAddressList())){
      for (SearchUserBean.AddressListBean bean:addressList){
        // Only the address flagged def == 1 is preselected, for both pickup and delivery. If
        // several are flagged, the last one supplies the ids and the text.
        if (bean.getDef()==1){
          mapSendAddrId=bean.getId();
          mapTakeAddrId=bean.getId();
          mStringBuffer.setLength(0);
          // Address layout: phone directly followed by name, a line break, then the regional
          // description and the detail.
          mStringBuffer.append(bean.getPhone())
                  .append(bean.getName()+"\n")
                  .append(bean.getRegionalDesc())
                  .append(bean.getDesc());
          takeAddrId.setText(mStringBuffer.toString());
          sendAddrId.setText(mStringBuffer.toString());

        }
      }
    }
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_submit, container, false);
    // Binding happens here so the fields are set before onViewCreated calls initView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initView runs only here, once the views exist, because it writes into them.
    initView();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // The status bar colour is reapplied each time this fragment becomes visible, since another
    // fragment may have changed it.
    setStatusBarTintColor(R.color.colorPrimary);
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding after super.onDestroyView drops the fragment's references to the destroyed views.
    unbinder.unbind();
  }

  /**
   * Only the newly checked button is acted on. A pickup choice also forces the matching delivery
   * choice: tab_one checks tab_three and tab_two checks tab_four. That setChecked call re-enters
   * this handler to update the delivery rows, unless the target was already checked.
   */
  @OnCheckedChanged({R.id.tab_one, R.id.tab_two,R.id.tab_three,R.id.tab_four})
  public void onChekChanged(CompoundButton compoundButton, boolean isCheck) {
    if (isCheck) {
      switch (compoundButton.getId()) {
        case R.id.tab_one:  //自取
          // True hides the pickup rows for self pickup; tab_two passes false to show them.
          showTakeRadio(isCheck);
          tabThree.setChecked(true);
          break;
        case R.id.tab_two:  //店员取件
          showTakeRadio(!isCheck);
          tabFour.setChecked(true);
          break;
        case R.id.tab_three:    //自送
          showsendRadio(isCheck);
          break;
        case R.id.tab_four:  //店员送件
          showsendRadio(!isCheck);
          break;
        default:
          break;
      }
    }
  }

  /**
   * 显示 选择取件是显示的布局，
   * @param checkData
   */
  public void showTakeRadio(boolean checkData){
    // GONE rather than INVISIBLE, so hidden rows take no space.
    takeTimeLayout.setVisibility(checkData?View.GONE:View.VISIBLE);
    takeTimeStartEndLayout.setVisibility(checkData?View.GONE:View.VISIBLE);
    takeAddrIdLayout.setVisibility(checkData?View.GONE:View.VISIBLE);
  }
  /**
   * 显示 选择送件是显示的布局，
   * @param checkData
   */
  private void showsendRadio(boolean checkData){
    // Same rule as showTakeRadio: true hides the delivery date, address and divider.
    sendDateLayout.setVisibility(checkData?View.GONE:View.VISIBLE);
    sendAddrIdLayout.setVisibility(checkData?View.GONE:View.VISIBLE);
    sendAddrIdTopLine.setVisibility(checkData?View.GONE:View.VISIBLE);
  }

  @OnClick({R.id.store_name, R.id.back_tv,R.id.take_time_layout,R.id.takeTime_start_end_layout,R.id.takeAddrId_layout,
          R.id.sendDate_layout,R.id.sendAddrId_layout,R.id.submit_btn,R.id.subtract_btn,R.id.add_btn})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.store_name:
        // The first tap fetches stores, and storelistSucceed then opens the popup. Later taps
        // reuse the cached list.
        if (CheckUtils.isEmpty(mStoreData)){
          mvpPresenter.storelist();
        }else {
          showPopStoreList();
        }
        break;
      case R.id.subtract_btn:      //减
        // Empty text is left as is, and the count never drops below zero. For example, "3" becomes
        // "2" with the cursor moved to the end.
        if (!CheckUtils.isEmpty(getText(count))){
          int current=Integer.valueOf(getText(count));
          if (current>0){
            count.setText(String.valueOf(current-1));
            count.setSelection(String.valueOf(current-1).length());
          }
        }
        break;
      case R.id.add_btn:    //加
        String countText= getText(count);
        if (!CheckUtils.isEmpty(countText)){
          // For example, "9" becomes "10" with the cursor at position 2, and an empty field
          // becomes "1".
          String newCount=String.valueOf(Integer.valueOf(countText)+1);
          count.setText(newCount);
          count.setSelection(newCount.length());
        }else {
          count.setText("1");
          count.setSelection(1);
        }
        break;
      case R.id.back_tv:
        finish();
        break;
      case R.id.take_time_layout:     //取件日期
        // The picker's callback stores the chosen date twice: formatted for the order map, and as
        // "MM—dd EEE" display text.
        PickerViewDialog.getInstance().showDateQuantumPicker(6,takeDate,sendDate,_mActivity,(date, v1) -> {
          mapTakeDate= MyDateUtils.formatDate(date);
          takeDate.setText(MyDateUtils.getTime(date,"MM—dd EEE"));
        });
        break;
      case R.id.takeTime_start_end_layout:   //取件时间段
        // The first tap fetches the slots, and serviceTimeSucceed opens the picker. An empty
        // result leaves the picker closed, so the next tap fetches again.
        if (CheckUtils.isEmpty(mServiceData)){
          mvpPresenter.serviceTime();
        }else{
          showTimeBucketDialog();
        }
        break;
      case R.id.takeAddrId_layout:
        // The request code tells onFragmentResult which row, pickup or delivery, receives the
        // chosen address.
        startForResult(AddressIdListFragment.newInstance(mSearchUserBean.getName(),mSearchUserBean.getPhone(),mSearchUserBean.getUserId()),TALE_REQUEST_CODE);
         break;
      case R.id.sendDate_layout:       //送件日期
        PickerViewDialog.getInstance().showDateQuantumPicker(30,takeDate,sendDate,_mActivity,(date, v1) -> {
          mapsendDate= MyDateUtils.formatDate(date);
          sendDate.setText(MyDateUtils.getTime(date,"MM—dd EEE"));
        });
        break;
      case R.id.sendAddrId_layout:
        startForResult(AddressIdListFragment.newInstance(mSearchUserBean.getName(),mSearchUserBean.getPhone(),mSearchUserBean.getUserId()),SEND_REQUEST_CODE);
        break;
      case R.id.submit_btn:    //提交
        // Checks run in order: store first, then the pickup address only for store pickup
        // (tab_two), then the delivery address only for store delivery (tab_four).
        if (CheckUtils.isEmpty(storeId)){
          T.show("请选择店铺");
          return;
        }
        if (CheckUtils.isEmpty(mapTakeAddrId)&&tabTwo.isChecked()){
          T.show("请添加地址");
          return;
        }
        if (CheckUtils.isEmpty(mapSendAddrId)&&tabFour.isChecked()){
          T.show("请添加地址");
          return;
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("storeId", storeId);
        mHashMap.put("userId", mSearchUserBean.getUserId());
        mHashMap.put("createCnt", getText(count));
        // Codes sent: priority "0" when tab5 is checked, otherwise "1". takeMode and sendMode are
        // "1" for self pickup or self delivery and "2" for store.
        String mPriority=userInfoRightTab5.isChecked()?"0":"1";
        String mTakeMode=tabOne.isChecked()?"1":"2";
        String mSendMode=tabThree.isChecked()?"1":"2";
        mHashMap.put("priority", mPriority);
        mHashMap.put("takeMode", mTakeMode);
        mHashMap.put("sendMode", mSendMode);
        mHashMap.put("userRemark", getText(useRemark));
        // Self pickup sends an empty takeDate and no time-slot or pickup-address keys.
        if (tabOne.isChecked()){  // 自取
          mHashMap.put("takeDate", "");
        }else {         //送取
          // The slot label is split on "-", so "9:00-12:00" gives start "9:00" and end "12:00".
          // Text with any other number of parts, such as an empty label, sends both as empty
          // strings.
          String[] timeBucket=getText(takeTimeStartEndTv).split("-");
          mHashMap.put("takeDate",mapTakeDate);
          if (timeBucket.length==2){
            mHashMap.put("takeTimeStart",timeBucket[0]);
            mHashMap.put("takeTimeEnd",timeBucket[1]);
          }else {
            mHashMap.put("takeTimeStart",""); //取件时间段开始
            mHashMap.put("takeTimeEnd","");  //取件时间段结束
          }
        }
        if (tabTwo.isChecked()){   //取件地址id
          mHashMap.put("takeAddressId",mapTakeAddrId);
          }
        // Delivery date and address are sent only for store delivery; self delivery leaves out
        // both keys.
        if (tabFour.isChecked()){    //买家送件
          mHashMap.put("sendDate",mapsendDate);
          mHashMap.put("sendAddressId",mapSendAddrId);
        }
        mHashMap.put("remark", getText(manageRemark));
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap=" + mHashMap.toString());
        // The order is sent asynchronously, and on success the presenter calls orderAddSucceed.
        mvpPresenter.orderAdd(mHashMap);
        break;

    }
  }

  /**
   * 店铺弹窗
   */
void showPopStoreList(){
  // Nothing to show when no stores have been loaded, or the fetch returned none.
  if (CheckUtils.isEmpty(mStoreData)){
    return;
  }
  mStorePop= PopWindowHelp.showPopStoreList(storeName, _mActivity, mStoreData,position->{
    // position is the tapped row's index in mStoreData.
    StoreBean bean= mStoreData.get(position);
    if (bean!=null){
      // Tapping the store already selected does nothing and leaves the popup open.
      if (bean.isCheck()){
        return;
      }
      // The tapped store becomes checked and every other entry is unchecked, so the list shows one
      // selection when it opens again.
      mStorePop.dissmiss();
      bean.setCheck(true);
      for (int i=0;i<mStoreData.size();i++){
        StoreBean store=mStoreData.get(i);
        if (mStoreData.indexOf(bean)!=i){
          store.setCheck(false);
        }
      }
      storeId=bean.getId();
      storeName.setText(CheckUtils.isEmptyString(bean.getName()));
    }
  });
  }

  /**
   * Arbitrary codes; they only need to differ from each other so results can be routed to the
   * right row.
   */
  private static final int TALE_REQUEST_CODE = 1025;//取件
  private static final int SEND_REQUEST_CODE = 1015;//送件

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A result other than RESULT_OK leaves both address rows unchanged. The
    // chosen address comes back under ARG_PARAM1.
    if (resultCode == RESULT_OK) {
       SearchUserBean.AddressListBean bean=data.getParcelable(ARG_PARAM1);
      switch (requestCode) {
        case TALE_REQUEST_CODE:
          // The shared buffer must be rebuilt before the label reads it, otherwise the row would
          // show the previous address text.
          setForResultAddressData(bean);
          takeAddrId.setText(mStringBuffer.toString());
          mapTakeAddrId=bean.getId();
          break;
        case SEND_REQUEST_CODE:    //买家送件
          setForResultAddressData(bean);
          sendAddrId.setText(mStringBuffer.toString());
          mapSendAddrId=bean.getId();
          break;

      }
    }
  }
   /**
    * Formats the address in the same layout as initView, creating the buffer if needed, and clears
    * old text first.
    */
   void setForResultAddressData(SearchUserBean.AddressListBean bean){
    if (mStringBuffer==null) mStringBuffer=new StringBuffer();
     mStringBuffer.setLength(0);
    mStringBuffer.append(bean.getPhone())
            .append(bean.getName()+"\n")
            .append(bean.getRegionalDesc())
            .append(bean.getDesc());
  }

  @Override
  public void storelistSucceed(List<StoreBean> mStoreData) {
    // Caching the list lets later taps on the store name skip the network fetch.
    this.mStoreData=mStoreData;
    showPopStoreList();
  }
  @Override
  public void serviceTimeSucceed(ArrayList<serviceTimeBean.ListBean> mServiceData) {
    // Stored even when empty. The empty check in onViewClicked then triggers another fetch on the
    // next tap.
    this.mServiceData=mServiceData;
    if (CheckUtils.isEmpty(this.mServiceData)){
      return;
    }
    showTimeBucketDialog();
  }

  @Override
  public void orderAddSucceed(OrderInfoBean information) {
    // Opens the storage list for the order just created, passing its id and order number from the
    // response.
    start(StorageListFragment.createBuilder()
            .orderId(information.getId())
            .orderNo(information.getOrderNo())
            .build(),2);
  }

  void  showTimeBucketDialog(){
    // options1 is the picked slot's index in mServiceData. Its time text becomes the label that
    // submit later splits on "-".
    mTimeBucketDialog = PickerViewDialog.getInstance().ShowCityPickerView(_mActivity, "取件时间段", (options1, option2, options3, v) -> {
           takeTimeStartEndTv.setText(mServiceData.get(options1).getTime());
        });
    //返回的分别是三个级别的选中位置
    mTimeBucketDialog.setPicker(mServiceData);
    // The picker's data is set before show, so it opens already filled.
    mTimeBucketDialog.show();
  }
}
