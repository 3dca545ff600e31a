/*
 * Shows a row of type tags and, beneath it, one child fragment per selected tag. The type list and
 * shared order context come in through arguments. The tag adapter is filled in initView, and the
 * first time the fragment becomes visible, position 0 is selected and its child is shown. Each tag
 * selection calls controlShowFragment. That method hides the child for mCurrentPosition, records
 * the new position, and then either shows the existing child found by its position tag or adds a
 * new one built from that type. The previous position and the tag scheme are therefore shared
 * state between selections.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ClothingTagAdapter;
import com.welrozo.steward.adapter.ShoppListAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.bean.businessWholeBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class shoppListFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ShoppListAdapter mShoppListAdapter;
    private ClothingTagAdapter mClothingTagAdapter;
    Unbinder unbinder;

    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    /**
     * The empty list is replaced in onCreate by the argument list, which is null when the key is
     * absent.
     */
    private ArrayList<businessWholeBean.TypeListBean> mTabData = new ArrayList<>();

    private String mParam1;
    private String mParam2;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    List<SupportFragment> mFragmentData = new ArrayList<>();
    @BindView(R.id.fra_content)
    FrameLayout fraContent;
    private ArrayList<ShoppingBean> mChageData;
    private String businessId;
    private String mercBusinessId;
    private String useId;
    private String businessName;
    private boolean isValuationEnter;
    private boolean isOrderStockInEnter;
    private boolean isStorageEnter;
    private String orderId;


    public shoppListFragment() {
        // Required empty public constructor
    }


    /**
     * The ten values go under keys param1 to param10. onCreate reads them back with the same keys,
     * and the booleans default to false.
     */
    public static shoppListFragment newInstance(ArrayList<businessWholeBean.TypeListBean> typeList, String businessId, String businessName
            , ArrayList<ShoppingBean> chageData, boolean isValuationEnter, String useId, boolean isStorageEnter, String mercBusinessId, boolean isOrderStockInEnter
            , String orderId) {
        shoppListFragment fragment = new shoppListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, typeList);
        args.putString(ARG_PARAM2, businessId);
        args.putString("param3", businessName);
        args.putParcelableArrayList("param4", chageData);
        args.putBoolean("param5", isValuationEnter);
        args.putString("param6", useId);
        args.putBoolean("param7", isStorageEnter);
        args.putString("param8", mercBusinessId);
        args.putBoolean("param9", isOrderStockInEnter);
        args.putString("param10", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabData = getArguments().getParcelableArrayList(ARG_PARAM1);
            businessId = getArguments().getString(ARG_PARAM2);
            businessName = getArguments().getString("param3");
            mChageData = getArguments().getParcelableArrayList("param4");
            isValuationEnter = getArguments().getBoolean("param5", false);
            useId = getArguments().getString("param6");
            isStorageEnter = getArguments().getBoolean("param7", false);
            mercBusinessId = getArguments().getString("param8");
            isOrderStockInEnter = getArguments().getBoolean("param9", false);
            orderId = getArguments().getString("param10");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopp_list, container, false);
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
        // The adapter is built from mTabData as received, before any selection is made.
        mClothingTagAdapter = new ClothingTagAdapter(_mActivity, mTabData);
        idTagflowlayout.setAdapter(mClothingTagAdapter);
    }

    /**
     * loadFinish makes the initial selection happen only on the first visible callback, not on
     * every return to this fragment.
     */
    private boolean loadFinish = false;
    private int mCurrentPosition = 0;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!loadFinish) {
            // A null list aborts, while an empty list continues. In that case addFragment returns
            // early and an empty transaction is committed, yet loadFinish still becomes true.
            if (CheckUtils.isNull(mTabData)) return;
            mClothingTagAdapter.setSelectedList(mCurrentPosition);
            controlShowFragment(mCurrentPosition);
            loadFinish = true;
        }
    }


    /**
     * Example: from position 0 to 2, this hides the child tagged with 0, sets mCurrentPosition to
     * 2, then shows or adds the child tagged with 2. On the first call both positions are 0, so
     * nothing is hidden and the child is added.
     */
    private void controlShowFragment(int position) {
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The lookup must run before mCurrentPosition is overwritten, or the old child could not
        // be found.
        Fragment hideFragment = fragmentManager.findFragmentByTag(makeTag(mCurrentPosition));
        if (hideFragment != null) {
            fragmentTransaction.hide(hideFragment);
        }
        mCurrentPosition = position;

        Fragment showFragment = fragmentManager.findFragmentByTag(makeTag(position));
        if (showFragment != null) {
            fragmentTransaction.show(showFragment);
        } else {
            addFragment(position);
        }
        // This commits even after the host's state is saved, so the hide and show may be lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Tags join a fixed prefix with the position; for example, position 3 gives "21317555523".
     */
    private String makeTag(int position) {
        return "2131755552" + position;
    }

    private void addFragment(int position) {
        // A non-empty list still requires position to be within bounds, or get throws.
        if (CheckUtils.isEmpty(mTabData)) {
            return;
        }

        businessWholeBean.TypeListBean typeListBean = mTabData.get(position);

        // Each child receives its tag's own id and business id. The remaining arguments pass
        // through unchanged from this fragment.
        fragmentTransaction.add(
                R.id.fra_content,
                shoppListFragmentChild.newInstance(
                        typeListBean.getId(),
                        typeListBean.getBusinessId(),
                        businessName,
                        mChageData,
                        isValuationEnter,
                        useId,
                        isStorageEnter,
                        mercBusinessId,
                        isOrderStockInEnter,
                        orderId
                ),
                makeTag(position));

    }


    @Override
    protected void initListener() {
        super.initListener();
        idTagflowlayout.setOnSelectListener(mOnSelectListener);
    }


    /**
     * The last position iterated wins. An empty set leaves p at 0, so position 0 is shown.
     */
    private TagFlowLayout.OnSelectListener mOnSelectListener = new TagFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            Integer p = 0;
            for (Integer position : selectPosSet) {
                p = position;
            }
            controlShowFragment(p);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views. The child fragments stay under the child fragment
        // manager.
        unbinder.unbind();
    }

}
