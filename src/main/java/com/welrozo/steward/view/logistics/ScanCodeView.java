/*
 * Adds to BaseView callbacks for a scan result, loads, deletes, and the receive outcome; the
 * failure callback also carries a sound flag.
 */
package com.welrozo.steward.view.logistics;

import com.welrozo.steward.bean.ScanCodeTabBean;
import com.welrozo.steward.view.BaseView;

public interface ScanCodeView extends BaseView {

    void scanCodeSucceed(ScanCodeTabBean bean);

    void loadSucceed();

    void deleteByOprSucceed();

    void receiveFail(boolean playSound, String msg);

    void receiveSuccceed();

    void receiveFinish();
}
