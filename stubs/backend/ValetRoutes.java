// Part of the server replacement (stands in for the app's backend at ApiStores.API_SERVER_URL):
// the valet runner's new orders, going on duty, pick-ups, deliveries and the order detail.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

public class ValetRoutes {

    private final State state;

    private ValetRoutes(State state) {
        this.state = state;
    }

    static void register(Map<String, BackendServer.Handler> routes, State state) {
        ValetRoutes r = new ValetRoutes(state);
        routes.put("wk/worker/onLine", r::onLine);
        routes.put("wk/order/wait/list", (p, me) -> r.list(p, waiting(me)));
        routes.put("wk/order/receiving", r::receiving);
        routes.put("wk/order/reject", r::reject);
        // pick-ups: accepted / picked up / finished
        routes.put("wk/order/receiving/list", (p, me) -> r.list(p, mine(me, p, "TAKE_RECEIVE")));
        routes.put("wk/order/received/list", (p, me) -> r.list(p, mine(me, p, "TAKE_RECEIVED")));
        routes.put("wk/order/complete/list", (p, me) -> r.list(p, mine(me, p, "COMPLETE")));
        routes.put("wk/order/modify/price", r::modifyPrice);
        // deliveries: to take from the store / to be signed
        routes.put("wk/order/waitTake/list", (p, me) -> r.list(p, mine(me, p, "SEND_RECEIVE")));
        routes.put("wk/order/waitSign/list", (p, me) -> r.list(p, mine(me, p, "SEND_RECEIVED")));
        routes.put("wk/order/receiving/send", (p, me) -> r.take(me, state.order(str(p, "orderId"))));
        routes.put("wk/order/receiving/scancode", (p, me) -> r.take(me, state.orderByNo(str(p, "orderNo"))));
        routes.put("wk/order/sign", r::sign);
        routes.put("wk/order/detail", r::detail);
        routes.put("wk/orderProduct/list", r::products);
    }

    /** New orders the runner has not refused. */
    static Predicate<State.Order> waiting(State.Worker me) {
        return o -> o.state.equals("WAIT") && (o.rejectedBy == null || !o.rejectedBy.contains(me.id));
    }

    /** The runner's orders in a state, of the store asked for (storeId empty: every store). */
    private static Predicate<State.Order> mine(State.Worker me, Map<String, String> p, String st) {
        int storeId = num(p, "storeId", 0);
        return o -> o.workerId == me.id && o.state.equals(st) && (storeId == 0 || o.storeId == storeId);
    }

