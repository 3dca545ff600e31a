// Part of the server replacement (stands in for the app's backend at ApiStores.API_SERVER_URL):
// push messages, the worker's details and rest, earnings and bank cards.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

public class PersonalRoutes {

    private final State state;

    private PersonalRoutes(State state) {
        this.state = state;
    }

    static void register(Map<String, BackendServer.Handler> routes, State state) {
        PersonalRoutes r = new PersonalRoutes(state);
        routes.put("wk/pushMsgWork/app/list", r::msgList);
        routes.put("wk/pushMsgWork/read", r::msgRead);
        routes.put("wk/pushMsgWork/readAll", r::msgReadAll);
        routes.put("wk/pushMsgWork/hide", r::msgHide);
        routes.put("wk/worker/detail", r::workerDetail);
        routes.put("wk/worker/rest", r::rest);
        routes.put("wk/profitDetail/income", r::income);
        routes.put("wk/profitDetail/income/day", (p, me) -> r.incomeOf(me, "yyyy-MM-dd"));
        routes.put("wk/profitDetail/income/month", (p, me) -> r.incomeOf(me, "yyyy-MM"));
        routes.put("wk/profitDetail/list", r::profitList);
        routes.put("wk/profitDetail/month/list", r::profitList);
        routes.put("wk/dic/bank", r::banks);
        routes.put("wk/sms/verifyBank", r::verifyBank);
        routes.put("wk/tradeWallet/add", r::addCard);
        routes.put("wk/tradeWallet/list", r::cards);
    }

    // ---------------------------------------------------------------- push messages

    /** MyMessageBean: the worker's messages not hidden, newest first. */
    private Map<String, Object> msgList(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            State.PushMsg m = state.messages.get(i);
            if (m.workerId != me.id || m.hidden) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", m.id);
            d.put("title", m.title);
            d.put("content", m.content);
            d.put("isRead", m.isRead);
            d.put("createTime", m.createTime);
            all.add(d);
        }
        return ok("成功", page(p, all));
    }

    private State.PushMsg message(Map<String, String> p, State.Worker me) {
        for (State.PushMsg m : state.messages) {
            if (String.valueOf(m.id).equals(str(p, "id")) && m.workerId == me.id && !m.hidden) return m;
        }
        return null;
    }

    private Map<String, Object> msgRead(Map<String, String> p, State.Worker me) {
        State.PushMsg m = message(p, me);
        if (m == null) return fail("消息不存在");
        m.isRead = 1;
        return ok("成功", null);
    }

    private Map<String, Object> msgReadAll(Map<String, String> p, State.Worker me) {
        for (State.PushMsg m : state.messages) if (m.workerId == me.id) m.isRead = 1;
        return ok("成功", null);
    }

    /** A hidden message leaves the list and the unread count. */
    private Map<String, Object> msgHide(Map<String, String> p, State.Worker me) {
        State.PushMsg m = message(p, me);
        if (m == null) return fail("消息不存在");
        m.hidden = true;
        m.isRead = 1;
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- worker

    /** PersonalCenterBean. */
    private Map<String, Object> workerDetail(Map<String, String> p, State.Worker me) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", me.name);
        d.put("phone", me.phone);
        d.put("imgPath", me.headImg);
        return ok("成功", d);
    }

    private Map<String, Object> rest(Map<String, String> p, State.Worker me) {
        me.onLine = false;
        return ok("已休息", null);
    }

    // ---------------------------------------------------------------- earnings

    /** The worker's completed orders; each earns the city's take and send carriage. */
    private List<State.Order> completed(State.Worker me) {
        List<State.Order> l = new ArrayList<>();
        for (State.Order o : state.orders) {
            if (o.workerId == me.id && o.state.equals("COMPLETE")) l.add(o);
        }
        l.sort((a, b) -> Long.compare(b.completeTime, a.completeTime));
        return l;
    }

    private int earning() {
        return state.cityCarriage.takeCarriage + state.cityCarriage.sendCarriage;
    }

    /** MyEarningBean {total}: all completed orders. */
    private Map<String, Object> income(Map<String, String> p, State.Worker me) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", completed(me).size() * earning());
        return ok("成功", d);
    }

    /** TodayEarningBean: take and send earnings of the orders completed this day or month (pattern). */
    private Map<String, Object> incomeOf(State.Worker me, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        String now = f.format(new Date());
        int n = 0;
        for (State.Order o : completed(me)) if (f.format(new Date(o.completeTime)).equals(now)) n++;
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row("取件", n * state.cityCarriage.takeCarriage));
        list.add(row("派件", n * state.cityCarriage.sendCarriage));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("incomeList", list);
        return ok("成功", d);
    }

    private static Map<String, Object> row(String name, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("total", total);
        return m;
    }

    /** IncomeDetailbBean: one income record per completed order, of the month in "date" (yyyy-MM) when sent. */
    private Map<String, Object> profitList(Map<String, String> p, State.Worker me) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        List<Map<String, Object>> all = new ArrayList<>();
        for (State.Order o : completed(me)) {
            if (!str(p, "date").isEmpty() && !f.format(new Date(o.completeTime)).equals(str(p, "date"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderNo", o.orderNo);
            m.put("seq", "SY" + o.orderNo);
            m.put("tradeTypeText", "订单收益");
            m.put("createTime", o.completeTime);
            m.put("income", earning());
            m.put("expenditure", 0);
            all.add(m);
        }
        return ok("成功", page(p, all));
    }

    // ---------------------------------------------------------------- bank cards

    private Map<String, Object> banks(Map<String, String> p, State.Worker me) {
        return ok("成功", state.banks);
    }

    /** "Sends" a 6-digit code to the phone through the SMS gateway; tradeWallet/add checks it. */
    private Map<String, Object> verifyBank(Map<String, String> p, State.Worker me) {
        return CustomerRoutes.sendCode(state, str(p, "phone")) ? ok("验证码已发送", null) : fail("手机号格式错误");
    }

    private Map<String, Object> addCard(Map<String, String> p, State.Worker me) {
        String phone = str(p, "phone");
        if (str(p, "accountName").isEmpty() || !str(p, "accountNo").matches("\\d{12,19}") || str(p, "bankId").isEmpty()) {
            return fail("请填写正确的户名、卡号和开户银行");
        }
        if (!str(p, "code").equals(state.smsCodes.get(phone))) return fail("验证码错误");
        state.smsCodes.remove(phone);
        State.BankCard c = new State.BankCard();
        c.workerId = me.id;
        c.accountName = str(p, "accountName");
        c.accountNo = str(p, "accountNo");
        c.bankId = str(p, "bankId");
        c.phone = phone;
        state.bankCards.add(c);
        return ok("添加成功", null);
    }

    /** BankCardListBena {list}. */
    private Map<String, Object> cards(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.BankCard c : state.bankCards) {
            if (c.workerId != me.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountName", c.accountName);
            m.put("accountNo", c.accountNo);
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        return ok("成功", d);
    }
}
