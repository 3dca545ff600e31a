// Stands in for the data store of the app's backend at ApiStores.API_SERVER_URL: the in-memory
// state of BackendServer, seeded from the class-path resource /backend/seed.json.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class State {

    /** Order life cycle, in order. Logistics lists compare positions in this list. */
    static final List<String> STAGES = Arrays.asList(
            "WAIT",                 // new order, no runner yet
            "TAKE_RECEIVE",         // runner accepted, not yet picked up from the customer
            "TAKE_RECEIVED",        // picked up from the customer
            "FACTORY_IN_SENDING",   // on the way to the factory
            "FACTORY_IN_REACH",     // in the factory
            "FACTORY_OUT_SENDING",  // left the factory, on the way to the store
            "FACTORY_OUT_REACH",    // back at the store
            "SEND_RECEIVE",         // runner to take it from the store to the customer
            "SEND_RECEIVED",        // runner has it, waiting for the customer's signature
            "COMPLETE");

    static class Worker {
        int id;
        String account;
        String password;   // md5(plain), lower-case hex
        String name;
        String phone;
        String headImg;
        String alias;
        int role;          // 13 = logistics staff
        boolean onLine;    // valet runner taking new orders (wk/worker/onLine)
    }

    static class Store {
        int id;
        String name;
        String tel;
        String address;
    }

    static class Address {
        String id;
        String name;
        String phone;
        String regionalId;
        String regionalDesc;
        String desc;
        int def;
    }

    static class Customer {
        String id;
        String name;
        String phone;
        String sex;
        String birthday;
        int balance;
        int point;
        int cardId;
        String cardNo;
        String rfidNo;
        String groupCardName;    // group (U) card paying for the member, none when null
        int groupCardBalance;
        int groupCardPayRatio;   // percent of the order the group card pays
        List<Address> addressList;
    }

    /** A physical member (RFID) card; userId empty while unbound. */
    static class RfidCard {
        int id;
        String rfidNo;
        String rfidSecret;
        int cardId;
        String attr;
        String userId;
    }

    /** A tag of the cashier's other payments (美团, 大众点评, ...). */
    static class PaySign {
        String val;
        String showName;
        String name;
    }

    /** Carriage of the runners' city, in cents: taking from and sending back to the customer. */
    static class CityCarriage {
        String cityName;
        int takeCarriage;
        int sendCarriage;
    }

    static class MemberCard {
        int id;
        String name;
        int discount;
        int price;
    }

    static class BusinessType {
        String id;
        String businessId;
        String name;
    }

    static class Business {
        String id;
        String name;
        List<BusinessType> typeList;
    }

    static class Price {
        String id;
        String businessId;
        String typeId;
        String name;
        int price;
        String unitText;
        String firstWord;
    }

    /** A bag into the factory (batch in) or a batch out of it; state SENDING or REACH. */
    static class Batch {
        int id;
        String code;
        int storeId;
        String state;
        long createTime;
        long logisticsWorkTime;
        long reachTime;
    }

    static class Order {
        String id;
        String orderNo;
        String userId;
        int storeId;
        int workerId;
        String state;
        int productCnt;
        int annexCnt;
        String transNo;
        String factoryTransNo;
        int priority;
        boolean locked;
        boolean payStatus;
        int payablePrice;
        int paymentPrice;
        List<Integer> rejectedBy;  // runners who refused this new order (wk/order/reject)
        String business;
        String userRemark;
        String takeDate;
        String takeTimeStart;
        String takeTimeEnd;
        String takeAddressId;
        int batchInId;
        int batchOutId;
        long createTime;
        long takeTime;
        long factoryInTime;
        long factoryWorkTime;
        long factoryOutTime;
        long storeWorkTime;
        long completeTime;     // COMPLETE: when the customer signed; earnings count from it
        String proPriceDesc;   // garments: JSON array of the app's StringBean
        int carriage;
        // stock-in (StockRoutes)
        boolean stockedIn;
        int modifyPrice = -1;  // fen; -1: total not changed by hand
        int createCnt;
        int takeMode;
        int sendMode;
        String sendDate;
        String sendAddressId;
        String remark;
        String cpnRelId;       // coupon chosen for the order (PayRoutes)
        String paySeq;         // the QR payment holding the lock (PayRoutes)
        String payChannel;     // what paid the rest beyond balance and group card: 现金, 银联, 微信, 支付宝 or a paySign's name
        int balancePaid;       // fen paid from the member's balance
        int cardPaid;          // fen paid by the group card
    }

    /** A member's coupon (PayRoutes); orderId is set once it paid an order. */
    static class Coupon {
        String id;
        String userId;
        String name;
        String couponRuleName;
        int amount;
        int fullAmount;
        long timeStart;
        long timeEnd;
        String orderId;
    }

    /** A QR payment or recharge waiting for its payer (PayRoutes); status -1 failed, 0 waiting, 1 paid. */
    static class Payment {
        String seq;
        String orderId;      // an order payment, or
        String userId;       // a member's recharge
        String channel;
        int amount;
        int balance;
        boolean groupCard;
        String cpnRelId;
        int status;
    }

    /** A garment stocked into an order (StockRoutes); money in fen. */
    static class Garment {
        int id;
        String orderId;
        int no;
        String businessId;
        String mercBusinessId;
        String businessName;
        String productId;
        String productName;
        String unitText;
        String proTypeId;
        int count;           // hundredths of a unit, as the app sends it
        String proServiceId;
        String serviceName;
        int serviceAmt;
        int addsrvAmt;
        int subtotal;
        String brandId;
        String brandName;
        String annexDesc;
        String colorDesc;
        String flawDesc;
        String effectDesc;
        String addServiceDesc;
        String bindCode;
        double sortNo;
    }

    /** A photo of a garment: the uploaded file's key under the upload path. */
    static class Photo {
        int id;
        int garmentId;
        String key;
        long createTime;
    }

    /** A service offered on a price-list item: its price is the item's price times percent / 100. */
    static class ProductService {
        String id;
        String name;
        int percent;
    }

    /** Names offered by the add-garment steps (annex, color, flaw, effect, brand, extra service). */
    static class ProductOption {
        String id;
        String name;
        String businessId;   // annex and extra service only
    }

    static class PushMsg {
        int id;
        int workerId;
        String title;
        String content;
        int isRead;
        long createTime;
        boolean hidden;    // wk/pushMsgWork/hide
    }

    /** A bank dictionary entry (wk/dic/bank). */
    static class Bank {
        String id;
        String name;
    }

    /** A worker's bank card, stored by wk/tradeWallet/add after the SMS code was checked. */
    static class BankCard {
        int workerId;
        String accountName;
        String accountNo;
        String bankId;
        String phone;
    }

    /** One order scanned in or out of the factory by a worker (ScanCodeFragment's list). */
    static class OprLog {
        int workerId;
        String oprType;    // FACTORY_IN or FACTORY_OUT
        String orderId;
        long createTime;
    }

    String factoryName;
    List<Worker> workers;
    List<Store> stores;
    List<Customer> customers;
    List<MemberCard> memberCards;
    List<RfidCard> rfidCards;
    CityCarriage cityCarriage;
    List<PaySign> paySigns;
    /** phone -> SMS code last sent to it */
    transient Map<String, String> smsCodes = new HashMap<>();
    List<Business> businesses;
    List<Price> prices;
    List<Batch> batchesIn;
    List<Batch> batchesOut;
    List<Order> orders;
    List<PushMsg> messages;
    List<Bank> banks;
    List<BankCard> bankCards = new ArrayList<>();
    List<OprLog> oprLogs = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Payment> payments = new ArrayList<>();
    List<String> serviceTimes;
    List<ProductService> productServices;
    Map<String, List<ProductOption>> productOptions;
    List<Garment> stockGarments = new ArrayList<>();
    List<Photo> garmentPhotos = new ArrayList<>();
    /** uploaded files: key -> bytes */
    transient Map<String, byte[]> uploads = new HashMap<>();
    /** upload tokens handed out by wk/attachment/qiniu/token */
    transient List<String> uploadTokens = new ArrayList<>();
    /** accessToken -> worker id */
    transient Map<String, Integer> tokens = new HashMap<>();

    static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, State.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
    }

    static int stage(Order o) {
        return STAGES.indexOf(o.state);
    }

    static String payStatusText(Order o) {
        return o.payStatus ? "已付款" : "未付款";
    }

    /** A store order's carriage follows its take / send mode, a door-to-door order's is its own. */
    int carriage(Order o, boolean take) {
        if (take) return o.takeMode == 2 ? cityCarriage.takeCarriage : o.carriage;
        return o.sendMode == 2 ? cityCarriage.sendCarriage : 0;
    }

    Worker worker(int id) {
        for (Worker w : workers) if (w.id == id) return w;
        return null;
    }

    Worker workerByAccount(String account) {
        for (Worker w : workers) if (w.account.equals(account)) return w;
        return null;
    }

    Store store(int id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    String storeName(int id) {
        Store s = store(id);
        return s == null ? "" : s.name;
    }

    String storeTel(int id) {
        Store s = store(id);
        return s == null ? "" : s.tel;
    }

    Customer customer(String id) {
        for (Customer c : customers) if (c.id.equals(id)) return c;
        return null;
    }

    static Address address(Customer c, String id) {
        if (c == null || c.addressList == null) return null;
        for (Address a : c.addressList) if (a.id.equals(id)) return a;
        return null;
    }

    MemberCard memberCard(int id) {
        for (MemberCard m : memberCards) if (m.id == id) return m;
        return null;
    }

    Price price(String id) {
        for (Price x : prices) if (x.id.equals(id)) return x;
        return null;
    }

    /** A new order numbered after the highest id so far (not yet added to orders). */
    Order newOrder() {
        int n = 0;
        for (Order x : orders) n = Math.max(n, Integer.parseInt(x.id));
        Order o = new Order();
        o.id = String.valueOf(n + 1);
        o.orderNo = String.format("DD%04d", n + 1);
        o.transNo = "";
        o.factoryTransNo = "";
        o.createTime = System.currentTimeMillis();
        return o;
    }

    Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** An order by its number or by one of its waybill numbers, as the scan box accepts them; a blank one matches none. */
    Order orderByNo(String no) {
        if (no.isEmpty()) return null;
        for (Order o : orders) {
            if (no.equals(o.orderNo) || no.equals(o.transNo) || no.equals(o.factoryTransNo)) return o;
        }
        return null;
    }

    Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    /** What the order's chosen coupon takes off it. */
    int couponAmt(Order o) {
        Coupon c = o.cpnRelId == null ? null : coupon(o.cpnRelId);
        return c == null ? 0 : Math.min(c.amount, o.payablePrice);
    }

    static Batch batch(List<Batch> batches, int id) {
        for (Batch b : batches) if (b.id == id) return b;
        return null;
    }

    static Batch batchByCode(List<Batch> batches, String code) {
        for (Batch b : batches) if (b.code.equals(code)) return b;
        return null;
    }

    List<Order> ordersOfBatchIn(int batchId) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.batchInId == batchId) l.add(o);
        return l;
    }

    List<Order> ordersOfBatchOut(int batchId) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.batchOutId == batchId) l.add(o);
        return l;
    }
}
