package com.welrozo.steward.view;

/**
 * What every presenter may call on its view. MvpFragment implements these once for all screens.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);
}
