/*
 * Shows a dialog fragment from a fixed layout and, once its view exists, turns off wrap sizing and
 * sets its width to 60% of the screen through the base class's setters. newInstance stores two
 * strings in the arguments Bundle.
 */
package com.welrozo.steward.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseDialogFragment;
import com.welrozo.steward.util.DensityUtils;

/**
 * 绑卡成功提示（调用方 2 秒后关闭）
 */
public class BingStateDialogFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public BingStateDialogFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields so that they survive the framework
     * recreating the fragment through the empty constructor.
     */
    public static BingStateDialogFragment newInstance(String param1, String param2) {
        BingStateDialogFragment fragment = new BingStateDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog machinery, not the container, adds the returned
        // view.
        return inflater.inflate(R.layout.fragment_bing_state_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setIsWithWrap(false);
        // The width is cast to int, which truncates it: a screen width of 1080 gives 648 and a
        // width of 1081 gives 648 as well.
        setWidth((int) (DensityUtils.getScreenW() * 0.6));
    }
}
