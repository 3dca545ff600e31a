/*
 * Adds to BaseView a single no-argument logout callback.
 */
package com.welrozo.steward.view.logistics;

import com.welrozo.steward.view.BaseView;

public interface SettingView extends BaseView {

    void logoutSucceed();
}
