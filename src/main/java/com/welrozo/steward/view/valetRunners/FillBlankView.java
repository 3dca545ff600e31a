/*
 * Adds to BaseView callbacks for bank verification, adding a card, and a list of BlankTableBean.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.BlankTableBean;
import com.welrozo.steward.view.BaseView;

import java.util.List;

public interface FillBlankView extends BaseView {

    void verifyBankSucceed();

    void addBankCardSucceed();

    void bankTabelSucceed(List<BlankTableBean> list);
}
