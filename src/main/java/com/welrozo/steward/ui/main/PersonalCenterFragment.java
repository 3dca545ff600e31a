/*
 * A drawer panel that shows the worker's name, phone and work state, with entries to earnings,
 * bank cards and settings. Values stored at login fill the labels at once, then
 * PersonalCenterPesenter.workerdetail() asks for fresh details, which arrive in useInfoSucceed.
 * The work-state labels are drawn from SaveParamets.getIsWorking() and redrawn whenever a
 * WorkEvent WOKE_STATE is received. This fragment also posts that event itself after switching to
 * rest. Every entry closes the drawer and pushes the target page on top.
 */
package com.welrozo.steward.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.MvpFragment;
import com.welrozo.steward.bean.PersonalCenterBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.WorkEvent;
import com.welrozo.steward.pesenter.valetRunners.PersonalCenterPesenter;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.ui.valetRunners.bankCard.BankCardFragment;
import com.welrozo.steward.ui.valetRunners.earning.MyEarningFragment;
import com.welrozo.steward.ui.valetRunners.waitingOrder.StartWorkingFragment;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.PersonalCenterView;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 个人中心：MainActivity 的侧滑菜单（首页左上角按钮打开）。
 * 员工信息、上线（开始工作页）/休息（SaveParamets.getIsWorking() 为 true 即接单中），以及收益、银行卡、设置入口
 */
public class PersonalCenterFragment extends MvpFragment<PersonalCenterPesenter> implements PersonalCenterView {

    private View view;
    private TextView userName;
    private TextView userPhone;
    private TextView workState;
    private TextView workStateBtn;

    public static PersonalCenterFragment newInstance() {
        return new PersonalCenterFragment();
    }

    @Override
    protected PersonalCenterPesenter createPresenter() {
        return new PersonalCenterPesenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // Called after initView, so the TextViews that useInfoSucceed writes to already exist when
        // the reply arrives.
        mvpPresenter.workerdetail();
    }

    @Override
    protected void initView() {
        userName = view.findViewById(R.id.user_name);
        userPhone = view.findViewById(R.id.user_phone);
        workState = view.findViewById(R.id.work_state);
        workStateBtn = view.findViewById(R.id.work_state_btn);
        userName.setText(SaveParamets.getUseName());
        userPhone.setText(SaveParamets.getSaveUsePhone());
        setWorkState();
    }

    @Override
    protected void initListener() {
        workStateBtn.setOnClickListener(v -> changeWorkState());
        view.findViewById(R.id.my_earning).setOnClickListener(v -> open(MyEarningFragment.newInstance()));
        view.findViewById(R.id.bank_card).setOnClickListener(v -> open(BankCardFragment.newInstance()));
        view.findViewById(R.id.setting).setOnClickListener(v -> open(SettingFragment.newInstance()));
    }

    /**
     * 关闭侧滑菜单，在首页之上打开页面
     */
    private void open(ISupportFragment fragment) {
        ((DrawerLayout) _mActivity.findViewById(R.id.drawer_layout)).closeDrawers();
        // Assumes the host activity's layout holds a DrawerLayout with id drawer_layout; otherwise
        // the cast or the closeDrawers call fails.
        start(fragment);
    }

    private void setWorkState() {
        // Reads the stored flag on every call, so the labels follow the last saved value. For
        // example, true shows personal_working with a personal_rest button, and false shows
        // personal_resting with personal_on_line.
        boolean working = SaveParamets.getIsWorking();
        workState.setText(working ? R.string.personal_working : R.string.personal_resting);
        workStateBtn.setText(working ? R.string.personal_rest : R.string.personal_on_line);
    }

    /**
     * 接单中 -> 休息（wk/worker/rest），成功后通知各页面刷新上班状态；休息中 -> 开始工作页（StartWorkingFragment 上线）
     */
    private void changeWorkState() {
        // Only the working-to-resting direction calls the server from here.
        if (!SaveParamets.getIsWorking()) {
            open(StartWorkingFragment.newInstance("", ""));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        showProgressDialog();
        addSubscription(apiStores().rest(Constant.createParameter(map)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {
                            // The flag is saved before the event is posted, because receivers such
                            // as onEvent here redraw by reading it back from SaveParamets.
                            SaveParamets.saveIsWorking(false);
                            WorkEvent.postNoData(WorkEvent.Message.WOKE_STATE);
                        } else {
                            // On a non-200 code the flag and the labels are left unchanged.
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    @Subscribe
    public void onEvent(WorkEvent event) {
        if (event.getMessage() == WorkEvent.Message.WOKE_STATE) {
            setWorkState();
        }
    }

    @Override
    public void useInfoSucceed(PersonalCenterBean data) {
        // Server values replace the labels but are not written back to SaveParamets, so the next
        // initView starts again from the values stored at login.
        userName.setText(data.getName());
        userPhone.setText(data.getPhone());
    }
}
