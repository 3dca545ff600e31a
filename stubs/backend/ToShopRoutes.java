// Part of the server replacement for the app's backend (stubs/backend): the store receives a
// batch out of the factory or a single order (ToShopFragment) and lists its orders by tab
// (GoodsToShopDetailsFragment).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

final class ToShopRoutes {

    private ToShopRoutes() {
    }

    static void register(Map<String, BackendServer.Handler> routes, State state) {
        routes.put("wk/batchOut/store/receive", (p, me) -> receive(state, p));
        routes.put("wk/order/toStore/list", (p, me) -> list(state, p));
    }

    /** The orders behind code: a batch out (type 1) or one order (type 2); null if unknown. */
    private static List<State.Order> orders(State state, String code, int type) {
        if (type == 1) {
            State.Batch b = State.batchByCode(state.batchesOut, code);
            return b == null ? null : state.ordersOfBatchOut(b.id);
        }
        State.Order o = state.orderByNo(code);
        return o == null ? null : Collections.singletonList(o);
    }

    private static boolean atStore(State.Order o) {
        return State.stage(o) >= State.STAGES.indexOf("FACTORY_OUT_REACH");
    }

    /**
     * ToShopClothingBean: a batch that has left the factory (or an order that has) arrives at its
     * store once; its orders on the way arrive with it. productCnt: garments of its orders,
     * storeConfirmCnt: those now at the store.
     */
    private static Map<String, Object> receive(State state, Map<String, String> p) {
        String code = str(p, "code");
        int type = num(p, "type", 1);
        long now = System.currentTimeMillis();
        Map<String, Object> d = new LinkedHashMap<>();
        List<State.Order> orders;
        int storeId;
        if (type == 1) {
            State.Batch b = State.batchByCode(state.batchesOut, code);
            if (b == null) return fail("批次不存在：" + code);
            if (b.state.equals("REACH")) return fail("该批次已到店，请勿重复接收");
            b.state = "REACH";
            b.reachTime = now;
            orders = state.ordersOfBatchOut(b.id);
            storeId = b.storeId;
            d.put("id", b.id);
            d.put("code", b.code);
            d.put("factoryWorkTime", b.logisticsWorkTime);
        } else {
            State.Order o = state.orderByNo(code);
            if (o == null) return fail("订单不存在：" + code);
            if (atStore(o)) return fail("该订单已到店，请勿重复接收");
            if (State.stage(o) < State.STAGES.indexOf("FACTORY_OUT_SENDING")) return fail("订单未出厂：" + o.orderNo);
            orders = Collections.singletonList(o);
            storeId = o.storeId;
            d.put("id", Integer.parseInt(o.id));
            d.put("code", o.orderNo);
            d.put("factoryWorkTime", o.factoryOutTime);
        }
        int productCnt = 0, confirmCnt = 0, annexCnt = 0;
        for (State.Order o : orders) {
            if (o.state.equals("FACTORY_OUT_SENDING")) {
                o.state = "FACTORY_OUT_REACH";
                o.storeWorkTime = now;
            }
            productCnt += o.productCnt;
            annexCnt += o.annexCnt;
            if (atStore(o)) confirmCnt += o.productCnt;
        }
        d.put("productCnt", productCnt);
        d.put("storeConfirmCnt", confirmCnt);
        d.put("annexCnt", annexCnt);
        d.put("statusText", "已到店");
        d.put("factoryName", state.factoryName);
        d.put("storeId", storeId);
        d.put("storeName", state.storeName(storeId));
        d.put("storeTel", state.storeTel(storeId));
        d.put("storeWorkTime", now);
        return ok("接收成功", d);
    }

    /** WaitingOrderBean page of the code's orders: status 1 all (应到), 2 at the store (已到), 3 not yet (未到). */
    private static Map<String, Object> list(State state, Map<String, String> p) {
        String code = str(p, "code");
        List<State.Order> orders = orders(state, code, num(p, "type", 1));
        if (orders == null) return fail("单号不存在：" + code);
        int status = num(p, "status", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.Order o : orders) {
            if (status == 2 && !atStore(o) || status == 3 && atStore(o)) continue;
            items.add(ValetRoutes.item(state, o));
        }
        return ok("成功", page(p, items));
    }
}
