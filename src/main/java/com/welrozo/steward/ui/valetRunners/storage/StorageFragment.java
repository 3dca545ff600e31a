/*
 * Starts the storage flow: the user types or scans an order number, and a non-empty number opens
 * SelectStoreFragment with it. Scanning launches an activity for a result under SCAN_CODE. A
 * successful scan fills the field and moves on at once, with no second tap.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;

/**
 * 入库入口：输入或扫描订单号，然后选择门店（SelectStoreFragment → StorageListFragment）
 */
public class StorageFragment extends BaseFragment {
    /**
     * Request code that ties onActivityResult back to the scan launch.
     */
    private static final int SCAN_CODE = 111;
    private EditText orderNoEdit;

    public StorageFragment() {
    }

    public static StorageFragment newInstance(String param1, String param2) {
        StorageFragment fragment = new StorageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storage, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("入库");
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        orderNoEdit = (EditText) view.findViewById(R.id.storage_order_no);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        view.findViewById(R.id.storage_scan_btn).setOnClickListener(v ->
                startActivityForResult(ActivityUtils.JumpToBundleActivity(_mActivity), SCAN_CODE));
        // The field is read when the button is tapped, so edits made after a scan are used.
        view.findViewById(R.id.storage_next_btn).setOnClickListener(v -> next(getText(orderNoEdit)));
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the page becomes visible, not only the first time, so the primary status
        // bar color is applied again on every return.
        setStatusBarTintColor(R.color.colorPrimary);
    }

    /**
     * Empty input stops here with a prompt; any other text is passed on unchanged, with an empty
     * second argument.
     */
    private void next(String orderNo) {
        if (CheckUtils.isEmpty(orderNo)) {
            T.show("请输入或扫描订单号");
            return;
        }
        start(SelectStoreFragment.newInstance(orderNo, ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data is ignored and leaves the field as it was.
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra("param1");
            // The scanned number is also put in the field, so it is still visible if the user
            // comes back from the next page.
            orderNoEdit.setText(code);
            next(code);
        }
    }
}
