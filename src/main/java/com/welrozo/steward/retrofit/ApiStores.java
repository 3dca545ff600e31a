/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: a Retrofit instance turns each
 * method into a call whose relative path is resolved against a base URL. Because the return type
 * is rx.Observable, an RxJava 1 call adapter makes each call a cold Observable that sends its
 * request only once subscribed. Nearly every method is a form-encoded POST that takes its whole
 * body from one string map, so callers choose the field names and values. The reply is converted
 * to the bean named in the Observable, while ResponseBody methods hand back the unparsed body,
 * which the caller must close.
 */
package com.welrozo.steward.retrofit;

import com.welrozo.steward.bean.AddClothingItem;
import com.welrozo.steward.bean.AddressListBean;
import com.welrozo.steward.bean.BalanceBean;
import com.welrozo.steward.bean.BankCardListBena;
import com.welrozo.steward.bean.BlankTableBean;
import com.welrozo.steward.bean.CameraTokenBean;
import com.welrozo.steward.bean.Coupons;
import com.welrozo.steward.bean.EnterFactoryBean;
import com.welrozo.steward.bean.IncomeDetailbBean;
import com.welrozo.steward.bean.LoginBean;
import com.welrozo.steward.bean.LogisticsCountBean;
import com.welrozo.steward.bean.MercCityBean;
import com.welrozo.steward.bean.MyEarningBean;
import com.welrozo.steward.bean.MyMessageBean;
import com.welrozo.steward.bean.OrderDetailBean;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.bean.PersonalCenterBean;
import com.welrozo.steward.bean.ProductListBean;
import com.welrozo.steward.bean.ProductRelImgBean;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.ReceiveOrderBean;
import com.welrozo.steward.bean.ScanCodeBean;
import com.welrozo.steward.bean.ScanCodeTabBean;
import com.welrozo.steward.bean.SearchUserBean;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.bean.TodayEarningBean;
import com.welrozo.steward.bean.TradeOrderBean;
import com.welrozo.steward.bean.UserInfoCard;
import com.welrozo.steward.bean.ValetCountBean;
import com.welrozo.steward.bean.VerifysBean;
import com.welrozo.steward.bean.VipCardListBean;
import com.welrozo.steward.bean.WaitingOrderBean;
import com.welrozo.steward.bean.businessWholeBean;
import com.welrozo.steward.bean.serviceTimeBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiStores {
    //链接正式服务器
    String API_SERVER_URL = "https://api.laundry.example/";
    //登录
    @FormUrlEncoded
    @POST("wk/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    //读取广告图片
    @GET("adat/sk/{cityId}.html")
    Observable<ResponseBody> loadDataByRetrofitRxjava(@Path("cityId") String cityId);

    //获取验证码
    @FormUrlEncoded
    @POST("wk/sms/register")
    Observable<StringBean> testGetCode(@FieldMap Map<String, String> map);

    //其他支付
    @FormUrlEncoded
    @POST("wk/tradePay/otherPay")
    Observable<BalanceBean> otherPay(@FieldMap Map<String, String> map);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("wk/tradeWallet/add")
    Observable<StringBean> addBankCard(@FieldMap Map<String, String> map);

    /**
     * 获取绑定的银行卡列表
     */
    @FormUrlEncoded
    @POST("wk/tradeWallet/list")
    Observable<BankCardListBena> tradeWalletlist(@FieldMap Map<String, String> map);

    //获取银行卡标表
    @FormUrlEncoded
    @POST("wk/dic/bank")
    Observable<BlankTableBean> bankTabel(@FieldMap Map<String, String> map);

    //获取全部业务
    @FormUrlEncoded
    @POST("wk/business/whole")
    Observable<businessWholeBean> businessWhole(@FieldMap Map<String, String> map);

    //重置密码
    @FormUrlEncoded
    @POST("wk/resetPassword")
    Observable<StringBean> resetPassword(@FieldMap Map<String, String> map);

    //验证银行卡
    @FormUrlEncoded
    @POST("wk/sms/verifyBank")
    Observable<StringBean> verifyBank(@FieldMap Map<String, String> map);

    //验证账号
    @FormUrlEncoded
    @POST("wk/verifyAccount")
    Observable<VerifysBean> verifyAccount(@FieldMap Map<String, String> map);

    //进入工厂，未接车
    @FormUrlEncoded
    @POST("wk/batchIn/waiting/list")
    Observable<EnterFactoryBean> enterFactoryNotTake(@FieldMap Map<String, String> map);

    //进入工厂，在途
    @FormUrlEncoded
    @POST("wk/batchIn/sending/list")
    Observable<EnterFactoryBean> sendFactoryNotTake(@FieldMap Map<String, String> map);

    //进入工厂，到达
    @FormUrlEncoded
    @POST("wk/batchIn/reach/list")
    Observable<EnterFactoryBean> arriveFactoryN(@FieldMap Map<String, String> map);

    //出工厂，未接车
    @FormUrlEncoded
    @POST("wk/batchOut/waiting/list")
    Observable<EnterFactoryBean> batchOutWaiting(@FieldMap Map<String, String> map);

    //出工厂，在途
    @FormUrlEncoded
    @POST("wk/batchOut/sending/list")
    Observable<EnterFactoryBean> sendingStore(@FieldMap Map<String, String> map);

    //出工厂，到达--到店
    @FormUrlEncoded
    @POST("wk/batchOut/reach/list")
    Observable<EnterFactoryBean> arriveStore(@FieldMap Map<String, String> map);

    //进入工厂，扫码接车
    @FormUrlEncoded
    @POST("wk/batchIn/receive")
    Observable<StringBean> receive(@FieldMap Map<String, String> map);

    //获取图片upToken
    @FormUrlEncoded
    @POST("wk/attachment/qiniu/token")
    Observable<CameraTokenBean> qiniutoken(@FieldMap Map<String, String> map);

    //进入工厂，继续扫码接车，批次码
    @FormUrlEncoded
    @POST("wk/batchIn/scanCode")
    Observable<ScanCodeBean> scanCode(@FieldMap Map<String, String> map);

    //获取客服电话
    @FormUrlEncoded
    @POST("wk/worker/serviceTel")
    Observable<ResponseBody> serviceTel(@FieldMap Map<String, String> map);

    //获取推广码
    @FormUrlEncoded
    @POST("wk/worker/spreadCode")
    Observable<ResponseBody> spreadCode(@FieldMap Map<String, String> map);

    //查看发展信息
    @FormUrlEncoded
    @POST("wk/workerFans/list")
    Observable<ResponseBody> workerFans(@FieldMap Map<String, String> map);

    /**
     * 员工详情
     */
    @FormUrlEncoded
    @POST("wk/worker/detail")
    Observable<PersonalCenterBean> workerdetail(@FieldMap Map<String, String> map);

    /**
     * 上线
     */
    @FormUrlEncoded
    @POST("wk/worker/onLine")
    Observable<StringBean> onLine(@FieldMap Map<String, String> map);

    /**
     * 休息
     */
    @FormUrlEncoded
    @POST("wk/worker/rest")
    Observable<StringBean> rest(@FieldMap Map<String, String> map);

    /**
     * 获取价格表
     */
    @FormUrlEncoded
    @POST("wk/business/price/list")
    Observable<ShoppingBean> pricelist(@FieldMap Map<String, String> map);


    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("wk/order/add")
    Observable<StringBean> createOrder(@FieldMap Map<String, String> map);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("wk/logout")
    Observable<StringBean> logout(@FieldMap Map<String, String> map);

    /**
     * 隐藏消息
     */
    @FormUrlEncoded
    @POST("wk/pushMsgWork/hide")
    Observable<ResponseBody> hide(@FieldMap Map<String, String> map);

    /**
     * 获取服务时间列表
     */
    @FormUrlEncoded
    @POST("wk/serviceTime/list")
    Observable<serviceTimeBean> serviceTime(@FieldMap Map<String, String> map);


    /**
     * 获取会员卡列表
     */
    @FormUrlEncoded
    @POST("wk/userCard/list")
    Observable<VipCardListBean> userCard(@FieldMap Map<String, String> map);


    /**
     * 买单支付----------------微信微支付
     */
    @FormUrlEncoded
    @POST("wk/tradePay/wxMicroPay")
    Observable<StringBean> wxMicroPay(@FieldMap Map<String, String> map);


    /**
     * 买单支付----------微信统一下单
     */
    @FormUrlEncoded
    @POST("wk/tradePay/wxUnifiedOrder")
    Observable<BalanceBean> wxUnifiedOrder(@FieldMap Map<String, String> map);


    /**
     * 买单支付---------支付宝小额支付
     */
    @FormUrlEncoded
    @POST("wk/tradePay/aliMicroPay")
    Observable<StringBean> aliMicroPay(@FieldMap Map<String, String> map);


    /**
     * 买单支付----------支付宝統一下單
     */
    @FormUrlEncoded
    @POST("wk/tradePay/aliUnifiedOrder")
    Observable<BalanceBean> aliUnifiedOrder(@FieldMap Map<String, String> map);


    /**
     * 门店接收批次或订单
     */
    @FormUrlEncoded
    @POST("wk/batchOut/store/receive")
    Observable<ResponseBody> queryBatchOrGrderCode(@FieldMap Map<String, String> map);


    /**
     * 获取地址列表
     */
    @FormUrlEncoded
    @POST("wk/address/list")
    Observable<AddressListBean> addresslist(@FieldMap Map<String, String> map);


    /**
     * 修改订单物流信息
     */
    @FormUrlEncoded
    @POST("wk/order/add/transNo")
    Observable<StringBean> addtransNo(@FieldMap Map<String, String> map);


    /**
     * 获取员工菜单统计
     */
    @FormUrlEncoded
    @POST("wk/workerMenu/count/list")
    Observable<LogisticsCountBean> batchCount(@FieldMap Map<String, String> map);


    /**
     * 提交订单物流单号
     */
    @FormUrlEncoded
    @POST("wk/order/add/transNo")
    Observable<StringBean> transNo(@FieldMap Map<String, String> map);


    /**
     * 接取订单
     */
    @FormUrlEncoded
    @POST("wk/order/receiving")
    Observable<StringBean> receiving(@FieldMap Map<String, String> map);

    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("wk/address/add")
    Observable<SearchUserBean.AddressListBean> addressAdd(@FieldMap Map<String, String> map);

    /**
     * 订单派件------------------------------------------
     */
    @FormUrlEncoded
    @POST("wk/order/receiving/send")
    Observable<StringBean> receivingSend(@FieldMap Map<String, String> map);


    /**
     * 订单提醒消息
     */
    @FormUrlEncoded
    @POST("wk/pushMsgWork/app/list")
    Observable<MyMessageBean> pushMsgWork(@FieldMap Map<String, String> map);


    /**
     * 全部已读 ---------------------
     */
    @FormUrlEncoded
    @POST("wk/pushMsgWork/readAll")
    Observable<StringBean> readAll(@FieldMap Map<String, String> map);


    /**
     * 读单条
     */
    @FormUrlEncoded
    @POST("wk/pushMsgWork/read")
    Observable<StringBean> pushMsgWorkRead(@FieldMap Map<String, String> map);

    /**
     * 获取用户卡片信息
     */
    @FormUrlEncoded
    @POST("wk/userInfo/card")
    Observable<UserInfoCard> userInfoCard(@FieldMap Map<String, String> map);

    /**
     * 添加用户信息
     */
    @FormUrlEncoded
    @POST("wk/userInfo/add")
    Observable<StringBean> userInfoAdd(@FieldMap Map<String, String> map);

    /**
     * 获取订单商品列表
     */
    @FormUrlEncoded
    @POST("wk/orderProduct/list")
    Observable<ProductListBean> orderProductList(@FieldMap Map<String, String> map);

    /**
     * 添加图片
     */
    @FormUrlEncoded
    @POST("wk/orderProductRelImg/batchAdd")
    Observable<StringBean> addroductRelImg(@FieldMap Map<String, String> map);

    /**
     * 获取商品关联图片列表
     */
    @FormUrlEncoded
    @POST("wk/orderProductRelImg/list")
    Observable<ProductRelImgBean> productlist(@FieldMap Map<String, String> map);

    /**
     * 商品品牌查询
     */
    @FormUrlEncoded
    @POST("wk/productBrand/list")
    Observable<AddClothingItem> productBrand(@FieldMap Map<String, String> map);

    /**
     * Parses into the same AddClothingItem bean as productBrand. A change to that bean changes how
     * brand, color, info, effect, flaw, service, annex, productBusiness and productAddService
     * replies are all read.
     */
    @FormUrlEncoded
    @POST("wk/productColor/list")
    Observable<AddClothingItem> productColor(@FieldMap Map<String, String> map);

    /**
     * Each call returns a new Observable. Nothing is sent until it is subscribed, and subscribing
     * to the same Observable twice sends the request twice.
     */
    @FormUrlEncoded
    @POST("wk/productInfo/list")
    Observable<AddClothingItem> productInfo(@FieldMap Map<String, String> map);

    /**
     * The Observable is typed with the bean itself rather than Response or Result, so a network
     * failure or a non-2xx status reaches the subscriber's onError (the latter as an
     * HttpException) instead of being emitted as a value.
     */
    @FormUrlEncoded
    @POST("wk/productEffect/list")
    Observable<AddClothingItem> productEffect(@FieldMap Map<String, String> map);

    /**
     * Retrofit form-encodes each key and value itself, so callers pass raw strings. This differs
     * from AssembleTool.assembleUrl, which encodes values by hand into a query string.
     */
    @FormUrlEncoded
    @POST("wk/productFlaw/list")
    Observable<AddClothingItem> productFlaw(@FieldMap Map<String, String> map);

    /**
     * Distinct from productAddService: this posts to wk/productService/list and that one to
     * wk/productAddService/list, though both replies are parsed as AddClothingItem.
     */
    @FormUrlEncoded
    @POST("wk/productService/list")
    Observable<AddClothingItem> productService(@FieldMap Map<String, String> map);

    /**
     * No scheduler is fixed here. The thread the request runs on and the thread results arrive on
     * depend on the call adapter and on subscribeOn/observeOn at the call site.
     */
    @FormUrlEncoded
    @POST("wk/productAnnex/list")
    Observable<AddClothingItem> productAnnex(@FieldMap Map<String, String> map);

    /**
     * Posts to wk/userInfo/add, the same endpoint and result type as userInfoAdd, so a change to
     * that path must be made in both methods.
     */
    @FormUrlEncoded
    @POST("wk/userInfo/add")
    Observable<StringBean> addUserInfo(@FieldMap Map<String, String> map);

    /**
     * Posts to wk/workerLocus/android/add and reads the reply as StringBean. The interface fixes
     * only the path, so every field sent comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("wk/workerLocus/android/add")
    Observable<StringBean> addYWGPS(@FieldMap Map<String, String> map);

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("wk/userRecharge/wxRecharge")
    Observable<BalanceBean> wxRecharge(@FieldMap Map<String, String> map);

    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("wk/userRecharge/aliRecharge")
    Observable<BalanceBean> aliRecharge(@FieldMap Map<String, String> map);


    /**
     * 查询订单支付状态
     */
    @FormUrlEncoded
    @POST("wk/tradePay/queryStatusBySeq")
    Observable<BalanceBean> queryStatusBySeq(@FieldMap Map<String, String> map);


    /**
     * 查询账户余额
     */
    @FormUrlEncoded
    @POST("wk/userExt/balance")
    Observable<BalanceBean> userExtbalance(@FieldMap Map<String, String> map);

    /**
     * 银联支付
     */
    @FormUrlEncoded
    @POST("wk/tradePay/unionPay")
    Observable<BalanceBean> unionPay(@FieldMap Map<String, String> map);


    /**
     * 查询可用的优惠卡劵列表
     */
    @FormUrlEncoded
    @POST("wk/couponInfo/orderList")
    Observable<Coupons> couponList(@FieldMap Map<String, String> map);

    /**
     * 使用优惠卡劵
     */
    @FormUrlEncoded
    @POST("wk/couponInfo/use")
    Observable<StringBean> userCouponInfo(@FieldMap Map<String, String> map);

    /**
     * 使优惠卡劵作废
     */
    @FormUrlEncoded
    @POST("wk/couponInfo/unused")
    Observable<StringBean> canCouponInfo(@FieldMap Map<String, String> map);

    /**
     * 解锁订单
     */
    @FormUrlEncoded
    @POST("wk/tradePay/unlockOrder")
    Observable<StringBean> unlockOrder(@FieldMap Map<String, String> map);

    /**
     * 确认支付
     */
    @FormUrlEncoded
    @POST("wk/tradePay/confirmPay")
    Observable<BalanceBean> confirmPay(@FieldMap Map<String, String> map);


    /**
     * 精确计价
     */
    @FormUrlEncoded
    @POST("wk/order/valuation/accurate")
    Observable<StringBean> valuationAccurate(@FieldMap Map<String, String> map);


    /**
     * 已完成订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/complete/list")
    Observable<WaitingOrderBean> complete(@FieldMap Map<String, String> map);


    /**
     * 获取城市运费
     */
    @FormUrlEncoded
    @POST("wk/city/carriage")
    Observable<MercCityBean> cityCarriage(@FieldMap Map<String, String> map);


    /**
     * 待入店订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/toStore/list")
    Observable<WaitingOrderBean> mating(@FieldMap Map<String, String> map);


    /**
     * 简单计价
     */
    @FormUrlEncoded
    @POST("wk/order/valuation/simple")
    Observable<StringBean> valuation(@FieldMap Map<String, String> map);



    /**
     * 待处理订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/wait/list")
    Observable<WaitingOrderBean> waitOrder(@FieldMap Map<String, String> map);


    /**
     * 待签收订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/waitSign/list")
    Observable<WaitingOrderBean> waitSend(@FieldMap Map<String, String> map);

    /**
     * 待取件订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/waitTake/list")
    Observable<WaitingOrderBean> waitTake(@FieldMap Map<String, String> map);


    /**
     * 订单支付信息
     */
    @FormUrlEncoded
    @POST("wk/order/payInfo")
    Observable<OrderInfoBean> payInfo(@FieldMap Map<String, String> map);


    /**
     * 订单信息
     */
    @FormUrlEncoded
    @POST("wk/order/info")
    Observable<ResponseBody> orderInfo(@FieldMap Map<String, String> map);


    /**
     * 门店列表
     */
    @FormUrlEncoded
    @POST("wk/store/list")
    Observable<StoreBean> storelist(@FieldMap Map<String, String> map);


    /**
     * 订单入库
     */
    @FormUrlEncoded
    @POST("wk/order/stockIn")
    Observable<StringBean> orderStockIn(@FieldMap Map<String, String> map);

    /**
     * 订单出厂
     */
    @FormUrlEncoded
    @POST("wk/order/factoryOut")
    Observable<StringBean> orderfactoryOutReceive(@FieldMap Map<String, String> map);

    /**
     * 按关键字查询用户
     */
    @FormUrlEncoded
    @POST("wk/userInfo/queryKeyword")
    Observable<SearchUserBean> queryKeywordUse(@FieldMap Map<String, String> map);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("wk/order/detail")
    Observable<OrderDetailBean> orderDetail(@FieldMap Map<String, String> map);


    /**
     * 打印订单小票
     */
    @FormUrlEncoded
    @POST("wk/print/order/detail")
    Observable<ReceiptBean> printReceipt(@FieldMap Map<String, String> map);


    /**
     * 员工操作订单记录列表
     */
    @FormUrlEncoded
    @POST("wk/logWorkerOprOrder/list")
    Observable<ScanCodeTabBean> logWorkerOprOrder(@FieldMap Map<String, String> map);

    /**
     * 交易订单列表
     */
    @FormUrlEncoded
    @POST("wk/tradeOrder/list")
    Observable<TradeOrderBean> tradeOrder(@FieldMap Map<String, String> map);


    /**
     * 修改订单金额modifyPrice
     */
    @FormUrlEncoded
    @POST("wk/order/modifyPrice")
    Observable<StringBean> storageModifyPrice(@FieldMap Map<String, String> map);


    /**
     * 修改订单价格
     */
    @FormUrlEncoded
    @POST("wk/order/modify/price")
    Observable<StringBean> modifyPrice(@FieldMap Map<String, String> map);


    /**
     * 拒单
     */
    @FormUrlEncoded
    @POST("wk/order/reject")
    Observable<StringBean> reject(@FieldMap Map<String, String> map);


    /**
     * 复制入库
     */
    @FormUrlEncoded
    @POST("wk/stockIn/copy")
    Observable<StringBean> copy(@FieldMap Map<String, String> map);


    /**
     * 完成入库
     */
    @FormUrlEncoded
    @POST("wk/stockIn/finish")
    Observable<StringBean> stockInfinish(@FieldMap Map<String, String> map);


    /**
     * 匹配订单号
     */
    @FormUrlEncoded
    @POST("wk/stockIn/queryOrder")
    Observable<StorageListBean> queryOrder(@FieldMap Map<String, String> map);

    /**
     * 匹配编码
     */
    @FormUrlEncoded
    @POST("wk/stockIn/queryCode")
    Observable<StorageListBean> queryCode(@FieldMap Map<String, String> map);


    /**
     * 提交入库信息 finish
     */
    @FormUrlEncoded
    @POST("wk/stockIn/add")
    Observable<StringBean> finishstockIn(@FieldMap Map<String, String> map);


    /**
     * 签字接口
     */
    @FormUrlEncoded
    @POST("wk/order/sign")
    Observable<StringBean> signParcel(@FieldMap Map<String, String> map);

    /**
     * 签名
     */
    @FormUrlEncoded
    @POST("wk/sign")
    Observable<ResponseBody> sign(@FieldMap Map<String, String> map);

    /**
     * 扫码修改订单状态----------------------
     */
    @FormUrlEncoded
    @POST("wk/order/receiving/scancode")
    Observable<StringBean> scancode(@FieldMap Map<String, String> map);

    /**
     * 获取业务商品列表
     */
    @FormUrlEncoded
    @POST("wk/productBusiness/list")
    Observable<AddClothingItem> project(@FieldMap Map<String, String> map);


    /**
     * 按手机号查询用户
     */
    @FormUrlEncoded
    @POST("wk/userInfo/queryPhone")
    Observable<SearchUserBean> queryKeyword(@FieldMap Map<String, String> map);


    /**
     * 增值服务列表
     */
    @FormUrlEncoded
    @POST("wk/productAddService/list")//增加服务
    Observable<AddClothingItem> productAddService(@FieldMap Map<String, String> map);


    /**
     * 收益汇总
     */
    @FormUrlEncoded
    @POST("wk/profitDetail/income")
    Observable<MyEarningBean> balanceIncome(@FieldMap Map<String, String> map);


    /**
     * 当日收益
     */
    @FormUrlEncoded
    @POST("wk/profitDetail/income/day")
    Observable<TodayEarningBean> dayIncome(@FieldMap Map<String, String> map);


    /**
     * 收益列表
     */
    @FormUrlEncoded
    @POST("wk/profitDetail/list")
    Observable<IncomeDetailbBean> incomeDetail(@FieldMap Map<String, String> map);


    /**
     * 月度收益
     */
    @FormUrlEncoded
    @POST("wk/profitDetail/income/month")
    Observable<TodayEarningBean> monthIncome(@FieldMap Map<String, String> map);

    /**
     * 月度收益明细
     */
    @FormUrlEncoded
    @POST("wk/profitDetail/month/list")
    Observable<IncomeDetailbBean> monthlist(@FieldMap Map<String, String> map);


    /**
     * 申请交易审核
     */
    @FormUrlEncoded
    @POST("wk/tradeAudit/apply")
    Observable<StringBean> tradeAuditapply(@FieldMap Map<String, String> map);


    /**
     * 绑定卡片
     */
    @FormUrlEncoded
    @POST("wk/userInfo/cardBinding")
    Observable<StringBean> cardBinding(@FieldMap Map<String, String> map);


    /**
     * 出工厂，接车
     */
    @FormUrlEncoded
    @POST("wk/batchOut/receive")
    Observable<StringBean> batchOutReceive(@FieldMap Map<String, String> map);


    /**
     * 配货接口
     */
    @FormUrlEncoded
    @POST("wk/order/factoryOutWithAlert")
    Observable<ReceiveOrderBean> factoryOutWithAlert(@FieldMap Map<String, String> map);


    /**
     * 绑定指派单号
     */
    @FormUrlEncoded
    @POST("wk/orderProduct/bindCode")
    Observable<StringBean> bindCode(@FieldMap Map<String, String> map);


    /**
     * 出件接口
     */
    @FormUrlEncoded
    @POST("wk/batchOut/scanCode")
    Observable<ScanCodeBean> batchOutscanCode(@FieldMap Map<String, String> map);

    /**
     * 配货员接单
     */
    @FormUrlEncoded
    @POST("wk/order/factoryInWithAlert")
    Observable<ReceiveOrderBean> factoryInWithAlert(@FieldMap Map<String, String> map);

    /**
     * 入厂订单，到达
     */
    @FormUrlEncoded
    @POST("wk/order/factoryIn/reach/list")
    Observable<EnterFactoryBean> reachFactoryIn(@FieldMap Map<String, String> map);

    /**
     * 入厂订单，在途
     */
    @FormUrlEncoded
    @POST("wk/order/factoryIn/sending/list")
    Observable<EnterFactoryBean> sendingList(@FieldMap Map<String, String> map);

    /**
     * 出厂订单，到达
     */
    @FormUrlEncoded
    @POST("wk/order/factoryOut/reach/list")
    Observable<EnterFactoryBean> factoryOutOrdid(@FieldMap Map<String, String> map);

    /**
     * 出厂订单，在途
     */
    @FormUrlEncoded
    @POST("wk/order/factoryOut/sending/list")
    Observable<EnterFactoryBean> sendingOrderlist(@FieldMap Map<String, String> map);

    /**
     * 出厂订单扫码
     */
    @FormUrlEncoded
    @POST("wk/order/factoryOut/scanCode")
    Observable<ScanCodeBean> OutOrdidsCanCode(@FieldMap Map<String, String> map);

    /**
     * 开始配货
     */
    @FormUrlEncoded
    @POST("wk/order/factoryIn")
    Observable<StringBean> sureFactoryIn(@FieldMap Map<String, String> map);

    /**
     * 扫码配货
     */
    @FormUrlEncoded
    @POST("wk/order/factoryIn/scanCode")
    Observable<ScanCodeBean> factoryInScanCode(@FieldMap Map<String, String> map);

    /**
     * "/wk/logWorkerOprOrder/deleteByOprType"入库操作列表详情删除单号
     */
    @FormUrlEncoded
    @POST("wk/logWorkerOprOrder/deleteByOprType")
    Observable<StringBean> deleteByOprType(@FieldMap Map<String, String> map);

    /**
     * "/wk/orderProductRelImg/delete"删除对应的图片
     */
    @FormUrlEncoded
    @POST("wk/orderProductRelImg/delete")
    Observable<StringBean> deleteRelImg(@FieldMap Map<String, String> map);

    /**
     * 更新入库信息
     */
    @FormUrlEncoded
    @POST("wk/stockIn/update")
    Observable<StringBean> stockInUpdate(@FieldMap Map<String, String> map);

    /**
     * 删除入库信息
     */
    @FormUrlEncoded
    @POST("wk/stockIn/delete")
    Observable<StringBean> delete(@FieldMap Map<String, String> map);

    /**
     * 接取中订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/receiving/list")
    Observable<WaitingOrderBean> receiveNoTake(@FieldMap Map<String, String> map);

    /**
     * 已签收订单列表
     */
    @FormUrlEncoded
    @POST("wk/order/received/list")
    Observable<WaitingOrderBean> received(@FieldMap Map<String, String> map);

    /**
     * 门店预约下单
     */
    @FormUrlEncoded
    @POST("wk/order/addBook")
    Observable<OrderInfoBean> storeCreateOrder(@FieldMap Map<String, String> map);

    /**
     * 订单统计
     */
    @FormUrlEncoded
    @POST("wk/order/count/list")
    Observable<ValetCountBean> takeCount(@FieldMap Map<String, String> map);

}
