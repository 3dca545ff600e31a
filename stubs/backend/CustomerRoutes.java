// Part of the server replacement (stands in for the app's backend at ApiStores.API_SERVER_URL):
// customers, member cards, SMS codes, addresses, price lists, carriage, door-to-door orders and valuation.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

public class CustomerRoutes {

    /** What the customers' phones received from the SMS gateway: phone -> last code. */
    public static final Map<String, String> OUTBOX = new HashMap<>();

    private final State state;

    private CustomerRoutes(State state) {
        this.state = state;
    }

    static void register(Map<String, BackendServer.Handler> routes, State state) {
        CustomerRoutes r = new CustomerRoutes(state);
        routes.put("wk/userInfo/queryKeyword", r::queryKeyword);
        routes.put("wk/userInfo/queryPhone", r::queryKeyword);
        routes.put("wk/userInfo/card", r::userInfoCard);
        routes.put("wk/userInfo/cardBinding", r::cardBinding);
        routes.put("wk/sms/register", r::smsRegister);
        routes.put("wk/userInfo/add", r::userInfoAdd);
        routes.put("wk/userCard/list", r::cardLevels);
        routes.put("wk/address/list", r::addressList);
        routes.put("wk/address/add", r::addressAdd);
        routes.put("wk/business/whole", r::businessWhole);
        routes.put("wk/business/price/list", r::priceList);
        routes.put("wk/city/carriage", r::carriage);
        routes.put("wk/order/add", r::orderAdd);
        routes.put("wk/order/add/transNo", r::transNo);
        routes.put("wk/order/valuation/simple", r::valuationSimple);
        routes.put("wk/order/valuation/accurate", r::valuationAccurate);
        routes.put("wk/tradeOrder/list", r::tradeOrderList);
    }

    // ---------------------------------------------------------------- lookups

    private State.RfidCard rfidOf(State.Customer c) {
        for (State.RfidCard r : state.rfidCards) if (c.id.equals(r.userId)) return r;
        return null;
    }

    private static String discountName(State.MemberCard m) {
        return m == null || m.discount == 0 || m.discount == 100 ? "" : (m.discount % 10 == 0 ? m.discount / 10 + "" : m.discount / 10.0) + "折";
    }

