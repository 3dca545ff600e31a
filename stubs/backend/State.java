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
        List<Address> addressList;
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
    }

    static class PushMsg {
        int id;
        int workerId;
        String title;
        String content;
        int isRead;
        long createTime;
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
    List<Business> businesses;
    List<Price> prices;
    List<Batch> batchesIn;
    List<Batch> batchesOut;
    List<Order> orders;
    List<PushMsg> messages;
    List<OprLog> oprLogs = new ArrayList<>();
    /** accessToken -> worker id */
    transient Map<String, Integer> tokens = new HashMap<>();

    static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(r, State.class);
            if (s.oprLogs == null) s.oprLogs = new ArrayList<>();
            s.tokens = new HashMap<>();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
    }

    static int stage(Order o) {
        return STAGES.indexOf(o.state);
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

    Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** An order by its number or by one of its waybill numbers, as the scan box accepts them. */
    Order orderByNo(String no) {
        for (Order o : orders) {
            if (no.equals(o.orderNo) || no.equals(o.transNo) || no.equals(o.factoryTransNo)) return o;
        }
        return null;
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
