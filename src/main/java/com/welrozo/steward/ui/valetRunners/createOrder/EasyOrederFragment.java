/*
 * Quick price estimate screen where the user sets an item count with plus and minus buttons and
 * types a total price. From there it either opens the create-order screen with those values or,
 * when opened from an order detail, posts a valuation to the server and returns the count and
 * price as a fragment result. onCreate reads the arguments, onCreateView binds the views, and
 * onViewCreated then sets the title and attaches the price listeners. The views are unbound in
 * onDestroyView. A FINISH ShoppEvent closes the screen while it is attached.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welrozo.steward.eventbus.ShoppEvent;
import com.welrozo.steward.listener.MyTextWatcher;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.StateImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 快捷价格评估
 */
public class EasyOrederFragment extends BaseFragment {
    /**
     * The argument keys are reused as result keys in submitValuation: param1 then carries the
     * count and param2 the price.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.subtract_btn)
    StateImageView subtractBtn;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.add_btn)
    StateImageView addBtn;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.total_price)
    EditText totalPrice;


    /**
     * mParam1 and mParam2 are never assigned here. The arguments are read into the named fields
     * below instead.
     */
    private String mParam1;
    private String mParam2;
    private String name;
    private String phone;
    /**
     * Selects between the two flows in nextJump and changes the next button's label. It is false
     * unless the second factory was used.
     */
    private boolean isOrderdetailEnter;
    /**
     * Holds the binding from the latest onCreateView, and onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * 当前取衣地址ID
     */
    private String takeAddressId;
    /**
     * 当前订单对应的用户id
     */
    private String userId;

    /**
     * @param userId 用户ID
     * @return A new instance of fragment EasyOrederFragment.
     */
    public static EasyOrederFragment newInstance(String takeAddressId, String userId, String name, String phone) {
        // Used for a new order. It fills param1 through param4 and leaves param5 unset, so
        // isOrderdetailEnter reads as false.
        EasyOrederFragment fragment = new EasyOrederFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, takeAddressId);
        args.putString(ARG_PARAM2, userId);
        args.putString("param3", name);
        args.putString("param4", phone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used from order detail. Only param2 and param5 are set, so takeAddressId, name and phone
     * stay null.
     */
    public static EasyOrederFragment newInstance(String userId, boolean isDetail) {
        EasyOrederFragment fragment = new EasyOrederFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, userId);
        args.putBoolean("param5", isDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key, and getBoolean falls back to false, so
        // either factory's bundle reads without error.
        if (getArguments() != null) {
            takeAddressId = getArguments().getString(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
            name = getArguments().getString("param3");
            phone = getArguments().getString("param4");
            isOrderdetailEnter = getArguments().getBoolean("param5", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_oreder, container, false);
        // Views are bound before onViewCreated runs, which lets initView and initListener use the
        // fields.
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
        // In detail mode the next button submits the valuation instead of moving forward, so its
        // label becomes a confirm text.
        if (isOrderdetailEnter) {
            nextBtn.setText("確定");//確定
        }
        title.setText("订单信息");
        setStatusBarTintColor(R.color.normal_blue);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    /**
     * 结束当前fragment
     *
     * @param shoppEvent
     */
    @Subscribe
    public void onEvent(ShoppEvent shoppEvent) {
        // Only FINISH is handled, and other messages are ignored.
        switch (shoppEvent.getMessage()) {
            case FINISH:
                // isAdded skips finish when the event arrives after the fragment has left its
                // activity.
                if (isAdded()) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returns true so the base class's event-bus support is on for this fragment, which
        // onEvent relies on to receive ShoppEvent.
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both listeners go on the price field only. The count field has no watcher.
        totalPrice.addTextChangedListener(mTextWatcher);
        totalPrice.setOnEditorActionListener(mOnEditorActionListener);
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            L.i("event=" + event + "actionId=" + actionId);
            // A hardware Enter key event, or the keyboard's done or next action, all submit the
            // form the same way as the next button.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                nextJump();
            }
            // Returning false leaves the default editor-action handling in place, such as the
            // keyboard's own focus move.
            return false;
        }
    };
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // On each edit the current price text and the field itself are handed to
            // Constant.calculate.
            Constant.calculate(s.toString(), totalPrice);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must pair with the single bind made in the matching
        // onCreateView.
        unbinder.unbind();
    }


    @OnClick({R.id.back_btn, R.id.add_btn, R.id.subtract_btn, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.subtract_btn:
                // An empty count is left alone. For example "3" becomes "2", while "0" stays "0"
                // because the value must be above zero.
                if (!CheckUtils.isEmpty(getText(count))) {
                    int temp = Integer.valueOf(getText(count));
                    if (temp > 0) {
                        String s = String.valueOf(temp - 1);
                        count.setText(s);
                        // Moving the cursor to the end keeps further typing after the new number.
                        // For "10" the selection is 2.
                        count.setSelection(s.length());
                    }
                }
                break;
            case R.id.add_btn:
                // With an empty field, plus starts the count at "1". Otherwise it increments, so
                // "9" becomes "10".
                String data = getText(count);
                if (!CheckUtils.isEmpty(data)) {
                    int temp = Integer.valueOf(data);
                    String s = String.valueOf(temp + 1);
                    count.setText(s);
                    count.setSelection(s.length());
                } else {
                    count.setText("1");
                    count.setSelection(1);
                }
                break;
            case R.id.next_btn:
                nextJump();
                break;
        }
    }


    /**
     * 创建订单   如果从订单详情页进入     则直接进行提交估价接口
     */
    private void nextJump() {
        // Both values are read as typed text. Only the detail flow fills in defaults for empty
        // input.
        String proCnt = getText(count);
        String price = getText(totalPrice);
        if (isOrderdetailEnter) {
            // Empty input is sent as "0" and "0.00" so the request never carries blank values.
            proCnt = proCnt.isEmpty() ? "0" : proCnt;
            price = price.isEmpty() ? "0.00" : price;
            submitValuation(userId, proCnt, price);
        } else {
            // The new-order flow passes the count as typed and the price after
            // DecimalUtil.multiply(price, "1"), along with the address, user, phone and name from
            // the arguments.
            start(CreateOrderFragment.newInstance(takeAddressId, userId, proCnt, DecimalUtil.multiply(price, 1 + ""), phone, name));
        }
    }


    /**
     * 提交估价
     */
    public void submitValuation(String id, final String proCnt, final String price) {
        // The dialog shown here is dismissed in onFinish of the callback below.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("proCnt", proCnt);
        // The request price goes through the one-argument DecimalUtil.multiply, while the returned
        // result uses the two-argument form.
        map.put("price", DecimalUtil.multiply(price));
        map.put("accessToken", SaveParamets.getToken());
        // addSubscription runs the valuation call built from Constant.createParameter over the map
        // and reports to this callback.
        addSubscription(apiStores().valuation(Constant.createParameter(map)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Only an httpCode of 200 counts as success. Any other code shows the server's
                // message and keeps the screen open.
                if (model.getHttpCode() == 200) {
                    Bundle bundle = new Bundle();
                    // The caller receives the count and the price under the same keys the
                    // arguments use, and finish then returns to it.
                    bundle.putString(ARG_PARAM1, proCnt);
                    bundle.putString(ARG_PARAM2, DecimalUtil.multiply(price, 1 + ""));
                    setFragmentResult(RESULT_OK, bundle);
                    finish();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // onFinish is where the progress dialog is hidden.
                dismissProgressDialog();
            }
        });

    }


}
