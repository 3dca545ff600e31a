package com.welrozo.steward.ui.valetRunners.sendLetter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.ui.valetRunners.takeLetter.TakeLetterTabFragment;
import com.welrozo.steward.widget.QMUITabSegment;

/**
 * 送件分页宿主（DontTakeFragment 1..3）。TakeLetterTabFragment.newInstance(2, ..) 返回的就是它，
 * 子页面按 TakeLetterTabFragment 找到它并更新角标。
 */
public class SendLetterTabFragment extends TakeLetterTabFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;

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
        setViews(back, mTabSegment, viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
