/*
 * Adds to BaseView callbacks for QR code data, payment, status queries, and unlock success or
 * failure.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.view.BaseView;

public interface QuiltSweepView extends BaseView {

    void loadQRCodeData(BalanceBean data);

    void loadPayData(String msg);

    void queryStatusData(BalanceBean data);

    void unlockOrderData(boolean isSucceed);

    void unlockOrderFail();
}
