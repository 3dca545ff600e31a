/*
 * Adds to BaseView a single callback that receives PersonalCenterBean data.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.PersonalCenterBean;
import com.welrozo.steward.view.BaseView;

public interface PersonalCenterView extends BaseView {

    void useInfoSucceed(PersonalCenterBean data);
}
