/*
 * Runs a nine-step form for putting one garment into storage, or for editing one already stored. A
 * ViewPager that cannot be swiped hosts nine child pages in a fixed order: business, clothing,
 * service, annex, color, flaw, effect, brand and extra service. Each child page posts an AppEvent
 * "update" carrying an AddClothingItem and its own page index. receiveData stores that choice,
 * clears the fields that depend on it, passes filter ids on to later pages and may jump ahead.
 * mArrowData holds per-step flags that gate the arrow navigation, and finishStorage checks the
 * three required choices before posting either an update or a new stock-in.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.FactortTabFragmentAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.AddClothingItem;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.PopWindowHelp;
import com.welrozo.steward.eventbus.AddClothingEvent;
import com.welrozo.steward.eventbus.AppEvent;
import com.welrozo.steward.listener.MyOnPageChangeListener;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.CustomPopWindow;
import com.welrozo.steward.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddClothingFragment extends BaseFragment {

    /**
     * Bundle keys for the order id and the existing record; the sort number uses the literal key
     * "param3" instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.arrow_tv)
    TextView arrowTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.finish_storage_tv)
    TextView finishStorageTv;
    /**
     * Unit label handed to the service page; it comes from the saved record or from the latest
     * clothing choice.
     */
    private String unitText = "";

    private String mParam1;
    private String mParam2;
    /**
     * Order id from the arguments; it is sent with the request and passed to the clothing and
     * service pages.
     */
    private String orderId = "";
    private String businessId;
    private String businessName;
    private String proTypeId = "";
    /**
     * Product id of the chosen clothing. It is the default match on page 1 and the filter for page
     * 2, and while it is empty warmPrompt blocks saving.
     */
    private String clothingId;
    private int isCustomNum;
    /**
     * Id from the business choice, sent as "mercBusinessId" and used as page 1's product filter.
     */
    private String projectId;
    private String proServiceId = "";
    private String serviceName = "";
    private String count = "";
    private String brandId = "";
    private String brandName = "";
    /**
     * Sort number from the arguments; it is 0 when the argument is absent.
     */
    private int sortNo;
    /**
     * The five description fields hold JSON array strings. Empty means nothing chosen, and
     * finishStorage then leaves that key out.
     */
    private String colorDesc = "";
    private String flawDesc = "";
    private String effectDesc = "";
    private String addServiceDesc = "";
    private String annexDesc = "";
    private String totalMoney = "";

    private FactortTabFragmentAdapter mTabFragment;
    /**
     * One StoreBean per entry of clothing_array, in page order. select marks a step as reachable,
     * and check marks the step the popup highlights as current.
     */
    private List<StoreBean> mArrowData;

    private String[] clothingArray;
    private String businessId9 = "";
    private String businessId4 = "";
    private boolean firstUpdate;
    private String flcardDiscount;
    private String chgSubtotal = "";
    private CustomPopWindow mCustomPopWindow;
    /**
     * Lists parsed from the saved record's JSON descriptions, used to preselect multiple items on
     * their pages; each stays null when its source string is empty.
     */
    private List<StringBean> mServiceDesclist;
    private List<StringBean> mAnnexDesclist;
    private List<StringBean> mColorDesclist;
    private List<StringBean> mflawDesclist;
    private List<StringBean> meffectDesclist;
    private int pagePosition;
    /**
     * Non-null only when editing a saved record. It decides the initial arrow flags, the endpoint
     * used and whether "id" is sent.
     */
    StorageListBean.ProListBean mProListBean;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddClothingFragment.
     */
    public static AddClothingFragment newInstance(String param1, StorageListBean.ProListBean param2, int no) {
        AddClothingFragment fragment = new AddClothingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        args.putInt("param3", no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            mProListBean = getArguments().getParcelable(ARG_PARAM2);
            sortNo = getArguments().getInt("param3", 0);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_add_clothing, container, false);
        // initView and initListener, called from onViewCreated, need these bound views, so binding
        // must happen here first.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {

        // Builds one StoreBean per step name. The constructor flag is true only when editing,
        // because a saved record already has its required steps filled.
        mArrowData = new ArrayList<>();
        clothingArray = getResources().getStringArray(R.array.clothing_array);
        for (int i = 0; i < clothingArray.length; i++) {
            String s = clothingArray[i];
            if (CheckUtils.isNull(mProListBean)) {
                mArrowData.add(new StoreBean(s, false));
            } else {
                mArrowData.add(new StoreBean(s, true));
            }
        }

        if (mProListBean != null) {

            // When editing, page 0 is shown first and later steps are open, so the right arrow
            // starts visible with the name at index 1.
            rightTv.setText(clothingArray[1]);
            rightTv.setVisibility(View.VISIBLE);

            // Each non-empty saved description is parsed with Gson into a StringBean list so its
            // page can preselect the stored items.
            Gson gson = new Gson();
            if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc()))
                mServiceDesclist = gson.fromJson(mProListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc()))
                mAnnexDesclist = gson.fromJson(mProListBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            if (!CheckUtils.isEmpty(mProListBean.getColorDesc()))
                mColorDesclist = gson.fromJson(mProListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            if (!CheckUtils.isEmpty(mProListBean.getFlawDesc()))
                mflawDesclist = gson.fromJson(mProListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            if (!CheckUtils.isEmpty(mProListBean.getEffectDesc()))
                meffectDesclist = gson.fromJson(mProListBean.getEffectDesc(), new TypeToken<List<StringBean>>() {
                }.getType());

            businessId = mProListBean.getBusinessId() + "";
            businessName = mProListBean.getBusinessName();
            projectId = mProListBean.getMercBusinessId();

            clothingId = mProListBean.getProductId() + "";
            proTypeId = mProListBean.getProTypeId() + "";
            // A null count becomes "" rather than the text "null".
            count = CheckUtils.isNull(mProListBean.getCount()) ? "" : mProListBean.getCount() + "";

            serviceName = mProListBean.getServiceName();
            proServiceId = mProListBean.getProServiceId() + "";

            brandId = mProListBean.getBrandId();
            brandName = mProListBean.getBrandName();

            chgSubtotal = mProListBean.getChgSubtotal();

            // Raw JSON strings are copied only when non-empty, so empty values keep the "" default
            // and are not sent.
            if (!CheckUtils.isEmpty(mProListBean.getColorDesc()))
                colorDesc = mProListBean.getColorDesc();
            if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc()))
                annexDesc = mProListBean.getAnnexDesc();
            if (!CheckUtils.isEmpty(mProListBean.getFlawDesc()))
                flawDesc = mProListBean.getFlawDesc();
            if (!CheckUtils.isEmpty(mProListBean.getEffectDesc()))
                effectDesc = mProListBean.getEffectDesc();
            if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc()))
                addServiceDesc = mProListBean.getAddServiceDesc();
            isCustomNum = mProListBean.getIsCustomNum();
            unitText = mProListBean.getProductUnitText();
        }

        // Nine pages whose list index equals their enterPos, matching both clothing_array order
        // and the receiveData cases. setDefaultMatchCheck preselects one id, and
        // setDefaultMoreMatchCheck preselects a list.
        List mFactortFragment = new ArrayList<>();
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isSinge(true).enterPos(0)
                .setDefaultMatchCheck(businessId)
                .build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isSinge(true).isEnabledKeyboard(true).isEnabledAdd(false).isEnabledSearch(true)
                .orderId(orderId).setDefaultMatchCheck(clothingId).productId(projectId).enterPos(1)
                .build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .orderId(orderId).productId(clothingId)
                .isCustomNum(isCustomNum).unitText(unitText)
                .setDefaultMatchCheck(proServiceId).enterPos(2)
                .build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isEnabledAdd(true)
                .productId(businessId)
                .isEnabledSearch(false).enterPos(3)//checkbox
                .setDefaultMoreMatchCheck(mAnnexDesclist)
                .build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isSinge(true).isEnabledKeyboard(true).isEnabledSearch(true).isEnabledAdd(true).enterPos(4)
                .setDefaultMoreMatchCheck(mColorDesclist).build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isSinge(false).isEnabledKeyboard(true).isEnabledSearch(true).isEnabledAdd(true).enterPos(5)//tag
                .setDefaultMoreMatchCheck(mflawDesclist).build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isEnabledKeyboard(true).isEnabledAdd(true).isEnabledSearch(true).enterPos(6)//tag
                .setDefaultMoreMatchCheck(meffectDesclist).build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .isEnabledKeyboard(true).isEnabledAdd(true).isEnabledSearch(true)
                .setDefaultMatchCheck(brandId).enterPos(7)
                .build());
        mFactortFragment.add(AddClothingChildFragment.createBuilder()
                .isEnabledAdd(true).enterPos(8)
                .productId(businessId)
                .setDefaultMoreMatchCheck(mServiceDesclist)
                .build());

        mTabFragment = new FactortTabFragmentAdapter(getChildFragmentManager(), mFactortFragment);
        mViewPager.setAdapter(mTabFragment);
        // A limit of size minus one (8) keeps all nine pages alive, so choices made on one page
        // survive moving between pages.
        mViewPager.setOffscreenPageLimit(mFactortFragment.size() - 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Records the shown page, then rebuilds the three navigation labels around it.
                pagePosition = position;
                arrowTv.setText(clothingArray[position]);// 重置字符
                //Item pre
                if (position != 0) {
                    leftTv.setText(clothingArray[position - 1]);
                    leftTv.setVisibility(View.VISIBLE);
                } else {
                    leftTv.setVisibility(View.GONE);
                    leftTv.setText(clothingArray[position]);
                }
                // item next, only when the current item is selected
                if (position != 8 && mArrowData.get(position).isSelect()) {
                    rightTv.setText(clothingArray[position + 1]);
                    rightTv.setVisibility(View.VISIBLE);
                } else
                    rightTv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.back_tv, R.id.finish_storage_tv, R.id.left_tv, R.id.arrow_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.finish_storage_tv:
                finishStorage();
                break;
            case R.id.left_tv:
                // Moves back one page; nothing happens on page 0.
                int currentItem = mViewPager.getCurrentItem();
                if (currentItem != 0)
                    mViewPager.setCurrentItem(currentItem - 1);
                break;
            case R.id.arrow_tv:
                // Marks as checked the step whose name equals the current label, so the popup
                // highlights where the user is.
                String text = getText(arrowTv);
                for (StoreBean bean : mArrowData) {
                    if (bean.getName().equals(text))
                        bean.setCheck(true);
                    else
                        bean.setCheck(false);
                }
                // The popup returns the index of the tapped step. A jump is allowed only to index
                // 0 or when the step before it is reachable; for example, choosing 4 needs
                // mArrowData[3].select. Otherwise warmPrompt names the first missing required
                // choice.
                mCustomPopWindow = PopWindowHelp.showPopStoreList(arrowTv, _mActivity, mArrowData, index -> {
                    StoreBean storeBean = mArrowData.get(index);
                    // 当前position 的前一个Item 是否点亮
                    boolean select = true;
                    if (index != 0)
                        select = mArrowData.get(index - 1).isSelect();
                    if (storeBean != null && select) {
                        // Tapping the step already shown returns without closing the popup.
                        if (storeBean.isCheck()) return;// 防止重复点击
                        mCustomPopWindow.dissmiss();
                        // Jumps without animation, then leaves exactly one bean checked and shows
                        // its name on the arrow label.
                        mViewPager.setCurrentItem(index, false);
                        storeBean.setCheck(true);
                        for (int i = 0; i < mArrowData.size(); i++) {
                            StoreBean bean = mArrowData.get(i);
                            if (index != i) {
                                bean.setCheck(false);
                            }
                        }
                        arrowTv.setText(CheckUtils.isEmptyString(storeBean.getName()));
                    } else
                        warmPrompt();
                });
                break;
            case R.id.right_tv:
                // Moves forward one page unless already on the last page (8).
                int next = mViewPager.getCurrentItem();
                if (next != 8)
                    mViewPager.setCurrentItem(next + 1);
                break;
        }
    }

    @Subscribe
    public void onEvent(AppEvent appEvent) {
        // Only "update" messages are handled. The payload is cast to AddClothingItem, and its
        // enterPos tells which page sent it.
        switch (appEvent.getMessage()) {
            case update:
                AddClothingItem mData = (AddClothingItem) appEvent.getData();
                if (mData == null) return;
                receiveData(mData, mData.getEnterPos());
                break;
        }

    }

    /**
     * enterPos selects the step. Earlier steps clear later choices, while pages 3 to 8 only store
     * their own value.
     */
    public void receiveData(AddClothingItem addClothingItem, int enterPos) {
        switch (enterPos) {
            case 0://business
                // A new business clears all later choices and leaves only step 0 reachable, then
                // refilters page 1 by the new projectId. A single-select page advances to page 1.
                projectId = "";
                businessId = "";
                clothingId = "";
                businessName = "";
                projectId = addClothingItem.getId();
                businessId = addClothingItem.getBusinessId();
                businessName = addClothingItem.getName();
                cleanRequestParameter(false);
                AddClothingChildFragment mClothingChildFragment = (AddClothingChildFragment) mTabFragment.getItem(1);
                if (mClothingChildFragment != null) {
                    mClothingChildFragment.setProductId(projectId, false);
                    if (addClothingItem.isSinge())
                        mViewPager.setCurrentItem(1, false);//auto item
                }
                break;
            case 1://clothing
                // Clearing with true keeps steps 0 and 1 reachable and keeps the business fields.
                // The title is set after clearing because clearing resets it to the default text.
                cleanRequestParameter(true);
                proTypeId = addClothingItem.getTypeId();
                AddClothingChildFragment mFactortItemFragment = (AddClothingChildFragment) mTabFragment.getItem(2);
                if (mFactortItemFragment != null) {
                    title.setText(addClothingItem.getName());// title
                    clothingId = addClothingItem.getId();
                    isCustomNum = addClothingItem.getIsCustomNum();
                    unitText = addClothingItem.getUnitText();
                    // Page 2 lists services for this clothing, using its custom-number flag and
                    // unit label.
                    mFactortItemFragment.setProductIdUnit(clothingId, isCustomNum, unitText, false, "");
                    if (addClothingItem.isSinge())
                        mViewPager.setCurrentItem(2, false);
                }
                break;
            case 2://service
                // Once a service is chosen all three required choices exist, so every step becomes
                // enabled and reachable.
                proServiceId = "";
                serviceName = "";
                count = "";
                proServiceId = addClothingItem.getId();
                serviceName = addClothingItem.getName();
                count = DecimalUtil.multiply(addClothingItem.getCount());
                //arrow enable data
                for (StoreBean bean : mArrowData) {
                    bean.setEnabled(true);
                    bean.setSelect(true);
                }
                // The annex page (3) and the extra-service page (8) are both refiltered by
                // businessId before the view moves to page 3.
                AddClothingChildFragment mFactortProductFragment = (AddClothingChildFragment) mTabFragment.getItem(3);
                if (mFactortProductFragment != null) {
                    mFactortProductFragment.setProductId(businessId, false);
                }
                AddClothingChildFragment mFactortStoreFragment = (AddClothingChildFragment) mTabFragment.getItem(8); //service
                if (mFactortStoreFragment != null) {
                    mFactortStoreFragment.setProductId(businessId, false);// 过滤条件服务id
                }
                if (addClothingItem.isSinge())
                    mViewPager.setCurrentItem(3, false);
                break;
            case 3://annex
                // Annex, flaw, effect and extra service keep whatever JSON string their page
                // builds through getSelectDesc.
                annexDesc = addClothingItem.getSelectDesc();
                break;
            case 4://color
                // The single color choice is wrapped as a one-element JSON array of {"id","name"},
                // in the same list shape as the other descriptions, and the view then advances to
                // the flaw page.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", addClothingItem.getId());
                    jsonObject.put("name", addClothingItem.getName());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                colorDesc = jsonArray.toString();
                if (addClothingItem.isSinge())
                    mViewPager.setCurrentItem(5, false);// auto item
                break;
            case 5://flaw
                flawDesc = addClothingItem.getSelectDesc();
                break;
            case 6://effect
                effectDesc = addClothingItem.getSelectDesc();
                break;
            case 7://brand
                // The extra-service page is refiltered before it is shown, so it reflects the
                // current businessId.
                brandId = addClothingItem.getId();
                brandName = addClothingItem.getName();
                if (addClothingItem.isSinge()) {// refresh the service item before moving to it
                    AddClothingChildFragment mServiceFragment = (AddClothingChildFragment) mTabFragment.getItem(8);
                    if (mServiceFragment != null) {
                        mServiceFragment.setProductId(businessId, false);// 过滤条件服务id
                    }
                    mViewPager.setCurrentItem(8, false);//auto item
                }
                break;
            case 8://key8_service
                addServiceDesc = addClothingItem.getSelectDesc();
                break;
        }
    }

    /**
     * 清空请求数据
     *
     * @param background 判断被选择的背景
     */
    private void cleanRequestParameter(boolean background) {
        // Resets every choice after the business step. businessId, businessName, projectId,
        // orderId and sortNo are left as they are.
        unitText = "";
        proTypeId = "";
        clothingId = "";
        unitText = "";
        isCustomNum = 0;
        // Restores the default title that replaced the clothing name.
        title.setText("入库");// title
        proServiceId = "";
        serviceName = "";
        count = "";
        annexDesc = "";
        addServiceDesc = "";
        chgSubtotal = "";
        colorDesc = "";
        flawDesc = "";
        effectDesc = "";
        addServiceDesc = "";
        brandName = "";
        brandId = "";
        businessId4 = "";
        businessId9 = "";
        firstUpdate = true;
        // Only step 0 stays reachable, plus step 1 when background is true. For example, true
        // gives select flags true, true, false and so on.
        for (int i = 0; i < mArrowData.size(); i++) {
            StoreBean bean = mArrowData.get(i);
            if (i == 0 || (background && i == 1))
                bean.setSelect(true);
            else
                bean.setSelect(false);
        }
        // Posts an AddClothingEvent unselect message carrying the same flag.
        AddClothingEvent.postHasData(AddClothingEvent.Message.unselect, background);// arrow isn't enable
    }

    private void finishStorage() {
        // Stops with a prompt if business, clothing or service is missing.
        if (warmPrompt()) return;
        HashMap<String, String> mHashMap = new HashMap<>();
        // The required fields are always sent; the optional ones are added only when non-empty.
        mHashMap.put("orderId", orderId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("mercBusinessId", projectId);
        mHashMap.put("businessName", businessName);
        mHashMap.put("productId", clothingId);
        mHashMap.put("proTypeId", proTypeId);
        mHashMap.put("count", count);
        mHashMap.put("serviceName", serviceName);
        mHashMap.put("proServiceId", proServiceId);
        mHashMap.put("brandId", brandId);
        mHashMap.put("brandName", brandName);
        mHashMap.put("sortNo", sortNo + "");
        if (!CheckUtils.isEmpty(chgSubtotal)) mHashMap.put("chgSubtotal", chgSubtotal);
        if (!CheckUtils.isEmpty(colorDesc)) mHashMap.put("colorDesc", colorDesc);
        if (!CheckUtils.isEmpty(annexDesc)) mHashMap.put("annexDesc", annexDesc);
        if (!CheckUtils.isEmpty(flawDesc)) mHashMap.put("flawDesc", flawDesc);
        if (!CheckUtils.isEmpty(effectDesc)) mHashMap.put("effectDesc", effectDesc);
        if (!CheckUtils.isEmpty(addServiceDesc)) mHashMap.put("addServiceDesc", addServiceDesc);
        // "id" is sent only when editing, so the server knows which record to change.
        if (!CheckUtils.isNull(mProListBean)) mHashMap.put("id", mProListBean.getId() + "");
        L.i("mHashMap=" + mHashMap.toString());
        // The token is added after logging, so it never appears in the log line.
        mHashMap.put("accessToken", SaveParamets.getToken());
        stockInUpdate(!CheckUtils.isNull(mProListBean), mHashMap);
    }


    /**
     * @return 没有选择项目或者衣物或者服务 返回true
     */
    private boolean warmPrompt() {
        // Checks run in step order, so only the first missing choice is reported.
        if (CheckUtils.isEmpty(businessName)) {
            T.show("请选择项目");
            return true;
        }
        if (CheckUtils.isEmpty(clothingId)) {
            T.show("请选择衣物");
            return true;
        }
        if (CheckUtils.isEmpty(serviceName)) {
            T.show("请选择服务");
            return true;
        }
        return false;
    }

    /**
     * update picks stockInUpdate for an existing record and finishstockIn for a new one; in both
     * cases the map goes through Constant.createParameter first.
     */
    public void stockInUpdate(boolean update, HashMap map) {
        showProgressDialog();
        addSubscription(update ? apiStores().stockInUpdate(Constant.createParameter(map)) : apiStores().finishstockIn(Constant.createParameter(map)), new ApiCallback<StringBean>() {

            @Override
            public void onSuccess(StringBean t) {
                // Only code 200 closes the page with RESULT_OK.
                // Any other code shows the server message and keeps the form open.
                if (t.getHttpCode() == 200) {
                    dismissProgressDialog();
                    // Passes RESULT_OK with no data back to the starting fragment before closing.
                    setFragmentResult(RESULT_OK, null);
                    finish();
                } else
                    T.show(t.getMsg());
            }

            @Override
            public void onFinish() {
                // Hides the progress dialog when the call ends, which covers the non-200 path that
                // leaves it open in onSuccess.
                dismissProgressDialog();
            }
        });
    }
}
