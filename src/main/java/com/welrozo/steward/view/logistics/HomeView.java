/*
 * Adds to BaseView callbacks for logistics and valet count results and a load-finished signal.
 */
package com.welrozo.steward.view.logistics;

import com.welrozo.steward.bean.LogisticsCountBean;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.view.BaseView;

public interface HomeView extends BaseView {

    void batchCountSucceed(LogisticsCountBean countBean);

    void ValetCountSucceed(ValetCountBean countBean);

    void loadfinish();
}
