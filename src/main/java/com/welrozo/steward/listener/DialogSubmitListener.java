/*
 * Callback a dialog invokes on submit, passing an int id and an untyped payload.
 */
package com.welrozo.steward.listener;

/**
 * 弹框提交回调
 */
public interface DialogSubmitListener {
    void onSubmitClick(int id, Object data);
}
