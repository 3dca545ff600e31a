// Part of the server replacement (stands in for the app's backend at ApiStores.API_SERVER_URL):
// the receipt of an order (wk/print/order/detail), built from the order's state for the printers.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

public class PrintRoutes {

    private final State state;

    private PrintRoutes(State state) {
        this.state = state;
    }

    static void register(Map<String, BackendServer.Handler> routes, State state) {
        routes.put("wk/print/order/detail", new PrintRoutes(state)::receipt);
    }

    /**
     * ReceiptBean of the order orderId: store, customer, garments (stocked in, else the ordered
     * price list in proPriceDesc), totals and payment. Money in fen.
     */
    private Map<String, Object> receipt(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        State.Customer c = state.customer(o.userId);
        State.MemberCard card = c == null ? null : state.memberCard(c.cardId);
        int discount = card == null ? 100 : card.discount;
        List<Map<String, Object>> products = new ArrayList<>();
        int garmentsTotal = 0;
        for (State.Garment g : state.stockGarments) {
            if (!g.orderId.equals(o.id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("no", g.no);
            m.put("productName", g.productName);
            m.put("scanCode", g.bindCode == null ? "" : g.bindCode);
            m.put("serviceName", g.serviceName);
            m.put("serviceAmt", g.serviceAmt + g.addsrvAmt);
            m.put("discount", discount);
            m.put("subtotal", g.subtotal);
            m.put("colorDesc", g.colorDesc);
            m.put("flawDesc", g.flawDesc);
            products.add(m);
            garmentsTotal += g.subtotal;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("storeName", state.storeName(o.storeId));
        d.put("serviceTel", state.storeTel(o.storeId));
        d.put("orderNo", o.orderNo);
        d.put("createTime", o.createTime);
        if (o.stockedIn && o.takeTime > 0) {
            // stocked in when taken from the customer
            d.put("recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.takeTime)));
        }
        d.put("productCnt", o.productCnt);
        d.put("clothCnt", products.isEmpty() ? o.productCnt : products.size());
        d.put("annexCnt", o.annexCnt);
        d.put("orderProductList", products);
        d.put("proPriceDesc", o.proPriceDesc);
        d.put("orderPrice", products.isEmpty() ? o.payablePrice - o.carriage : garmentsTotal);
        if (o.modifyPrice >= 0) {
            d.put("modifyPrice", o.modifyPrice);
            d.put("isModifyPrice", 1);
        }
        d.put("takeCarriage", state.carriage(o, true));
        d.put("sendCarriage", state.carriage(o, false));
        d.put("payStatus", o.payStatus ? 1 : 0);
        d.put("payStatusText", State.payStatusText(o));
        d.put("paidPrice", o.paymentPrice);
        d.put("userRemark", o.userRemark);
        if (c != null) {
            d.put("userName", c.name);
            d.put("userPhone", c.phone);
            d.put("rfidNo", c.rfidNo);
            d.put("userBalance", c.balance);
            State.Address a = State.address(c, o.takeAddressId);
            if (a != null) d.put("takeAddress", a.regionalDesc + a.desc);
        }
        d.put("discount", discount);
        return ok("成功", d);
    }
}
