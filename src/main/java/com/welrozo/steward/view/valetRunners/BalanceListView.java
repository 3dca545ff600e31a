/*
 * Adds to BaseView one callback that receives IncomeDetailbBean data.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.IncomeDetailbBean;
import com.welrozo.steward.view.BaseView;

public interface BalanceListView extends BaseView {

    void incomeSucceed(IncomeDetailbBean data);
}
