/*
 * Shows a resting screen with one button that puts the worker online. Tapping it posts the access
 * token; on httpCode 200 it saves the working flag locally, posts a WorkEvent and a MainEvent so
 * other screens can react, and closes itself. With any other code the screen stays open and shows
 * the server message, and the progress dialog is dismissed in onFinish in both cases.
 */
package com.welrozo.steward.ui.valetRunners.waitingOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.MainEvent;
import com.welrozo.steward.eventbus.WorkEvent;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.StateButton;

import java.util.HashMap;

/**
 * 休息中 → 开始接单（wk/worker/onLine）
 */
public class StartWorkingFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.not_woke_txt)
    TextView notWokeTxt;
    @BindView(R.id.start_work_btn)
    StateButton startWorkBtn;
    Unbinder unbinder;

    public StartWorkingFragment() {
    }

    public static StartWorkingFragment newInstance(String param1, String param2) {
        StartWorkingFragment fragment = new StartWorkingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_working, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        title.setText("待接单");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        notWokeTxt.setText("您当前处于休息状态");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife-bound views must not be used after this.
        unbinder.unbind();
    }

    @OnClick(R.id.start_work_btn)
    public void onViewClicked(View view) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The token is the only value sent with the request.
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().onLine(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The flag is saved before the events are posted, so a receiver that reads
                    // SaveParamets sees the worker as working.
                    SaveParamets.saveIsWorking(true);
                    WorkEvent.postNoData(WorkEvent.Message.WOKE_STATE);
                    MainEvent.postNoData(MainEvent.Message.START_WORK);
                    // The screen closes only after a successful call; on failure the button stays
                    // available for another try.
                    finish();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
