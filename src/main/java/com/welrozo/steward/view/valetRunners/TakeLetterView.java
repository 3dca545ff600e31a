package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.view.BaseView;

public interface TakeLetterView extends BaseView {

    void receiveNoTakeSucceed(WaitingOrderBean response);

    void modifyPrice(String modifyPrice, String message);

    void loadfinish();

    void receivingSucceed(WaitingOrderBean.ListBean data, String message);
}
