/*
 * Drives an order from creation to payment and receipt at the counter. It reads the store's
 * carriage fees, creates an order or updates its quote, attaches a payment transaction number,
 * looks up the order and its payment records, marks stock-in and fetches receipt data. Each
 * request builds a map with the stored access token, sends it through addSubscription, reports to
 * CreateOrderView and hides the indicator in onFinish. Prices are sent only after passing through
 * DecimalUtil.multiply.
 */
package com.welrozo.steward.pesenter.valetRunners;

import com.welrozo.steward.base.BasePresenter;
import com.welrozo.steward.bean.MercCityBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.CreateOrderView;

import java.util.HashMap;

import org.json.JSONArray;

public class CreateOrderPesenter extends BasePresenter<CreateOrderView> {

    public CreateOrderPesenter(CreateOrderView mMvpView) {
        attachView(mMvpView);
    }

    /**
     * 获取门店配置运费
     */

    public void cityCarriage() {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap=" + mHashMap.toString());
        addSubscription(apiStores.cityCarriage(Constant.createParameter(mHashMap)), new ApiCallback<MercCityBean>() {
            @Override
            public void onSuccess(MercCityBean data) {
                if (data.getHttpCode() == 200) {
                    // The two fees are added as ints, so a take fee of 5 and a send fee of 8 give
                    // 13. The view receives the result of CheckUtils.isEmptyNumber on that sum,
                    // together with the full store config.
                    int carriage = data.getData().getTakeCarriage() + data.getData().getSendCarriage();
                    mvpView.carriageSucceed(data.getData(), CheckUtils.isEmptyNumber(carriage));
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    /**
     * 现场快速单
     *
     * @param proPriceDesc
     * @param business
     * @param userId
     * @param addressId
     * @param createCnt
     * @param payablePrice
     */
    public void createOrderRuquest(JSONArray proPriceDesc, String business, String userId, String addressId
            , String createCnt, String payablePrice, boolean isFreeCarriage, String userRemark, boolean storage) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("takeAddressId", addressId);
        mHashMap.put("isFreeCarriage", isFreeCarriage ? "0" : "1");// 0 勾选 不另外收运费  1不勾选 另外收
        mHashMap.put("userId", userId);
        mHashMap.put("createCnt", createCnt);
        // business and proPriceDesc are optional. When CheckUtils.isNull reports one as null, its
        // key is left out of the map.
        if (!CheckUtils.isNull(business)) {
            mHashMap.put("business", business);
        }
        if (!CheckUtils.isNull(proPriceDesc)) {
            // Concatenating with "" turns the JSONArray into its JSON text, for example
            // [{"id":1}], which is the form the map carries.
            mHashMap.put("proPriceDesc", proPriceDesc + "");
        }

        // The price is not sent as typed; it goes through DecimalUtil.multiply first.
        mHashMap.put("payablePrice", DecimalUtil.multiply(payablePrice));
        // userRemark is always put in the map, even when it is null or empty. valuationAccurate,
        // by contrast, leaves out an empty remark.
        mHashMap.put("userRemark", userRemark);
        // stockIn is sent as "1" only when storage is true; otherwise the key is absent.
        if (storage) {
            mHashMap.put("stockIn", "1");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Loading starts only after the map is built and just before the request is subscribed.
        mvpView.showLoading();
        L.i("mHashMap=" + mHashMap.toString());
        addSubscription(apiStores.createOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                // With storage set, the indicator is hidden before the view handles the reply.
                // onFinish hides it again either way.
                if (storage) {
                    mvpView.hideLoading();
                }

                if (data.getHttpCode() == 200) {
                    // The reply's data string is passed to createOrderSucceed.
                    mvpView.createOrderSucceed(data.getData());

                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 确认交易单号
     *
     * @param orderId
     * @param tradNo
     */
    public void addTransNo(String orderId, String tradNo, String userRemark) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("orderId", orderId);
        mHashMap.put("transNo", tradNo);
        mHashMap.put("userRemark", userRemark);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap=" + mHashMap.toString());
        mvpView.showLoading();
        addSubscription(apiStores.transNo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                // The view gets back the tradNo that was sent, not a value read from the reply.
                if (data.getHttpCode() == 200) {
                    mvpView.addTransNoSucceed(tradNo);
                }
                // The server message is shown as a toast on every reply, success or not, and
                // showError is never called in this method.
                T.show(data.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 根据单号查询订单信息
     * Id
     *
     * @param orderId
     */
    public void payInfo(String orderId) {
        HashMap mHashMap = new HashMap();
        // The order id goes under the key id here, while addTransNo, tradeOrder and printReceipt
        // send it as orderId.
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap=" + mHashMap.toString());
        mvpView.showLoading();
        addSubscription(apiStores.payInfo(Constant.createParameter(mHashMap)), new ApiCallback<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.OrderInfoSucceed(data.getData());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    /**
     * 单号交易流水
     *
     * @param orderId
     */
    public void tradeOrder(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.tradeOrder(Constant.createParameter(map)), new ApiCallback<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean data) {
                if (data.getHttpCode() == 200) {
                    // A 200 reply with an empty trade list produces no view call apart from
                    // hideLoading in onFinish.
                    if (!CheckUtils.isEmpty(data.getData().getList())) {
                        mvpView.loadtradeOrder(data.getData().getList());
                    }
                } else {

                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 上传精准报价
     *
     * @param orderId
     * @param proPriceDesc
     * @param payablePrice
     */
    public void valuationAccurate(String orderId, String createCnt, JSONArray proPriceDesc, String payablePrice, String userRemak, boolean isFreeCarriage, String mAmendPrice) {
        //createCnt	订单件数
        //proPriceDesc	商品的价格说明
        //payablePrice	金额（订单总金额=各商品的金额+运费）
        //isFreeCarriage	是否包邮 0 为 包邮 ，1 为 不包邮
        //userRemark	（备注）
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        mHashMap.put("id", orderId);
        mHashMap.put("isFreeCarriage", isFreeCarriage ? "0" : "1");
        // userRemak must not be null, because isEmpty is called on it directly. An empty remark
        // leaves the key out of the map.
        if (!userRemak.isEmpty()) {
            mHashMap.put("userRemark", userRemak);
        }
        mHashMap.put("createCnt", createCnt);
        // proPriceDesc gets the same null check and JSON-text conversion as in createOrderRuquest.
        if (!CheckUtils.isNull(proPriceDesc)) {
            mHashMap.put("proPriceDesc", proPriceDesc + "");
        }
        // The total goes through DecimalUtil.multiply, as in createOrderRuquest.
        mHashMap.put("payablePrice", DecimalUtil.multiply(payablePrice));
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap=" + mHashMap.toString());
        mvpView.showLoading();
        addSubscription(apiStores.valuationAccurate(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                if (data.getHttpCode() == 200) {
                    mvpView.valuationSucceed(data.getMsg());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 物品入库(备用)
     *
     * @param orderNo
     * @param proBatchCode
     */
    public void orderStockIn(String orderNo, String proBatchCode) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        // orderNo is sent under the key orderId, and proBatchCode is sent under the key
        // proPriceDesc.
        mHashMap.put("orderId", orderNo);
        mHashMap.put("proPriceDesc", proBatchCode);
        mHashMap.put("accessToken", SaveParamets.getToken());
        L.i("mHashMap" + mHashMap.toString());
        addSubscription(apiStores.orderStockIn(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean data) {
                // The indicator is hidden before the view callback runs, and onFinish hides it
                // again.
                mvpView.hideLoading();
                if (data.getHttpCode() == 200) {
                    mvpView.orderStockInSucceed();
                } else {

                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {

                mvpView.hideLoading();
            }
        });
    }


    /**
     * 根据批次号查询订单 （备用）
     *
     * @param transNo
     */
    public void queryBatchCode(int transNo) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("batchCode ", transNo);

    }


    /**
     * 打印小票
     */

    public void printReceipt(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> map = new HashMap<>();

        // The map holds only the order id and the token; the receipt content comes back as the
        // ReceiptBean's data.
        map.put("orderId", orderId);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.printReceipt(Constant.createParameter(map)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean data) {
                // hideLoading runs first, so loadReceipt and showError are called after the
                // indicator is gone.
                mvpView.hideLoading();
                if (data.getHttpCode() == 200) {
                    mvpView.loadReceipt(data.getData());
                } else {
                    mvpView.showError(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
