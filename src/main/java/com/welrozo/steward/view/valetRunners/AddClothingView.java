/*
 * Adds to BaseView callbacks for a list of AddClothingItem, or an error message.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.AddClothingItem;
import com.welrozo.steward.view.BaseView;

import java.util.List;

public interface AddClothingView extends BaseView {

    void getProjectSuccess(List<AddClothingItem> list);

    void loadFail(String errorMsg);
}