    private static Map<String, Object> address(State.Address a) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", a.id);
        d.put("def", a.def);
        d.put("name", a.name);
        d.put("phone", a.phone);
        d.put("regionalId", a.regionalId);
        d.put("regionalDesc", a.regionalDesc);
        d.put("desc", a.desc);
        return d;
    }

    /** SearchUserBean: isRegister 0 (with the keyword as phone) when no customer matches. */
    private Map<String, Object> user(State.Customer c, String keyword) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (c == null) {
            d.put("isRegister", 0);
            d.put("phone", keyword);
            return d;
        }
        State.MemberCard m = state.memberCard(c.cardId);
        d.put("isRegister", 1);
        d.put("userId", c.id);
        d.put("name", c.name);
        d.put("phone", c.phone);
        d.put("sex", c.sex);
        d.put("birthday", c.birthday);
        d.put("rfidNo", c.rfidNo);
        d.put("cardNo", c.cardNo);
        d.put("cardName", m == null ? "" : m.name);
        d.put("cardDiscountName", discountName(m));
        d.put("balance", c.balance);
        d.put("point", c.point);
        d.put("isBinding", rfidOf(c) == null ? 0 : 1);
        int coupons = 0;
        for (State.Coupon x : state.coupons) if (x.userId.equals(c.id) && x.orderId == null) coupons++;
        d.put("couponCnt", coupons);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Address a : c.addressList) list.add(address(a));
        d.put("addressList", list);
        return d;
    }

    // ---------------------------------------------------------------- customers and cards

    /** keyword: phone, customer id, member card number or RFID card number. */
    private Map<String, Object> queryKeyword(Map<String, String> p, State.Worker me) {
        String k = str(p, "keyword");
        if (k.isEmpty()) return fail("请输入手机号或卡号");
        State.Customer found = null;
        for (State.Customer c : state.customers) {
            if (k.equals(c.phone) || k.equals(c.id) || k.equals(c.cardNo) || k.equals(c.rfidNo)) found = c;
        }
        return ok("成功", user(found, k));
    }

    /** UserInfoCard of the RFID card read by its secret or its number. */
    private Map<String, Object> userInfoCard(Map<String, String> p, State.Worker me) {
        String secret = str(p, "rfidSecret");
        String no = str(p, "rfidNo");
        State.RfidCard card = null;
        for (State.RfidCard r : state.rfidCards) {
            if (!secret.isEmpty() ? secret.equals(r.rfidSecret) : no.equals(r.rfidNo)) card = r;
        }
        if (card == null) return fail("未找到该会员卡");
        State.MemberCard m = state.memberCard(card.cardId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("refidId", card.id);
        d.put("rfidNo", card.rfidNo);
        d.put("cardId", card.cardId);
        d.put("cardName", m == null ? "" : m.name);
        d.put("cardDiscount", m == null ? 100 : m.discount);
        d.put("cardDiscountName", discountName(m));
        d.put("attr", card.attr);
        State.Customer c = card.userId.isEmpty() ? null : state.customer(card.userId);
        d.put("isBinding", c == null ? 0 : 1);
        if (c != null) {
            d.put("userId", Integer.parseInt(c.id));
            d.put("name", c.name);
            d.put("phone", c.phone);
            d.put("cardNo", c.cardNo);
            d.put("balance", c.balance);
        }
        return ok("成功", d);
    }

    /** Binds the RFID card (rfidId) to the customer; answers the card number. */
    private Map<String, Object> cardBinding(Map<String, String> p, State.Worker me) {
        State.Customer c = state.customer(str(p, "userId"));
        if (c == null) return fail("客户不存在");
        State.RfidCard card = null;
        for (State.RfidCard r : state.rfidCards) if (String.valueOf(r.id).equals(str(p, "rfidId"))) card = r;
        if (card == null) return fail("未找到该会员卡");
        if (!card.userId.isEmpty()) return fail("该卡已绑定");
        if (rfidOf(c) != null) return fail("该客户已绑定会员卡");
        card.userId = c.id;
        c.rfidNo = card.rfidNo;
        c.cardId = card.cardId;
        return ok("绑定成功", card.rfidNo);
    }

    /** "Sends" a 6-digit code to the phone (false: not a phone number); the form sent next checks it. */
    static boolean sendCode(State state, String phone) {
        if (!phone.matches("1\\d{10}")) return false;
        String code = String.format("%06d", new Random().nextInt(1000000));
        state.smsCodes.put(phone, code);
        OUTBOX.put(phone, code);
        return true;
    }

    /** wk/sms/register: the code userInfo/add checks. */
    private Map<String, Object> smsRegister(Map<String, String> p, State.Worker me) {
        if (!sendCode(state, str(p, "phone"))) return fail("手机号格式错误");
        Map<String, Object> out = ok("验证码已发送", null);
        out.put("state", true);
        return out;
    }

    /** New customer: from the card register form (phone, name, code) or the member form (BuildVipFragment). */
    private Map<String, Object> userInfoAdd(Map<String, String> p, State.Worker me) {
        String phone = str(p, "phone");
        String cardNo = str(p, "cardNo");
        if (str(p, "name").isEmpty() || phone.isEmpty() && cardNo.isEmpty()) return fail("请填写姓名和手机号");
        if (p.containsKey("code") && !str(p, "code").equals(state.smsCodes.get(phone))) return fail("验证码错误");
        for (State.Customer c : state.customers) {
            if (!phone.isEmpty() && phone.equals(c.phone) || !cardNo.isEmpty() && cardNo.equals(c.cardNo)) {
                return fail("该客户已存在");
            }
        }
        state.smsCodes.remove(phone);
        State.Customer c = new State.Customer();
        int max = 100;
        for (State.Customer x : state.customers) max = Math.max(max, Integer.parseInt(x.id));
        c.id = String.valueOf(max + 1);
        c.name = str(p, "name");
        c.phone = phone;
        c.sex = "1".equals(p.get("sex")) ? "男" : "2".equals(p.get("sex")) ? "女" : "";
        c.birthday = str(p, "birthday");
        c.cardId = num(p, "cardId", 0);
        c.cardNo = cardNo;
        c.rfidNo = "";
        c.addressList = new ArrayList<>();
        if (!str(p, "detail").isEmpty()) c.addressList.add(newAddress(c, p, c.name, phone));
        state.customers.add(c);
        return ok("添加成功", c.id);
    }

    private State.Address newAddress(State.Customer c, Map<String, String> p, String name, String phone) {
        int max = 200;
        for (State.Customer x : state.customers) {
            for (State.Address y : x.addressList) max = Math.max(max, Integer.parseInt(y.id));
        }
        State.Address a = new State.Address();
        a.id = String.valueOf(max + 1);
        a.name = name;
        a.phone = phone;
        a.regionalId = str(p, "regionalId");
        a.regionalDesc = str(p, "regionalDesc");
        a.desc = str(p, "detail");
        a.def = c.addressList.isEmpty() ? 1 : 0;
        return a;
    }

    private Map<String, Object> cardLevels(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.MemberCard m : state.memberCards) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", String.valueOf(m.id));
            d.put("name", m.name);
            list.add(d);
        }
        return ok("成功", list);
    }

    // ---------------------------------------------------------------- addresses

    private Map<String, Object> addressList(Map<String, String> p, State.Worker me) {
        State.Customer c = state.customer(str(p, "userId"));
        if (c == null) return fail("客户不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Address a : c.addressList) list.add(address(a));
        return ok("成功", list);
    }

    private Map<String, Object> addressAdd(Map<String, String> p, State.Worker me) {
        State.Customer c = state.customer(str(p, "userId"));
        if (c == null) return fail("客户不存在");
        if (str(p, "name").isEmpty() || str(p, "phone").isEmpty() || str(p, "detail").isEmpty()) return fail("请填写完整地址");
        State.Address a = newAddress(c, p, str(p, "name"), str(p, "phone"));
        c.addressList.add(a);
        return ok("添加成功", address(a));
    }

    // ---------------------------------------------------------------- businesses and price lists

    private Map<String, Object> businessWhole(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Business b : state.businesses) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", b.id);
            d.put("name", b.name);
            d.put("mercBusinessId", b.id);
            d.put("typeList", b.typeList);
            list.add(d);
        }
        return ok("成功", list);
    }

    private Map<String, Object> priceList(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Price x : state.prices) {
            if (!x.businessId.equals(str(p, "businessId")) || !x.typeId.equals(str(p, "typeId"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", x.id);
            d.put("businessId", x.businessId);
            d.put("typeId", x.typeId);
            d.put("name", x.name);
            d.put("price", x.price);
            d.put("unitText", x.unitText);
            d.put("firstWord", x.firstWord);
            d.put("count", 0);
            list.add(d);
        }
        return ok("成功", list);
    }

    private Map<String, Object> carriage(Map<String, String> p, State.Worker me) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cityName", state.cityCarriage.cityName);
        d.put("takeCarriage", state.cityCarriage.takeCarriage);
        d.put("sendCarriage", state.cityCarriage.sendCarriage);
        return ok("成功", d);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Prices the garments of proPriceDesc (StringBean items: id, cnt) from the price list and
     * writes them back with their list prices; null when an item is not on the list.
     * Returns {count, amount}.
     */
    private int[] priceGarments(JsonArray items) {
        int cnt = 0;
        int amount = 0;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            State.Price x = state.price(o.get("id").getAsString());
            if (x == null) return null;
            int n = o.get("cnt").getAsInt();
            o.addProperty("name", x.name);
            o.addProperty("price", x.price);
            cnt += n;
            amount += n * x.price;
        }
        return new int[]{cnt, amount};
    }

    /** Sets the order's garments, count and price: from the price list when garments are given, else as sent. */
    private String value(State.Order o, Map<String, String> p, String cntKey, boolean free) {
        int carriage = free ? 0 : state.cityCarriage.takeCarriage + state.cityCarriage.sendCarriage;
        if (!str(p, "proPriceDesc").isEmpty()) {
            JsonArray items = new Gson().fromJson(str(p, "proPriceDesc"), JsonArray.class);
            int[] priced = priceGarments(items);
            if (priced == null) return "商品不在价目表中";
            o.proPriceDesc = items.toString();
            o.productCnt = priced[0];
            o.payablePrice = priced[1] + carriage;
        } else {
            o.productCnt = num(p, cntKey, 0);
            o.payablePrice = num(p, "payablePrice", 0);
        }
        if (o.productCnt <= 0) return "请填写衣物件数";
        o.carriage = carriage;
        if (p.containsKey("userRemark")) o.userRemark = str(p, "userRemark");
        return null;
    }

    private Map<String, Object> orderAdd(Map<String, String> p, State.Worker me) {
        State.Customer c = state.customer(str(p, "userId"));
        if (c == null) return fail("客户不存在");
        if (State.address(c, str(p, "takeAddressId")) == null) return fail("请选择取件地址");
        State.Order o = state.newOrder();
        String err = value(o, p, "createCnt", "0".equals(p.get("isFreeCarriage")));
        if (err != null) return fail(err);
        o.userId = c.id;
        o.storeId = state.stores.get(0).id;
        o.workerId = me.id;
        o.state = "TAKE_RECEIVED";
        o.business = str(p, "business").isEmpty() ? "[]" : str(p, "business");
        o.takeAddressId = str(p, "takeAddressId");
        o.takeTime = o.createTime;
        state.orders.add(o);
        return ok("下单成功", o.id);
    }

    private Map<String, Object> transNo(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        String no = str(p, "transNo");
        if (no.isEmpty()) return fail("请输入运单号");
        State.Order other = state.orderByNo(no);
        if (other != null && other != o) return fail("运单号已被使用");
        o.transNo = no;
        if (!str(p, "userRemark").isEmpty()) o.userRemark = str(p, "userRemark");
        // a pick-up whose waybill is recorded has been taken from the customer (TakeLetterFragment drops it from 待取件)
        if (o.state.equals("TAKE_RECEIVE")) {
            o.state = "TAKE_RECEIVED";
            o.takeTime = System.currentTimeMillis();
        }
        return ok("运单号已保存", no);
    }

    private Map<String, Object> valuationSimple(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "id"));
        if (o == null) return fail("订单不存在");
        if (o.payStatus) return fail("订单已支付，不能估价");
        if (num(p, "proCnt", 0) <= 0) return fail("请填写衣物件数");
        o.productCnt = num(p, "proCnt", 0);
        o.payablePrice = num(p, "price", 0);
        return ok("估价成功", o.id);
    }

    private Map<String, Object> valuationAccurate(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "id"));
        if (o == null) return fail("订单不存在");
        if (o.payStatus) return fail("订单已支付，不能估价");
        String err = value(o, p, "createCnt", "0".equals(p.get("isFreeCarriage")));
        return err != null ? fail(err) : ok("估价成功", o.id);
    }

    /** The payments of the order (orderId): its coupon, balance and group card parts and the rest by its channel. */
    private Map<String, Object> tradeOrderList(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        if (o.payStatus) {
            payment(list, state.couponAmt(o), "优惠券");
            payment(list, o.balancePaid, "余额");
            payment(list, o.cardPaid, state.customer(o.userId).groupCardName);
            payment(list, o.paymentPrice - o.balancePaid - o.cardPaid, o.payChannel);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        return ok("成功", d);
    }

    private static void payment(List<Map<String, Object>> list, int amount, String method) {
        if (amount <= 0) return;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("amount", amount);
        d.put("payMethodText", method);
        list.add(d);
    }
}
