/*
 * Adds to BaseView callbacks for card binding and for lookups by keyword and by phone.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.view.BaseView;

public interface ClientView extends BaseView {

    void cardBindingSucceed(String cardNo);

    void queryKeyword(UserInfoCard userInfoCard);

    void queryPhoneSucced(SearchUserBean searchUserBean);
}
