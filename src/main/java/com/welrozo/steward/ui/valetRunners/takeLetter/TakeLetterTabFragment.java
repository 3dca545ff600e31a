/*
 * Builds a three-page tab screen for either collecting (type 1) or sending (type 2). The first two
 * tab titles carry counts from a ValetCountBean. newInstance picks the class by type, so type 2
 * gets SendLetterTabFragment, which supplies its own views through setViews; onCreate then reads
 * the type and the counts from the arguments. initView, run from onViewCreated, fills the pager
 * and the tabs. The public updata methods later rewrite the first or second title with a new
 * count. A title is the server name when that is non-empty and a fixed default otherwise, with the
 * count added in parentheses unless it is zero.
 */
package com.welrozo.steward.ui.valetRunners.takeLetter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.FactortTabFragmentAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.ui.valetRunners.sendLetter.DontTakeFragment;
import com.welrozo.steward.ui.valetRunners.sendLetter.SendLetterTabFragment;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 收件(type 1: TakeLetterFragment 1..3) / 送件(type 2: DontTakeFragment 1..3) 的分页宿主。
 * type 2 由子类 SendLetterTabFragment 承担（它有自己的布局绑定）。
 */
public class TakeLetterTabFragment extends BaseFragment {
    /**
     * Argument keys shared with SendLetterTabFragment.newInstance.
     */
    protected static final String ARG_TYPE = "param1";
    protected static final String ARG_COUNT = "param2";

    /**
     * 1 means collect and 2 means send; it defaults to 1 when the key is missing, and any value
     * other than 2 builds the collect pages.
     */
    protected int type;
    /**
     * May be null; then every tab uses its default name and shows no count.
     */
    protected ValetCountBean mCountBean;
    private ImageView mBack;
    /**
     * Set only by this class's onCreateView, so it stays null when a subclass inflates its own
     * layout; that is why initView checks it.
     */
    private TextView mTitle;
    private QMUITabSegment mTabs;
    private ViewPager mPager;

    public TakeLetterTabFragment() {
    }

    /**
     * @param type 1 收件，2 送件
     */
    public static TakeLetterTabFragment newInstance(int type, ValetCountBean countBean) {
        // The subclass is chosen here, so a caller asking for type 2 gets the store filter and its
        // layout without naming that class.
        TakeLetterTabFragment fragment = type == 2 ? new SendLetterTabFragment() : new TakeLetterTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putParcelable(ARG_COUNT, countBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE, 1);
            mCountBean = getArguments().getParcelable(ARG_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_letter_tab, container, false);
        mTitle = (TextView) view.findViewById(R.id.title);
        // Hands the three views to setViews, the same hook a subclass uses, so initView works on
        // whichever layout was inflated.
        setViews((ImageView) view.findViewById(R.id.back), (QMUITabSegment) view.findViewById(R.id.tabSegment),
                (ViewPager) view.findViewById(R.id.view_pager));
        // Relies on setViews having just stored mBack.
        mBack.setOnClickListener(v -> finish());
        return view;
    }

    /**
     * Must be called from onCreateView, before onViewCreated, because initView reads mTabs and
     * mPager without checking them.
     */
    protected void setViews(ImageView back, QMUITabSegment tabs, ViewPager pager) {
        mBack = back;
        mTabs = tabs;
        mPager = pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
    }

    /**
     * Adds exactly three pages and three tabs in the same order, so that
     * setupWithViewPager(mPager, false) pairs tab i with page i and keeps the tab texts set here.
     */
    @Override
    protected void initView() {
        List<SupportFragment> pages = new ArrayList<>();
        mTabs.setDefaultNormalColor(getColors(R.color.black));
        mTabs.setDefaultSelectedColor(getColors(R.color.blue));
        // Checked once; each ternary below then falls back to a null name and a count of 0 when
        // there is no bean.
        boolean hasCount = !CheckUtils.isNull(mCountBean);
        if (type == 2) {
            if (mTitle != null) mTitle.setText("送件");
            for (int i = 1; i <= 3; i++) pages.add(DontTakeFragment.newInstance(i));
            mTabs.addTab(new QMUITabSegment.Tab(countText(hasCount ? mCountBean.getSendReceiveName() : null, "待取件", hasCount ? mCountBean.getSendReceiveCnt() : 0)));
            mTabs.addTab(new QMUITabSegment.Tab(countText(hasCount ? mCountBean.getSendReceivedName() : null, "待送件", hasCount ? mCountBean.getSendReceivedCnt() : 0)));
        } else {
            if (mTitle != null) mTitle.setText("收件");
            for (int i = 1; i <= 3; i++) pages.add(TakeLetterFragment.newInstance(i));
            mTabs.addTab(new QMUITabSegment.Tab(countText(hasCount ? mCountBean.getTakeReceiveName() : null, "待取件", hasCount ? mCountBean.getTakeReceiveCnt() : 0)));
            mTabs.addTab(new QMUITabSegment.Tab(countText(hasCount ? mCountBean.getTakeReceivedName() : null, "待处理", hasCount ? mCountBean.getTakeReceivedCnt() : 0)));
        }
        // The third tab has no count and is never updated.
        mTabs.addTab(new QMUITabSegment.Tab("已完成"));
        mPager.setAdapter(new FactortTabFragmentAdapter(getChildFragmentManager(), pages));
        // A limit of 2 keeps all three pages alive while swiping, so their state survives tab
        // switches.
        mPager.setOffscreenPageLimit(pages.size() - 1);
        mTabs.setupWithViewPager(mPager, false);
    }

    /**
     * Returns the server name for tab 0, or for any other position the tab 1 name, from the same
     * fields initView used for that type. Without a bean it returns null, so countText falls back
     * to the default.
     */
    private String name(int pos) {
        if (type == 2) {
            return pos == 0 ? (mCountBean != null ? mCountBean.getSendReceiveName() : null) : (mCountBean != null ? mCountBean.getSendReceivedName() : null);
        }
        return pos == 0 ? (mCountBean != null ? mCountBean.getTakeReceiveName() : null) : (mCountBean != null ? mCountBean.getTakeReceivedName() : null);
    }

    /**
     * Example: a null name, def "待取件" and total 3 give "待取件(3)"; the name "X" with total 0 gives
     * just "X". Negative totals are shown as they are.
     */
    private String countText(String name, String def, int total) {
        String text = CheckUtils.isEmpty(name) ? def : name;
        return total == 0 ? text : text + "(" + total + ")";
    }

    /**
     * Rewrites the text of one tab and then calls notifyDataChanged so the tab bar refreshes.
     */
    private void updateTab(int pos, String def, int total) {
        mTabs.updateTabText(pos, countText(name(pos), def, total));
        mTabs.notifyDataChanged();
    }

    /** 收件：待取件数 */
    public void updataTakeNotTake(int total) {
        // Uses the same position as updataSendNotTake; the type set at creation decides which name
        // name() returns.
        updateTab(0, "待取件", total);
    }

    /** 收件：待处理数 */
    public void updataTakeNotDeal(int total) {
        updateTab(1, "待处理", total);
    }

    /** 送件：待取件数 */
    public void updataSendNotTake(int total) {
        updateTab(0, "待取件", total);
    }

    /** 送件：待送件数 */
    public void updataSendNotSend(int total) {
        // Position 1 with the default 待送件; a non-empty server name still takes precedence over
        // this default.
        updateTab(1, "待送件", total);
    }
}