    private Map<String, Object> list(Map<String, String> p, Predicate<State.Order> which) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.Order o : state.orders) if (which.test(o)) items.add(item(state, o));
        return ok("成功", page(p, items));
    }

    /** WaitingOrderBean.ListBean, also the rows of ToShopRoutes. */
    static Map<String, Object> item(State state, State.Order o) {
        State.Address a = State.address(state.customer(o.userId), o.takeAddressId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderNo", o.orderNo);
        m.put("business", o.business);
        m.put("payStatus", o.payStatus);
        m.put("payStatusText", State.payStatusText(o));
        m.put("paymentPrice", o.paymentPrice);
        m.put("modifyPrice", o.modifyPrice >= 0 ? o.modifyPrice : o.payablePrice);
        m.put("payablePrice", o.payablePrice);
        m.put("storeName", state.storeName(o.storeId));
        m.put("storeTel", state.storeTel(o.storeId));
        m.put("productCnt", o.productCnt);
        m.put("annexCnt", o.annexCnt);
        String name = a == null ? "" : a.name;
        String phone = a == null ? "" : a.phone;
        String where = a == null ? "" : a.regionalDesc + a.desc;
        m.put("takeName", name);
        m.put("takePhone", phone);
        m.put("takeAddress", where);
        m.put("sendName", name);
        m.put("sendPhone", phone);
        m.put("sendAddress", where);
        m.put("takeDate", o.takeDate);
        m.put("takeTimeStart", o.takeTimeStart);
        m.put("takeTimeEnd", o.takeTimeEnd);
        m.put("userRemark", o.userRemark);
        return m;
    }

    private Map<String, Object> onLine(Map<String, String> p, State.Worker me) {
        me.onLine = true;
        return ok("已开始接单", null);
    }

    /** Accepts a new order: it becomes the runner's pick-up; one another runner took answers 400. */
    private Map<String, Object> receiving(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        if (!o.state.equals("WAIT")) return fail("手慢了，订单已被其他跑腿接走");
        o.state = "TAKE_RECEIVE";
        o.workerId = me.id;
        return ok("接单成功", null);
    }

    private Map<String, Object> reject(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null || !o.state.equals("WAIT")) return fail("订单已不在待接单中");
        if (o.rejectedBy == null) o.rejectedBy = new ArrayList<>();
        o.rejectedBy.add(me.id);
        return ok("已拒单", null);
    }

    /** A new price (fen) for a pick-up of this runner that has not left for the factory. */
    private Map<String, Object> modifyPrice(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        int price = num(p, "modifyPrice", -1);
        if (o == null || o.workerId != me.id) return fail("订单不存在");
        if (State.stage(o) > State.STAGES.indexOf("TAKE_RECEIVED")) return fail("订单已送厂，不能调价");
        if (price < 0) return fail("请输入正确的金额");
        o.modifyPrice = price;
        return ok("调价成功", null);
    }

    /** Takes a delivery from the store (by id, or by the scanned order / waybill number). */
    private Map<String, Object> take(State.Worker me, State.Order o) {
        if (o == null || o.workerId != me.id) return fail("订单不存在");
        if (!o.state.equals("SEND_RECEIVE")) return fail("订单不在待取件中：" + o.orderNo);
        o.state = "SEND_RECEIVED";
        return ok("取件成功：" + o.orderNo, null);
    }

    private Map<String, Object> sign(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null || o.workerId != me.id) return fail("订单不存在");
        if (!o.state.equals("SEND_RECEIVED")) return fail("订单不在待签收中");
        o.state = "COMPLETE";
        o.completeTime = System.currentTimeMillis();
        return ok("签收成功", null);
    }

    private static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

    static {
        String[] texts = {"待接单", "待取件", "已取件", "送厂中", "洗涤中", "出厂中", "已到店", "待派件", "派送中", "已完成"};
        for (int i = 0; i < texts.length; i++) STATUS_TEXT.put(State.STAGES.get(i), texts[i]);
    }

    /** OrderDetailBean: the order, its customer's address and what the runner may do with it now. */
    private Map<String, Object> detail(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "id"));
        if (o == null) return fail("订单不存在");
        Map<String, Object> m = item(state, o);
        m.put("id", Integer.parseInt(o.id));
        m.put("payStatus", o.payStatus ? 1 : 0);
        m.put("payablePrice", String.valueOf(o.modifyPrice >= 0 ? o.modifyPrice : o.payablePrice));
        m.put("transNo", o.transNo);
        m.put("proPriceDesc", o.proPriceDesc);
        m.put("createCnt", o.productCnt > 0 ? o.productCnt : o.createCnt);    // the stocked (or valued) garments, else those announced
        m.put("takeCarriage", state.carriage(o, true));
        m.put("sendCarriage", state.carriage(o, false));
        m.put("couponAmt", state.couponAmt(o));
        m.put("valuationPrice", o.payablePrice);    // what the last valuation (simple or precise) set
        m.put("statusText", STATUS_TEXT.get(o.state));
        m.put("storeId", String.valueOf(o.storeId));
        m.put("userId", o.userId);
        m.put("createTime", o.createTime);
        int stage = State.stage(o);
        m.put("isEnableSign", o.state.equals("SEND_RECEIVED"));
        m.put("isEnableUpdateTransNo", stage >= 1 && stage <= 2);
        m.put("isEnablePay", !o.payStatus && stage >= 1);
        m.put("isEnablePrint", stage >= 2);
        m.put("isEnableStockIn", stage >= 1 && !StockRoutes.stocked(o));
        return ok("成功", m);
    }

    /** ProductListBean list: the garments stocked into the order. */
    private Map<String, Object> products(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Garment g : state.stockGarments) {
            if (!g.orderId.equals(str(p, "orderId"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(g.id));
            m.put("no", g.no);
            m.put("productName", g.productName);
            m.put("count", g.count);
            m.put("serviceAmt", g.serviceAmt);
            m.put("subtotal", g.subtotal);
            m.put("bindCode", g.bindCode);
            m.put("serviceName", g.serviceName);
            list.add(m);
        }
        return ok("成功", list);
    }
}
