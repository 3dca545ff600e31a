/*
 * Sets up the global Utils context when the application starts. On Sunmi devices it also keeps the
 * card-reader hardware handle in a static field for the rest of the app.
 */
package com.welrozo.steward.base;

import android.app.Application;

import com.sunmi.payservice.hardware.aidl.CardReaderStandIn;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.Utils;

/**
 * Application：初始化全局 Context。
 * mHardwareOpt 为商米支付硬件服务（读卡），商米设备上连接，非商米设备上为 null。
 */
public class BaseApplication extends Application {

    public static HardwareOpt mHardwareOpt;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Stays null on other devices, so users of mHardwareOpt have to check for null first.
        mHardwareOpt = CheckUtils.isSunmiDevice() ? CardReaderStandIn.getInstance() : null;
    }
}
