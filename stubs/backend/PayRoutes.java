// Part of the server replacement (stubs/backend): order payments and member recharges. It also stands in for the payment providers
// (WeChat, Alipay, UnionPay): a QR order waits until its payer opens the QR content, a loopback URL "payer/pay?seq=..",
// and a scanned payer code is accepted or refused by its form.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class PayRoutes {

    /** The page the payer's phone opens from the QR code; served without sign or token. */
    static final String PAYER_PATH = "payer/pay";

    private final BackendServer server;
    private final State state;

    private PayRoutes(BackendServer server, State state) {
        this.server = server;
        this.state = state;
    }

    static void register(BackendServer server, State state, Map<String, BackendServer.Handler> routes) {
        PayRoutes r = new PayRoutes(server, state);
        routes.put("wk/order/payInfo", r::payInfo);
        routes.put("wk/userExt/balance", r::balance);
        routes.put("wk/couponInfo/orderList", r::couponList);
        routes.put("wk/couponInfo/use", r::couponUse);
        routes.put("wk/couponInfo/unused", r::couponUnused);
        routes.put("wk/tradePay/confirmPay", (p, me) -> r.pay(p, "现金"));
        routes.put("wk/tradePay/unionPay", (p, me) -> r.pay(p, "银联"));
        routes.put("wk/tradePay/otherPay", (p, me) -> r.otherPay(p));
        routes.put("wk/tradePay/wxMicroPay", (p, me) -> r.microPay(p, "微信", "1[0-5]\\d{16}"));
        routes.put("wk/tradePay/aliMicroPay", (p, me) -> r.microPay(p, "支付宝", "(2[5-9]|30)\\d{14,22}"));
        routes.put("wk/tradePay/wxUnifiedOrder", (p, me) -> r.unifiedOrder(p, "微信"));
        routes.put("wk/tradePay/aliUnifiedOrder", (p, me) -> r.unifiedOrder(p, "支付宝"));
        routes.put("wk/userRecharge/wxRecharge", (p, me) -> r.recharge(p, "微信"));
        routes.put("wk/userRecharge/aliRecharge", (p, me) -> r.recharge(p, "支付宝"));
        routes.put("wk/tradePay/queryStatusBySeq", r::queryStatus);
        routes.put(PAYER_PATH, r::payerPays);
    }

    // ---------------------------------------------------------------- look-ups and amounts

    private State.Payment payment(String seq) {
        for (State.Payment pm : state.payments) if (pm.seq.equals(seq)) return pm;
        return null;
    }

    /** The coupon may pay this order: the member's own, not used, in its time, the order reaching its threshold. */
    private static boolean usable(State.Coupon c, State.Order o) {
        long now = System.currentTimeMillis();
        return c.userId.equals(o.userId) && c.orderId == null && c.timeStart <= now && now <= c.timeEnd
                && o.payablePrice >= c.fullAmount;
    }

    private int due(State.Order o) {
        return o.payStatus ? 0 : o.payablePrice - state.couponAmt(o);
    }

    // ---------------------------------------------------------------- checkout

    /** OrderInfoBean: amounts, the member's balance and group card, enabled channels, the chosen coupon. */
    private Map<String, Object> payInfo(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "id"));
        if (o == null) return fail("订单不存在");
        State.Customer c = state.customer(o.userId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.id);
        d.put("orderId", o.id);
        d.put("orderNo", o.orderNo);
        d.put("userId", Integer.parseInt(o.userId));
        d.put("name", c.name);
        d.put("phone", c.phone);
        d.put("business", o.business);
        d.put("orderPrice", o.payablePrice - o.carriage);
        d.put("carriage", o.carriage);
        d.put("modifyPrice", Math.max(o.modifyPrice, 0));
        d.put("payablePrice", o.payablePrice);
        d.put("couponAmt", state.couponAmt(o));
        d.put("cpnRelId", o.cpnRelId);
        d.put("shouldPrice", due(o));
        d.put("balance", c.balance);
        d.put("isEnableBalance", !o.payStatus && c.balance > 0);
        d.put("payStatus", o.payStatus ? 1 : 0);
        d.put("payStatusText", State.payStatusText(o));
        d.put("isEnableAli", !o.payStatus);
        d.put("isEnableWx", !o.payStatus);
        d.put("isEnableCash", !o.payStatus);
        d.put("isEnableUnion", !o.payStatus);
        d.put("isEnableOther", !o.payStatus);
        d.put("paySignList", state.paySigns);
        if (c.groupCardName != null) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("name", c.groupCardName);
            card.put("balance", c.groupCardBalance);
            card.put("payRatio", c.groupCardPayRatio);
            card.put("isEnable", c.groupCardBalance > 0 && !o.payStatus ? 1 : 0);
            d.put("uPayCard", card);
        }
        return ok("查询成功", d);
    }

    /** BalanceBean of the member whose id is sent. */
    private Map<String, Object> balance(Map<String, String> p, State.Worker me) {
        State.Customer c = state.customer(str(p, "id"));
        if (c == null) return fail("会员不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("balance", c.balance);
        return ok("查询成功", d);
    }

    /** The member's coupons for the order, usable ones first; the chosen one checked. */
    private Map<String, Object> couponList(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        List<Map<String, Object>> on = new ArrayList<>(), off = new ArrayList<>();
        for (State.Coupon c : state.coupons) {
            if (!c.userId.equals(o.userId) || (c.orderId != null)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("couponRuleName", c.couponRuleName);
            m.put("amount", c.amount);
            m.put("fullAmount", c.fullAmount);
            m.put("timeStart", c.timeStart);
            m.put("timeEnd", c.timeEnd);
            m.put("enableUse", usable(c, o));
            m.put("isCheck", c.id.equals(o.cpnRelId));
            (usable(c, o) ? on : off).add(m);
        }
        on.addAll(off);
        return ok("查询成功", on);
    }

    private Map<String, Object> couponUse(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        State.Coupon c = state.coupon(str(p, "cpnRelId"));
        if (o == null || c == null) return fail("订单或优惠券不存在");
        if (o.payStatus) return fail("订单已支付");
        if (!usable(c, o)) return fail(o.payablePrice < c.fullAmount ? "未达到优惠券使用门槛" : "优惠券不可用");
        o.cpnRelId = c.id;
        return ok("使用成功", null);
    }

    private Map<String, Object> couponUnused(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        if (o.payStatus) return fail("订单已支付");
        o.cpnRelId = null;
        return ok("已取消使用", null);
    }

    // ---------------------------------------------------------------- paying

    /** Why the order can't be paid with these deductions, or null; the deductions come from the request. */
    private String check(State.Order o, int balance, boolean groupCard, String cpnRelId) {
        if (o == null) return "订单不存在";
        if (o.payStatus) return "订单已支付";
        if (o.locked) return "订单支付中，请先解锁";
        if (!cpnRelId.isEmpty() && !cpnRelId.equals(o.cpnRelId)) return "优惠券不可用";
        State.Customer c = state.customer(o.userId);
        if (groupCard) return c.groupCardName == null ? "没有可用的团体卡" : null;
        if (balance < 0 || balance > c.balance) return "余额不足";
        if (balance > due(o)) return "余额抵扣超出应付金额";
        return null;
    }

    /** Pays the order: the balance or group card part, the coupon, the rest by the channel. */
    private void settle(State.Order o, int balance, boolean groupCard, String channel) {
        State.Customer c = state.customer(o.userId);
        int due = due(o);
        if (groupCard) {
            o.cardPaid = Math.min(c.groupCardBalance, due);
            c.groupCardBalance -= o.cardPaid;
        } else {
            o.balancePaid = balance;
            c.balance -= balance;
        }
        if (o.cpnRelId != null) state.coupon(o.cpnRelId).orderId = o.id;
        o.paymentPrice = due;
        o.payStatus = true;
        o.locked = false;
        o.payChannel = channel;
    }

    private Map<String, Object> pay(Map<String, String> p, String channel) {
        State.Order o = state.order(str(p, "orderId"));
        boolean groupCard = "41".equals(str(p, "groupCardType"));
        int balance = num(p, "balance", 0);
        String why = check(o, balance, groupCard, str(p, "cpnRelId"));
        if (why != null) return fail(why);
        settle(o, balance, groupCard, channel);
        return ok("支付成功", null);
    }

    /** The rest paid through the chosen paySign, recorded under its name. */
    private Map<String, Object> otherPay(Map<String, String> p) {
        for (State.PaySign s : state.paySigns) if (s.val.equals(str(p, "paySign"))) return pay(p, s.name);
        return fail("请选择支付方式");
    }

    /** The payer's code scanned from the phone: WeChat's 18 digits from 10-15, Alipay's 16-24 from 25-30. */
    private Map<String, Object> microPay(Map<String, String> p, String channel, String codeForm) {
        // Any code of the right form pays here at once, in this same call. With WeChat Pay or
        // Alipay, the provider checks the code against the payer's account: it can refuse a
        // well-formed code, or leave the payment waiting until the payer confirms it on the phone.
        if (!str(p, "authCode").matches(codeForm)) return fail("付款码无效，请让顾客刷新付款码");
        return pay(p, channel);
    }

    /** A QR order: locks the order until its payer pays or it is unlocked; data {codeUrl, seq}. */
    private Map<String, Object> unifiedOrder(Map<String, String> p, String channel) {
        State.Order o = state.order(str(p, "orderId"));
        State.Payment pm = new State.Payment();
        pm.balance = num(p, "balance", 0);
        pm.groupCard = "41".equals(str(p, "groupCardType"));
        String why = check(o, pm.balance, pm.groupCard, str(p, "cpnRelId"));
        if (why != null) return fail(why);
        pm.orderId = o.id;
        pm.channel = channel;
        pm.amount = due(o) - (pm.groupCard ? Math.min(state.customer(o.userId).groupCardBalance, due(o)) : pm.balance);
        o.locked = true;
        o.paySeq = pm.seq = newSeq();
        state.payments.add(pm);
        return ok("下单成功", qr(pm));
    }

    /** A member's recharge by QR; amount in fen. */
    private Map<String, Object> recharge(Map<String, String> p, String channel) {
        State.Customer c = state.customer(str(p, "userId"));
        int amount = num(p, "amount", 0);
        if (c == null) return fail("会员不存在");
        if (amount <= 0) return fail("请输入充值金额");
        State.Payment pm = new State.Payment();
        pm.userId = c.id;
        pm.channel = channel;
        pm.amount = amount;
        pm.seq = newSeq();
        state.payments.add(pm);
        return ok("下单成功", qr(pm));
    }

    private String newSeq() {
        return "P" + (100001 + state.payments.size());
    }

    private Map<String, Object> qr(State.Payment pm) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("seq", pm.seq);
        d.put("codeUrl", server.url() + PAYER_PATH + "?seq=" + pm.seq);
        return d;
    }

    private Map<String, Object> queryStatus(Map<String, String> p, State.Worker me) {
        State.Payment pm = payment(str(p, "seq"));
        if (pm == null) return fail("流水号不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("seq", pm.seq);
        d.put("status", pm.status);
        if (pm.userId != null) d.put("balance", state.customer(pm.userId).balance);    // a recharge: the new balance
        return ok("查询成功", d);
    }

    /** The payer pays what the QR code holds; an order QR fails once the order was unlocked or paid otherwise. */
    private Map<String, Object> payerPays(Map<String, String> p, State.Worker me) {
        State.Payment pm = payment(str(p, "seq"));
        if (pm == null) return fail("二维码无效");
        if (pm.status != 0) return fail(pm.status == 1 ? "已支付" : "交易已关闭");
        if (pm.userId != null) {
            state.customer(pm.userId).balance += pm.amount;
        } else {
            State.Order o = state.order(pm.orderId);
            if (o.payStatus || !o.locked || !pm.seq.equals(o.paySeq)) {
                pm.status = -1;
                return fail("交易已关闭");
            }
            settle(o, pm.balance, pm.groupCard, pm.channel);
        }
        pm.status = 1;
        return ok("支付成功", null);
    }
}
