/*
 * Adds to BaseView callbacks for an upload token string and photo addition.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.view.BaseView;

public interface CameraView extends BaseView {

    void loadQiniuToken(String token);

    void addphotoSucceed();
}
