/*
 * Adds to BaseView callbacks for an EnterFactoryBean result and load completion.
 */
package com.welrozo.steward.view.logistics;

import com.welrozo.steward.bean.EnterFactoryBean;
import com.welrozo.steward.view.BaseView;

public interface EnterFactoryView extends BaseView {

    void enterFactorySucceed(EnterFactoryBean bean);

    void loadfinish();
}
