/*
 * Adds to BaseView callbacks for the storage order query, stock-in, receipt, code, item deletion,
 * pay info, and a modified price.
 */
package com.welrozo.steward.view.valetRunners;

import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.view.BaseView;

public interface StorageListView extends BaseView {

    void queryOrderSuccceed(StorageListBean bean);

    void queryOrderFinish();

    void stockInfinishSucceed();

    void loadReceipt(ReceiptBean bean);

    void codeSucceed();

    /**
     * Receives the deleted item itself, so the screen can remove that entry without reloading.
     */
    void deleteSucceed(StorageListBean.ProListBean bean);

    void payOrderInfoData(OrderInfoBean payOrderInfoData);

    void storageModifyPrice(String price);
}
