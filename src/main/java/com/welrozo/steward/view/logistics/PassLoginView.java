/*
 * Adds to BaseView a single callback that receives a LoginBean.
 */
package com.welrozo.steward.view.logistics;

import com.welrozo.steward.bean.LoginBean;
import com.welrozo.steward.view.BaseView;

public interface PassLoginView extends BaseView {

    void loadloginSucceed(LoginBean loginBean);
}
