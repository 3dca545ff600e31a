/*
 * Adds to BaseView callbacks for the verify code and user creation.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.view.BaseView;

public interface BuildUserView extends BaseView {

    void loadVerifyCode();

    void userInfoAddSucceed(String msg);
}
