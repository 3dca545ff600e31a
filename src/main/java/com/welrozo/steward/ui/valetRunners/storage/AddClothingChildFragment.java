/*
 * Shows a grid of selectable items fetched through the presenter, supporting single or multi
 * selection, manual adding of items, and a letter-key search panel. Arguments are read into fields
 * in onCreate, and onViewCreated then builds views, adapters and listeners in that order. The
 * first time the fragment becomes visible it requests data, and getProjectSuccess fills the lists
 * and pre-checks items. Each tap goes through clothingSelectEven, optionally a number dialog, then
 * notifyDataSetPage and sendData, which posts an update event on AppEvent. Unselect events and the
 * mHasLoadedOnce flag decide when the list is cleared and loaded again.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.AddClothingAdapter;
import com.welrozo.steward.adapter.RemoveClothingAdapter;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.AddClothingItem;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.dialog.SelectNumDialogFragment;
import com.welrozo.steward.eventbus.AddClothingEvent;
import com.welrozo.steward.eventbus.AppEvent;
import com.welrozo.steward.pesenter.valetRunners.AddClothingPesenter;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.KeyBoardUtil;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.AddClothingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AddClothingChildFragment   选择衣物列表
 */

public class AddClothingChildFragment extends MvpFragment<AddClothingPesenter>
        implements AddClothingView {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.all_recycler)
    RecyclerView allRecycler;
    @BindView(R.id.seach_recycler)
    RecyclerView seachRecycler;
    @BindView(R.id.remove_recycler)
    RecyclerView removeRecycler;
    @BindView(R.id.seach_layout)
    FrameLayout seachLayout;
    @BindView(R.id.seach_edit)
    EditText seachEdit;
    @BindView(R.id.add_edit)
    EditText addEdit;
    @BindView(R.id.seach_image)
    ImageView seachImage;
    @BindView(R.id.add_image)
    ImageView addImage;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    private AddClothingAdapter mAllAdapter;
    private AddClothingAdapter mSearchAdapter;
    /**
     * Created only when isSinge is false; holds the checked items in tap order and is the source
     * sendData serialises in multi mode.
     */
    private RemoveClothingAdapter mRemoveAdapter;
    /**
     * Created only when the keyboard is enabled; collects the key texts typed so far, which
     * seachEdit mirrors.
     */
    private StringBuffer mSearchBuffer;
    private boolean isEnabledSearch;
    private boolean isEnabledAdd;
    /**
     * True means exactly one item can be checked and the item itself is posted; false means a JSON
     * array of every checked item is posted.
     */
    private boolean isSinge;
    private String orderId;
    /**
     * Selects the request parameters in requestData and several selection branches; 0, 1, 2, 3 and
     * 8 have their own cases, 4 to 7 send only the token.
     */
    private int enterPos;
    /**
     * When 1, every tap opens the number dialog with a unit price, whatever enterPos is.
     */
    private int isCustomNum;
    /**
     * Running sum built by addDesc from each item's count when enterPos is 8.
     */
    private String totalServiceDesc;
    private List<StringBean> mDesclist;
    private boolean isEnabledKeyboard;
    private String productId;
    private String unitText;
    /**
     * Id (or, for enterPos 0, business id) to pre-check after loading; when non-empty it takes
     * precedence over mDesclist.
     */
    private String selectid;
    /**
     * Only used to delay the keyboard filter; its pending callbacks are dropped on each key and in
     * onDestroyView.
     */
    Handler mHandler = new Handler();
    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;
    /**
     * True once a load succeeded; while true, becoming visible does not request again. loadFail,
     * unselect events and the setters reset it.
     */
    private boolean mHasLoadedOnce;

    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
        // Drops a pending search filter so it cannot run against views that are gone.
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Stores every option in the argument Bundle so the values survive fragment recreation;
     * descList is cast to ArrayList, so it must be an ArrayList or null.
     */
    public static AddClothingChildFragment newInstance(boolean isEnabledSearch, boolean isEnabledAdd,
                                                       boolean isSinge, boolean isEnabledKeyboard,
                                                       int enterPos, String orderId,
                                                       String selectid, List<StringBean> descList,
                                                       String productId, String unitText, int isCustomNum) {
        AddClothingChildFragment fragment = new AddClothingChildFragment();
        Bundle args = new Bundle();
        args.putBoolean("isEnabledSearch", isEnabledSearch);
        args.putBoolean("isEnabledAdd", isEnabledAdd);
        args.putBoolean("isSinge", isSinge);
        args.putBoolean("isEnabledKeyboard", isEnabledKeyboard);
        args.putInt("enterPos", enterPos);
        args.putString("selectid", selectid);
        args.putString("orderId", orderId);
        args.putString("productId", productId);
        args.putString("unitText", unitText);
        args.putInt("isCustomNum", isCustomNum);
        args.putParcelableArrayList("mDesclist", (ArrayList) descList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isEnabledSearch = getArguments().getBoolean("isEnabledSearch");
            isEnabledAdd = getArguments().getBoolean("isEnabledAdd");
            isSinge = getArguments().getBoolean("isSinge");
            isEnabledKeyboard = getArguments().getBoolean("isEnabledKeyboard");
            enterPos = getArguments().getInt("enterPos");
            selectid = getArguments().getString("selectid");
            orderId = getArguments().getString("orderId");
            mDesclist = getArguments().getParcelableArrayList("mDesclist");
            productId = getArguments().getString("productId");
            unitText = getArguments().getString("unitText");
            // Reading with default 0 means a missing value never triggers the number dialog.
            isCustomNum = getArguments().getInt("isCustomNum", 0);
        }
    }

    @Override
    protected AddClothingPesenter createPresenter() {
        return new AddClothingPesenter(this);
    }

    @Override
    protected void initView() {
        keyboardLayout.setVisibility(isEnabledKeyboard ? View.VISIBLE : View.GONE);
        // The manual-add row is shown only when adding is enabled and the letter keyboard is not.
        addLayout.setVisibility(isEnabledAdd && !isEnabledKeyboard ? View.VISIBLE : View.GONE);
        seachImage.setVisibility(isEnabledSearch ? View.VISIBLE : View.GONE);
        addImage.setVisibility(isEnabledAdd ? View.VISIBLE : View.GONE);

    }

    /**
     * 初始化各列表的适配器
     */
    private void initAdapter() {
        // The grid and search adapters both start from this same empty list object until
        // getProjectSuccess supplies data.
        List<AddClothingItem> datas = new ArrayList<>();

        initGridRecyclerView(allRecycler, 4);
        mAllAdapter = new AddClothingAdapter(_mActivity, datas);

        allRecycler.setAdapter(mAllAdapter);

        // The search adapter and the key buffer exist only with the keyboard, so code touching
        // them checks for null or relies on keyboard mode.
        if (isEnabledKeyboard) {
            mSearchBuffer = new StringBuffer();
            initGridRecyclerView(seachRecycler, 4);
            mSearchAdapter = new AddClothingAdapter(_mActivity, datas);

            seachRecycler.setAdapter(mSearchAdapter);
        }


        // The selected-items strip exists only in multi mode; every multi-mode path dereferences
        // mRemoveAdapter.
        if (!isSinge) {
            List<AddClothingItem> mRemovedatas = new ArrayList<>();

            initGridRecyclerView(removeRecycler, 4);
            mRemoveAdapter = new RemoveClothingAdapter(_mActivity, mRemovedatas);
            removeRecycler.setAdapter(mRemoveAdapter);
        }


    }


    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_clothing_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener dereferences mAllAdapter, so initAdapter must run first.
        initView();
        initAdapter();
        initListener();

    }


    @Override
    protected void initListener() {
        super.initListener();
        mAllAdapter.setOnItemClickListener(position -> {
            clothingSelectEven(position, mAllAdapter.getItem(position));
        });
        if (mRemoveAdapter != null) {
            mRemoveAdapter.setOnItemClickListener(position -> {
                // Tapping a chip in the strip deselects it: the equal item in the full list is
                // unchecked, the chip is removed, the strip hides when empty, and the new
                // selection is posted. Nothing happens if the full list has no equal item.
                AddClothingItem removeItem = mRemoveAdapter.getItem(position);
                if (removeItem == null) return;
                List<AddClothingItem> list = mAllAdapter.getDataList();
                if (list.contains(removeItem)) {
                    int index = list.indexOf(removeItem);
                    if (index != -1) {
                        list.get(index).setCheck(false);
                    }
                    mRemoveAdapter.getDataList().remove(removeItem);
                    if (mRemoveAdapter.getDataList().size() == 0) {
                        removeRecycler.setVisibility(View.GONE);
                    }
                    sendData(removeItem);
                }
            });
        }
        if (mSearchAdapter != null) {
            mSearchAdapter.setOnItemClickListener(position -> {
                // Search results are a subset, so the tapped item is mapped back to its index in
                // the full list, because later steps index mAllAdapter by position.
                AddClothingItem item = mSearchAdapter.getItem(position);
                if (item != null) {
                    int index = mAllAdapter.getDataList().indexOf(item);
                    if (index != -1) {
                        clothingSelectEven(index, mAllAdapter.getDataList().get(index));
                    }
                }
            });
        }
    }

    /**
     * Routes a tap. With isCustomNum 1 or enterPos 8 a number dialog collects the value and
     * setDialogEvent continues. Otherwise the item is updated in place and passed on directly.
     */
    private void clothingSelectEven(int position, AddClothingItem item) {
        if (item != null) {
            if (isCustomNum == 1) {
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("服务:" + item.getName())
                        .setUnitPice("单价：" + item.getPrice() + "元/" + unitText)
                        .setUnitTitle(unitText)
                        .setListener((dialogId, value) -> setDialogEvent(position, (String) value)).show();
            } else {
                if (enterPos == 8) {
                    SelectNumDialogFragment.createBuilder(getFragmentManager())
                            .setmDialogTitle("附加服务:" + item.getName())
                            .setUnitTitle("元")
                            .setListener((dialogId, value) -> setDialogEvent(position, (String) value)).show();
                } else {
                    // For enterPos 2 a direct tap fixes the count at "1" and fills in the unit
                    // price text.
                    if (enterPos == 2) {
                        item.setUnitText(unitText);
                        item.setCount("1");
                        item.setUnitpice("单价：" + item.getPrice() + "元/" + unitText);
                        item.setUnitText(unitText);
                    }
                    notifyDataSetPage(position, item);
                }
            }
        }
    }

    /**
     * Called from the dialog with the entered value. For enterPos 2 it becomes a count with the
     * configured unit; otherwise it is stored with a fixed currency unit. The item is re-read from
     * the full list by position.
     */
    private void setDialogEvent(int position, String count) {
        AddClothingItem tempItem = mAllAdapter.getDataList().get(position);
        if (enterPos == 2) {
            tempItem.setCount(count);
            tempItem.setUnitpice("单价：" + tempItem.getPrice() + "元/" + unitText);
            tempItem.setUnitText(unitText);
        } else {
            tempItem.setUnitText("元");
            tempItem.setCount(count);
        }
        notifyDataSetPage(position, tempItem);
    }


    /**
     * 增加一个选中的衣服数据
     *
     * @param descJsonArray
     * @param item
     */
    private void addDesc(JSONArray descJsonArray, AddClothingItem item) {
        // Adds one {id, name} object to the array. For enterPos 8 it also adds "amt" from
        // DecimalUtil and adds the count to totalServiceDesc. A JSONException is only printed, so
        // the item is then left out.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", item.getId());
            jsonObject.put("name", item.getName());
            if (enterPos == 8) {
                String count = item.getCount();
                jsonObject.put("amt", DecimalUtil.multiply(count));
                totalServiceDesc = DecimalUtil.add(totalServiceDesc, count);
            }
            descJsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a selection change, then publishes it. Single mode checks only this item. Multi mode
     * toggles the item and keeps the strip in step: added when checked, removed when unchecked,
     * and shown or hidden by its size.
     */
    private void notifyDataSetPage(int position, AddClothingItem item) {
        if (isSinge) {
            // Re-tapping the already checked item in single mode does nothing and posts nothing,
            // unless the number dialog is in use and the new value must be sent.
            if (item.isCheck() && isCustomNum != 1) return;
            for (int i = 0; i < mAllAdapter.getDataList().size(); i++) {
                if (position != i) {
                    mAllAdapter.getDataList().get(i).setCheck(false);
                }
            }
            item.setCheck(true);
            item.setEnterPos(enterPos);
            item.setSinge(isSinge);
        } else if (!item.isCheck() || enterPos != 8) {
            List<AddClothingItem> list = mRemoveAdapter.getDataList();
            item.setCheck(!item.isCheck());
            if (item.isCheck()) {
                if (!list.contains(item)) {
                    // Records the grid index on the item before adding it to the strip.
                    item.setPosition(position);
                    list.add(item);
                }
                if (list.size() > 0) {
                    removeRecycler.setVisibility(View.VISIBLE);
                }
            } else {
                if (list.contains(item)) {
                    list.remove(item);
                }
                if (list.size() == 0) {
                    removeRecycler.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every path that did not return early, including the enterPos 8 re-entry where
        // nothing was toggled.
        sendData(item);
    }

    /**
     * Single mode posts the item itself. Multi mode rebuilds a JSON array from the strip in tap
     * order and posts it inside a new carrier item. For example, after checking A then B with
     * enterPos 3, selectDesc is [{"id":A,"name":...},{"id":B,"name":...}].
     */
    private void sendData(AddClothingItem item) {
        if (isSinge) {
            AppEvent.postHasData(AppEvent.Message.update, item);
        } else {
            JSONArray descJsonArray = new JSONArray();
            for (AddClothingItem removeItem : mRemoveAdapter.getDataList()) {
                addDesc(descJsonArray, removeItem);
            }
            AddClothingItem clothingItem = new AddClothingItem();
            // An empty selection is sent as an empty string rather than "[]".
            clothingItem.setSelectDesc(descJsonArray.length() == 0 ? "" : descJsonArray.toString());
            clothingItem.setEnterPos(enterPos);
            clothingItem.setSinge(isSinge);
            AppEvent.postHasData(AppEvent.Message.update, clothingItem);
            mRemoveAdapter.notifyDataSetChanged();
        }
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
        mAllAdapter.notifyDataSetChanged();
    }


    /**
     * Loads only while mHasLoadedOnce is false. The strip is emptied first so chips re-added by
     * getProjectSuccess are not duplicated.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mHasLoadedOnce)
            return;
        if (!CheckUtils.isNull(mRemoveAdapter) && mRemoveAdapter.getDataList().size() != 0) {
            mRemoveAdapter.clear();
        }
        requestData();

    }

    /**
     * With enterPos 0 the load flag is left unchanged, so only the product id is updated and no
     * reload is forced.
     */
    public void setProductId(String productId, boolean mHasLoadedOnce) {
        this.productId = productId;
        if (enterPos != 0) {
            this.mHasLoadedOnce = mHasLoadedOnce;
        }

    }

    /**
     * Unlike setProductId, this always overwrites the load flag; passing false makes the next
     * visibility request data with the new product and unit.
     */
    public void setProductIdUnit(String productId, int isCustomNum, String unitText, boolean mHasLoadedOnce, String selectid) {
        this.isCustomNum = isCustomNum;
        this.productId = productId;
        this.unitText = unitText;
        this.mHasLoadedOnce = mHasLoadedOnce;
        this.selectid = selectid;
    }

    /**
     * Builds the request map for the current enterPos; each branch adds the token and passes
     * enterPos on to the presenter.
     */
    private void requestData() {
        HashMap map = new HashMap<>();
        switch (enterPos) {
            case 0:
                map.put("accessToken", SaveParamets.getToken());
                mvpPresenter.projectData(map, enterPos);
                break;
            case 1:
                map.put("orderId", orderId);
                map.put("mercBusinessId", productId);
                map.put("accessToken", SaveParamets.getToken());
                mvpPresenter.projectData(map, enterPos);
                break;
            case 2:
                map.put("orderId", orderId);
                map.put("productId", productId);
                map.put("accessToken", SaveParamets.getToken());
                mvpPresenter.projectData(map, enterPos);
                break;
            case 3:
                map.put("businessId", productId);
                map.put("accessToken", SaveParamets.getToken());
                mvpPresenter.projectData(map, enterPos);
                break;

            case 8:
                map.put("businessId", productId);
                map.put("accessToken", SaveParamets.getToken());
                mvpPresenter.projectData(map, enterPos);
                break;
        }


        // Values 4 to 7 fall through the switch and send only the token; other values outside 0 to
        // 8 send no request.
        if (3 < enterPos && enterPos < 8) {
            map.put("accessToken", SaveParamets.getToken());
            mvpPresenter.projectData(map, enterPos);
        }
    }

    /**
     * On leaving, a loaded fragment resets the search panel: the search list goes back to the full
     * list, the text and key buffer are cleared, and the empty hint is hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mHasLoadedOnce) {
            // Stops when there is no search panel or nothing was loaded, because the lines below
            // dereference both lists.
            if (mSearchAdapter == null || mSearchAdapter.getDataList() == null || mAllAdapter.getDataList().size() == 0) {
                return;
            }
            if (mSearchAdapter.getDataList().size() != mAllAdapter.getDataList().size()) {
                mSearchAdapter.setDataList(mAllAdapter.getDataList());
            }
            mSearchAdapter.notifyDataSetChanged();
            seachEdit.setText("");
            noData.setVisibility(View.GONE);
            if (mSearchBuffer != null) {
                mSearchBuffer.setLength(0);
            }
        }
    }

    /**
     * Marks the data as loaded, shows the list in both grids, then pre-checks items. A non-empty
     * selectid checks the matching items. Otherwise each item whose id appears in mDesclist is
     * checked and added to the strip.
     */
    @Override
    public void getProjectSuccess(List<AddClothingItem> list) {
        mHasLoadedOnce = true;
        mAllAdapter.setDataList(list);
        if (mSearchAdapter != null) {
            mSearchAdapter.setDataList(list);
        }
        if (!CheckUtils.isEmpty(selectid)) {

            for (int i = 0; i < mAllAdapter.getDataList().size(); i++) {
                AddClothingItem tempItem = mAllAdapter.getDataList().get(i);

                // With enterPos 0 an item matches on business id or, failing that, on id; other
                // modes match on id only.
                if (enterPos == 0 && selectid.equals(tempItem.getBusinessId())) {
                    tempItem.setCheck(true);
                } else if (selectid.equals(tempItem.getId())) {
                    tempItem.setCheck(true);
                }

            }
            mAllAdapter.notifyDataSetChanged();
        } else {
            if (!CheckUtils.isEmpty(mDesclist)) {
                for (int i = 0; i < mAllAdapter.getDataList().size(); i++) {
                    AddClothingItem tempItem = mAllAdapter.getDataList().get(i);
                    String mId = tempItem.getId();
                    for (int j = 0; j < mDesclist.size(); j++) {
                        if (mId.equals(mDesclist.get(j).getId())) {
                            // Saved entries for enterPos 8 carry an amount, which is restored as
                            // the count with a currency unit.
                            if (enterPos == 8) {
                                tempItem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                tempItem.setUnitText("元");
                            }
                            // Stores the grid index, as notifyDataSetPage does for a new
                            // selection.
                            tempItem.setPosition(i);
                            tempItem.setCheck(true);
                            if (mRemoveAdapter != null) {
                                mRemoveAdapter.getDataList().add(tempItem);
                            }
                        }
                    }
                }
                mAllAdapter.notifyDataSetChanged();
                if (mRemoveAdapter != null && !CheckUtils.isEmpty(mRemoveAdapter.getDataList())) {
                    mRemoveAdapter.notifyDataSetChanged();
                    removeRecycler.setVisibility(View.VISIBLE);
                }
            }

        }

    }


    @Override
    public void loadFail(String errorMsg) {
        T.show(errorMsg);
        // Clearing the flag lets the next visibility retry the request.
        mHasLoadedOnce = false;
    }

    @OnClick({R.id.add_btn, R.id.seach_image, R.id.add_image, R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4,
            R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9, R.id.Button10, R.id.Button11,
            R.id.Button12, R.id.Button13, R.id.Button14, R.id.Button15, R.id.Button16, R.id.Button17, R.id.Button18,
            R.id.Button19, R.id.Button20, R.id.Button21, R.id.Button22, R.id.Button23, R.id.Button24, R.id.Button25,
            R.id.Button26, R.id.Button27})
    public void onViewClicked(View view) {
        // Handles the add button, the two mode icons, and the on-screen keys, where Button27
        // clears and every other key appends its text.
        switch (view.getId()) {
            case R.id.add_btn:
                String addKey = getText(addEdit);
                // Blank input is ignored.
                if (addKey.isEmpty()) return;
                hideSoftInput();
                AddClothingItem item = new AddClothingItem();
                item.setName(addKey);
                // A manually added item has an empty id and goes to the top of the grid, then is
                // selected like a tapped item at index 0.
                item.setId("");
                addEdit.setText("");
                mAllAdapter.getDataList().add(0, item);
                clothingSelectEven(0, item);
                break;
            case R.id.seach_image:
                // The search icon shows the key panel and search area and hides the add row and
                // the grid; the add icon does the reverse and opens the soft keyboard.
                setVisibilityState(View.VISIBLE, View.GONE);
                KeyBoardUtil.hideInputmethod(addEdit);

                break;
            case R.id.add_image:
                setVisibilityState(View.GONE, View.VISIBLE);
                KeyBoardUtil.showKeyboard(addEdit);
                break;
            case R.id.Button27:
                // Button27 ends a search: if the grid was hidden it comes back with the full list,
                // then the typed letters are cleared.
                if (mHasLoadedOnce) {
                    if (allRecycler.getVisibility() == View.GONE) {
                        seachLayout.setVisibility(View.GONE);
                        allRecycler.setVisibility(View.VISIBLE);
                        mSearchAdapter.setDataList(mAllAdapter.getDataList());
                        mSearchAdapter.notifyDataSetChanged();
                        noData.setVisibility(View.GONE);
                    }
                }
                if (mSearchBuffer.length() != 0) {
                    mSearchBuffer.setLength(0);
                    seachEdit.setText("");
                }
                break;
            default:
                // 键盘按键：追加到搜索内容，延迟一秒后按首字母过滤
                String keyText = ((Button) view).getText().toString().trim();
                mSearchBuffer.append(keyText);
                allRecycler.setVisibility(View.GONE);
                seachLayout.setVisibility(View.VISIBLE);
                seachEdit.setText(mSearchBuffer.toString());

                // Each key cancels the filter still waiting from the previous key. Typing two keys
                // within a second therefore filters once, using the combined text.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> {
                    String key = getText(seachEdit);
                    if (key.isEmpty()) return;
                    mSearchAdapter.getDataList().clear();
                    for (AddClothingItem temp : mAllAdapter.getDataList()) {
                        // An item matches when its getFirstWord value contains the whole typed
                        // text.
                        if (temp.getFirstWord().contains(key)) {
                            mSearchAdapter.getDataList().add(temp);
                        }
                    }
                    if (mSearchAdapter.getDataList().size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                    mSearchAdapter.notifyDataSetChanged();
                }, 1000);
                break;
        }
    }

    /**
     * Switches between the search panel and the add panel; the grid follows the add panel's
     * visibility.
     */
    private void setVisibilityState(int searchVisibility, int addVisibility) {
        keyboardLayout.setVisibility(searchVisibility);
        addLayout.setVisibility(addVisibility);
        allRecycler.setVisibility(addVisibility);
        seachLayout.setVisibility(searchVisibility);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(AddClothingEvent event) {
        switch (event.getMessage()) {
            case unselect:
                boolean clearSearch = (boolean) event.getData();
                // enterPos 0 keeps its pre-selection values; other modes forget them so a reload
                // does not re-check old items.
                if (enterPos != 0) {
                    selectid = null;
                    mDesclist = null;
                }
                if (!CheckUtils.isEmpty(mAllAdapter.getDataList()) && enterPos != 0) {
                    // && binds tighter than ||: enterPos 2 without clearSearch, or any unselect in
                    // modes 3 and 8, empties the list and resets the flag so the next visibility
                    // reloads. Other modes only uncheck items, and skip even that when clearSearch
                    // is set.
                    if (enterPos == 2 && !clearSearch || enterPos == 3 || enterPos == 8) {
                        //清除数据，重新从网络获取
                        mHasLoadedOnce = false;
                        mAllAdapter.getDataList().clear();
                        mAllAdapter.notifyDataSetChanged();
                    } else {
                        if (!clearSearch) {
                            for (AddClothingItem items : mAllAdapter.getDataList()) {
                                items.setCheck(false);
                            }
                            mAllAdapter.notifyDataSetChanged();
                        }
                    }

                    // In multi mode the strip is emptied and hidden in every handled case.
                    if (!CheckUtils.isNull(mRemoveAdapter) && !isSinge) {
                        mRemoveAdapter.getDataList().clear();
                        mRemoveAdapter.notifyDataSetChanged();
                        removeRecycler.setVisibility(View.GONE);
                    }
                    if (mSearchAdapter != null) {
                        mSearchAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Fluent collector for newInstance arguments. Unset booleans and ints stay false and 0, and
     * unset strings and lists stay null.
     */
    public static final class Builder {
        private boolean isEnabledSearch;
        private boolean isEnabledAdd;
        private boolean isSinge;
        /**
         * orderId and productId default to empty strings, so the request maps never get null for
         * these two unless a caller sets null.
         */
        private String orderId = "";
        private String productId = "";
        private int enterPos;
        private int isCustomNum;
        private boolean isEnabledKeyboard;
        private String unitText;
        private String selectid;
        private List<StringBean> mDesclist;

        public Builder isEnabledSearch(boolean isEnabledSearch) {
            this.isEnabledSearch = isEnabledSearch;
            return this;
        }

        public Builder unitText(String unitText) {
            this.unitText = unitText;
            return this;
        }

        public Builder isCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
            return this;
        }

        public Builder setDefaultMatchCheck(String selectid) {
            this.selectid = selectid;
            return this;
        }

        public Builder setDefaultMoreMatchCheck(List<StringBean> mDesclist) {
            this.mDesclist = mDesclist;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder isEnabledAdd(boolean isEnabledAdd) {
            this.isEnabledAdd = isEnabledAdd;
            return this;
        }

        public Builder enterPos(int enterPos) {
            this.enterPos = enterPos;
            return this;
        }

        public Builder isSinge(boolean isSinge) {
            this.isSinge = isSinge;
            return this;
        }

        public Builder isEnabledKeyboard(boolean isEnabledKeyboard) {
            this.isEnabledKeyboard = isEnabledKeyboard;
            return this;
        }

        /**
         * Passes the collected values through newInstance, so they reach the fragment only through
         * its argument Bundle in onCreate.
         */
        public AddClothingChildFragment build() {
            return newInstance(isEnabledSearch, isEnabledAdd, isSinge, isEnabledKeyboard, enterPos, orderId, selectid, mDesclist, productId, unitText, isCustomNum);
        }
    }
}
