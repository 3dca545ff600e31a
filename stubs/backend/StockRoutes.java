// Part of the server replacement (stands in for the app's backend): store orders, stock-in, garments, photos, tags.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

/**
 * Booking an order at a store (wk/order/addBook), the stock-in of its garments (wk/stockIn/...),
 * the price list steps of a garment (wk/product.../list), the order total (wk/order/modifyPrice),
 * garment photos (Qiniu's upload token, the upload host's form upload at the root,
 * wk/orderProductRelImg/...) and garment tags (wk/orderProduct/bindCode). Money in fen.
 */
final class StockRoutes {

    /** the server's secret key signing upload tokens */
    private static final byte[] UPLOAD_SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private final State state;
    private final BackendServer server;

    private StockRoutes(State state, BackendServer server) {
        this.state = state;
        this.server = server;
    }

    static void register(Map<String, BackendServer.Handler> routes, State state, BackendServer server) {
        StockRoutes r = new StockRoutes(state, server);
        routes.put("wk/store/list", r::stores);
        routes.put("wk/serviceTime/list", r::serviceTimes);
        routes.put("wk/order/addBook", r::addBook);
        routes.put("wk/stockIn/queryOrder", r::queryOrder);
        routes.put("wk/stockIn/copy", r::copy);
        routes.put("wk/stockIn/delete", r::delete);
        routes.put("wk/stockIn/finish", r::finish);
        routes.put("wk/stockIn/add", (p, me) -> r.save(p, false));
        routes.put("wk/stockIn/update", (p, me) -> r.save(p, true));
        routes.put("wk/order/modifyPrice", r::modifyPrice);
        routes.put("wk/productBusiness/list", r::businesses);
        routes.put("wk/productInfo/list", r::products);
        routes.put("wk/productService/list", r::services);
        routes.put("wk/productAnnex/list", (p, me) -> r.options("annex", str(p, "businessId")));
        routes.put("wk/productColor/list", (p, me) -> r.options("color", null));
        routes.put("wk/productFlaw/list", (p, me) -> r.options("flaw", null));
        routes.put("wk/productEffect/list", (p, me) -> r.options("effect", null));
        routes.put("wk/productBrand/list", (p, me) -> r.options("brand", null));
        routes.put("wk/productAddService/list", (p, me) -> r.options("addService", str(p, "businessId")));
        routes.put("wk/attachment/qiniu/token", r::uploadToken);
        routes.put("wk/orderProductRelImg/batchAdd", r::addPhotos);
        routes.put("wk/orderProductRelImg/list", r::photos);
        routes.put("wk/orderProductRelImg/delete", r::deletePhoto);
        routes.put("wk/orderProduct/bindCode", r::bindCode);
    }

    // ---------------------------------------------------------------- booking

    private Map<String, Object> stores(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.Store s : state.stores) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(s.id));
            m.put("name", s.name);
            l.add(m);
        }
        return ok("成功", l);
    }

    private Map<String, Object> serviceTimes(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String t : state.serviceTimes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("time", t);
            l.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", l);
        return ok("成功", d);
    }

    private Map<String, Object> addBook(Map<String, String> p, State.Worker me) {
        State.Store store = state.store(num(p, "storeId", 0));
        if (store == null) return fail("请选择店铺");
        State.Customer c = state.customer(str(p, "userId"));
        if (c == null) return fail("客户不存在");
        int takeMode = num(p, "takeMode", 1), sendMode = num(p, "sendMode", 1);
        if (takeMode == 2 && State.address(c, str(p, "takeAddressId")) == null) return fail("请添加地址");
        if (sendMode == 2 && State.address(c, str(p, "sendAddressId")) == null) return fail("请添加地址");
        State.Order o = state.newOrder();
        o.userId = c.id;
        o.storeId = store.id;
        o.workerId = me.id;
        // staff pickup waits for the runner; otherwise the customer has handed the garments over
        o.state = takeMode == 2 ? "TAKE_RECEIVE" : "TAKE_RECEIVED";
        o.business = "[]";
        o.priority = num(p, "priority", 0);
        o.createCnt = num(p, "createCnt", 1);
        o.takeMode = takeMode;
        o.sendMode = sendMode;
        o.userRemark = str(p, "userRemark");
        o.remark = str(p, "remark");
        o.takeDate = str(p, "takeDate");
        o.takeTimeStart = str(p, "takeTimeStart");
        o.takeTimeEnd = str(p, "takeTimeEnd");
        o.takeAddressId = str(p, "takeAddressId");
        o.sendDate = str(p, "sendDate");
        o.sendAddressId = str(p, "sendAddressId");
        if (takeMode != 2) o.takeTime = o.createTime;
        state.orders.add(o);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.id);
        d.put("orderNo", o.orderNo);
        d.put("storeName", store.name);
        return ok("下单成功", d);
    }

    // ---------------------------------------------------------------- stock-in

    private Map<String, Object> queryOrder(Map<String, String> p, State.Worker me) {
        State.Order o = state.orderByNo(str(p, "orderNo"));
        if (o == null) return fail("订单不存在");
        State.Store store = state.store(num(p, "storeId", 0));
        if (store != null && !stocked(o)) o.storeId = store.id;
        State.Customer c = state.customer(o.userId);
        State.MemberCard card = c == null ? null : state.memberCard(c.cardId);
        List<State.Garment> gs = garments(o.id);
        total(o);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", o.id);
        info.put("orderNo", o.orderNo);
        info.put("storeId", o.storeId);
        info.put("storeName", state.storeName(o.storeId));
        info.put("statusText", stocked(o) ? "已入库" : "待入库");
        info.put("orderPrice", sum(gs));
        info.put("takeCarriage", state.carriage(o, true));
        info.put("sendCarriage", state.carriage(o, false));
        info.put("isModifyPrice", o.modifyPrice >= 0 ? 1 : 0);
        info.put("modifyPrice", Math.max(o.modifyPrice, 0));
        info.put("paymentPrice", o.payablePrice);
        info.put("priority", o.priority);
        info.put("createCnt", o.createCnt);
        info.put("createTime", o.createTime);
        if (c != null) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("name", c.name);
            u.put("phone", c.phone);
            u.put("rfidNo", c.rfidNo);
            u.put("cardName", card == null ? "" : card.name);
            u.put("cardDiscount", card == null ? 100 : card.discount);
            u.put("balance", c.balance);
            info.put("userInfo", u);
        }
        List<Map<String, Object>> pros = new ArrayList<>();
        for (State.Garment g : gs) pros.add(garmentItem(g, o));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderInfo", info);
        d.put("storeId", String.valueOf(o.storeId));
        d.put("proTotal", gs.size());
        d.put("annexTotal", o.annexCnt);
        d.put("isEnablePay", !o.payStatus);
        d.put("isEnablePrint", stocked(o));
        d.put("isEnableModifyPrice", !o.payStatus);
        d.put("isEnableFinishStockIn", !stocked(o));
        d.put("isPaid", o.payStatus);
        d.put("paymentCompleted", o.payStatus);
        d.put("proList", pros);
        return ok("成功", d);
    }

    private Map<String, Object> garmentItem(State.Garment g, State.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(g.id));
        m.put("orderId", g.orderId);
        m.put("no", g.no);
        m.put("businessId", g.businessId);
        m.put("mercBusinessId", g.mercBusinessId);
        m.put("businessName", g.businessName);
        m.put("productId", g.productId);
        m.put("productName", g.productName);
        m.put("productUnitText", g.unitText);
        m.put("proTypeId", g.proTypeId);
        m.put("count", g.count);
        m.put("proServiceId", g.proServiceId);
        m.put("serviceName", g.serviceName);
        m.put("serviceAmt", g.serviceAmt);
        m.put("addsrvAmt", g.addsrvAmt);
        m.put("subtotal", g.subtotal);
        m.put("saleAmt", g.subtotal);
        m.put("brandId", g.brandId);
        m.put("brandName", g.brandName);
        m.put("annexDesc", g.annexDesc);
        m.put("colorDesc", g.colorDesc);
        m.put("flawDesc", g.flawDesc);
        m.put("effectDesc", g.effectDesc);
        m.put("addServiceDesc", g.addServiceDesc);
        m.put("bindCode", g.bindCode);
        m.put("sortNo", g.sortNo);
        m.put("picCnt", photosOf(g.id).size());
        m.put("statusText", stocked(o) ? "已入库" : "待入库");
        m.put("isEnableBindCode", State.stage(o) <= State.STAGES.indexOf("TAKE_RECEIVED"));   // until it leaves for the factory
        m.put("type", 1);   // a garment (isClothing): annexes are held in its annexDesc, not stocked as items
        return m;
    }

    private Map<String, Object> copy(Map<String, String> p, State.Worker me) {
        State.Garment g = garment(num(p, "id", 0));
        if (g == null) return fail("衣物不存在");
        State.Order o = state.order(g.orderId);
        if (o.payStatus) return fail("订单已支付");
        State.Garment c = new Gson().fromJson(new Gson().toJson(g), State.Garment.class);
        c.id = nextGarmentId();
        c.no = garments(o.id).size() + 1;
        c.sortNo = c.no;
        c.bindCode = "";
        state.stockGarments.add(c);
        total(o);
        return ok("复制成功", null);
    }

    private Map<String, Object> delete(Map<String, String> p, State.Worker me) {
        State.Garment g = garment(num(p, "id", 0));
        if (g == null) return fail("衣物不存在");
        State.Order o = state.order(g.orderId);
        if (o.payStatus) return fail("订单已支付");
        state.stockGarments.remove(g);
        state.garmentPhotos.removeIf(ph -> ph.garmentId == g.id);
        total(o);
        return ok("删除成功", null);
    }

    private Map<String, Object> finish(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        if (stocked(o)) return fail("订单已入库");
        if (garments(o.id).isEmpty()) return fail("订单中还没有衣物");
        o.stockedIn = true;
        if (State.stage(o) < State.STAGES.indexOf("TAKE_RECEIVED")) {
            o.state = "TAKE_RECEIVED";
            o.takeTime = System.currentTimeMillis();
        }
        total(o);
        return ok("入库成功", null);
    }

    private Map<String, Object> modifyPrice(Map<String, String> p, State.Worker me) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        if (o.payStatus) return fail("订单已支付");
        int price = num(p, "price", -1);
        if (price < 0) return fail("请输入正确的金额");
        o.modifyPrice = price;
        total(o);
        return ok("修改成功", null);
    }

    /** wk/stockIn/add and wk/stockIn/update: the subtotal is the service's price for the count plus the extra services. */
    private Map<String, Object> save(Map<String, String> p, boolean update) {
        State.Order o = state.order(str(p, "orderId"));
        if (o == null) return fail("订单不存在");
        if (o.payStatus) return fail("订单已支付");
        State.Garment g;
        if (update) {
            g = garment(num(p, "id", 0));
            if (g == null || !g.orderId.equals(o.id)) return fail("衣物不存在");
        } else {
            g = new State.Garment();
            g.orderId = o.id;
        }
        State.Price product = state.price(str(p, "productId"));
        if (product == null) return fail("请选择衣物");
        State.ProductService service = service(str(p, "proServiceId"));
        if (service == null) return fail("请选择服务");
        int count = num(p, "count", 0);
        if (count <= 0) return fail("请输入数量");
        int addsrv = 0;
        for (JsonElement e : array(str(p, "addServiceDesc"))) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("amt")) addsrv += a.get("amt").getAsInt();
        }
        g.businessId = str(p, "businessId");
        g.mercBusinessId = str(p, "mercBusinessId");
        g.businessName = str(p, "businessName");
        g.productId = product.id;
        g.productName = product.name;
        g.unitText = product.unitText;
        g.proTypeId = product.typeId;
        g.count = count;
        g.proServiceId = service.id;
        g.serviceName = service.name;
        g.serviceAmt = Math.round(product.price * service.percent / 100f * count / 100f);
        g.addsrvAmt = addsrv;
        g.subtotal = g.serviceAmt + g.addsrvAmt;
        g.brandId = str(p, "brandId");
        g.brandName = str(p, "brandName");
        g.annexDesc = str(p, "annexDesc");
        g.colorDesc = str(p, "colorDesc");
        g.flawDesc = str(p, "flawDesc");
        g.effectDesc = str(p, "effectDesc");
        g.addServiceDesc = str(p, "addServiceDesc");
        if (!update) {
            g.id = nextGarmentId();
            g.no = garments(o.id).size() + 1;
            g.sortNo = g.no;
            g.bindCode = "";
            state.stockGarments.add(g);
        }
        total(o);
        return ok(update ? "修改成功" : "添加成功", null);
    }

    // ---------------------------------------------------------------- the nine steps of a garment

    private Map<String, Object> businesses(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.Business b : state.businesses) l.add(item(b.id, b.name, b.id, null, null));
        return ok("成功", l);
    }

    private Map<String, Object> products(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.Price pr : state.prices) {
            if (!pr.businessId.equals(str(p, "mercBusinessId"))) continue;
            Map<String, Object> m = item(pr.id, pr.name, pr.businessId, pr.typeId, yuan(pr.price));
            m.put("unitText", pr.unitText);
            m.put("firstWord", pr.firstWord);
            m.put("isCustomNum", 0);
            l.add(m);
        }
        return ok("成功", l);
    }

    private Map<String, Object> services(Map<String, String> p, State.Worker me) {
        State.Price pr = state.price(str(p, "productId"));
        if (pr == null) return fail("请选择衣物");
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.ProductService s : state.productServices) {
            l.add(item(s.id, s.name, pr.businessId, pr.typeId, yuan(Math.round(pr.price * s.percent / 100f))));
        }
        return ok("成功", l);
    }

    private Map<String, Object> options(String kind, String businessId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.ProductOption o : state.productOptions.get(kind)) {
            if (businessId == null || businessId.equals(o.businessId)) l.add(item(o.id, o.name, o.businessId, null, null));
        }
        return ok("成功", l);
    }

    private static Map<String, Object> item(String id, String name, String businessId, String typeId, String price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("businessId", businessId);
        m.put("typeId", typeId);
        m.put("price", price);
        return m;
    }

    // ---------------------------------------------------------------- photos and tags

    /** Qiniu's upload token: accessKey:sign:policy, the policy {scope, deadline} and its HMAC-SHA1 URL-safe Base64. */
    private Map<String, Object> uploadToken(Map<String, String> p, State.Worker me) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "steward");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        String token;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The token is signed with a key made fresh each time the class loads, not with a
            // Qiniu account's secret key, so no real Qiniu host would accept it.
            mac.init(new SecretKeySpec(UPLOAD_SECRET, "HmacSHA1"));
            token = "steward:" + base64(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8))) + ":" + encoded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        state.uploadTokens.add(token);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", token);
        return ok("成功", d);
    }

    /** imgs: the uploaded files' keys, joined with ",". */
    private Map<String, Object> addPhotos(Map<String, String> p, State.Worker me) {
        State.Garment g = garment(num(p, "orderProId", 0));
        if (g == null) return fail("衣物不存在");
        String[] keys = str(p, "imgs").split(",");
        for (String k : keys) if (!state.uploads.containsKey(k.trim())) return fail("图片未上传");
        int n = 0;
        for (State.Photo ph : state.garmentPhotos) n = Math.max(n, ph.id);
        for (String k : keys) {
            State.Photo ph = new State.Photo();
            ph.id = ++n;
            ph.garmentId = g.id;
            ph.key = k.trim();
            ph.createTime = System.currentTimeMillis();
            state.garmentPhotos.add(ph);
        }
        return ok("成功", null);
    }

    private Map<String, Object> photos(Map<String, String> p, State.Worker me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.Photo ph : photosOf(num(p, "orderProId", 0))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", ph.id);
            m.put("orderProId", ph.garmentId);
            m.put("cameraImg", server.url() + "upload/" + ph.key);
            m.put("compressImg", server.url() + "upload/" + ph.key);
            m.put("createTime", ph.createTime);
            l.add(m);
        }
        return ok("成功", l);
    }

    private Map<String, Object> deletePhoto(Map<String, String> p, State.Worker me) {
        int id = num(p, "id", 0);
        return state.garmentPhotos.removeIf(ph -> ph.id == id) ? ok("删除成功", null) : fail("图片不存在");
    }

    private Map<String, Object> bindCode(Map<String, String> p, State.Worker me) {
        State.Garment g = garment(num(p, "id", 0));
        if (g == null) return fail("衣物不存在");
        String code = str(p, "bindCode");
        if (code.isEmpty()) return fail("请输入吊牌号");
        for (State.Garment x : state.stockGarments) {
            if (x != g && code.equals(x.bindCode)) return fail("吊牌号已被使用");
        }
        g.bindCode = code;
        return ok("绑定成功", null);
    }

    /**
     * Qiniu's upload host: a multipart POST at the root with token, key, crc32 and file keeps the file and answers
     * {hash, key} (hash: Qiniu's etag) with a request id in X-Reqid, or {error}; GET upload/KEY gives the file back.
     */
    static void upload(State state, HttpExchange ex) throws IOException {
        byte[] body = BackendServer.readAll(ex.getRequestBody());
        byte[] answer;
        if (ex.getRequestMethod().equals("GET")) {
            String path = ex.getRequestURI().getPath();
            synchronized (state) {
                answer = state.uploads.get(path.substring(path.indexOf("/upload/") + 8));
            }
            ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (answer != null) os.write(answer);
            }
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = ct == null || !ct.contains("boundary=") ? "" : ct.substring(ct.indexOf("boundary=") + 9);
        // bytes as ISO-8859-1 chars: one char per byte, so the file part keeps its bytes
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (head < 0 || n < 0) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            fields.put(name, part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()));
        }
        int code = 200;
        Map<String, Object> out = new LinkedHashMap<>();
        String token = fields.get("token");
        byte[] file = fields.containsKey("file") ? fields.get("file").getBytes(StandardCharsets.ISO_8859_1) : null;
        CRC32 crc = new CRC32();
        if (file != null) crc.update(file);
        synchronized (state) {
            // Unlike Qiniu, which checks the token's signature and rejects it with 401 once its
            // deadline has passed, this stub accepts any token string that
            // wk/attachment/qiniu/token handed out and never reads the deadline.
            if (token == null || !state.uploadTokens.contains(token)) {
                code = 401;
                out.put("error", "bad token");
            } else if (file == null) {
                code = 400;
                out.put("error", "file is empty");
            } else if (fields.containsKey("crc32") && !fields.get("crc32").equals(String.valueOf(crc.getValue()))) {
                code = 406;
                out.put("error", "crc32 not match");
            } else {
                String hash = etag(file);
                String key = fields.containsKey("key")
                        ? new String(fields.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : hash;
                state.uploads.put(key, file);
                out.put("hash", hash);
                out.put("key", key);
            }
        }
        answer = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        ex.sendResponseHeaders(code, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    /** Qiniu's etag: SHA-1 of the file (0x16), or of its 4 MB blocks' SHA-1s (0x96), URL-safe Base64. */
    private static String etag(byte[] file) {
        try {
            ByteArrayOutputStream blocks = new ByteArrayOutputStream();
            int block = 4 << 20, count = 0;
            for (int i = 0; i < file.length || i == 0; i += block, count++) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(file, i, Math.min(block, file.length - i));
                blocks.write(sha1.digest());
            }
            byte[] digest = count == 1 ? blocks.toByteArray() : MessageDigest.getInstance("SHA-1").digest(blocks.toByteArray());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(count == 1 ? 0x16 : 0x96);
            out.write(digest);
            return base64(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    // ---------------------------------------------------------------- helpers

    /** The order's total: the changed total if one was set, else its garments plus carriage; the garment count. */
    private void total(State.Order o) {
        List<State.Garment> gs = garments(o.id);
        o.productCnt = gs.size();
        int annex = 0;
        for (State.Garment g : gs) annex += array(g.annexDesc).size();
        o.annexCnt = annex;
        o.payablePrice = o.modifyPrice >= 0 ? o.modifyPrice : sum(gs) + state.carriage(o, true) + state.carriage(o, false);
    }

    /** Stocked in at the store: finished here, or already past the pickup. */
    static boolean stocked(State.Order o) {
        return o.stockedIn || State.stage(o) > State.STAGES.indexOf("TAKE_RECEIVED");
    }

    private static int sum(List<State.Garment> gs) {
        int s = 0;
        for (State.Garment g : gs) s += g.subtotal;
        return s;
    }

    private List<State.Garment> garments(String orderId) {
        List<State.Garment> l = new ArrayList<>();
        for (State.Garment g : state.stockGarments) if (g.orderId.equals(orderId)) l.add(g);
        return l;
    }

    private State.Garment garment(int id) {
        for (State.Garment g : state.stockGarments) if (g.id == id) return g;
        return null;
    }

    private int nextGarmentId() {
        int n = 0;
        for (State.Garment g : state.stockGarments) n = Math.max(n, g.id);
        return n + 1;
    }

    private List<State.Photo> photosOf(int garmentId) {
        List<State.Photo> l = new ArrayList<>();
        for (State.Photo ph : state.garmentPhotos) if (ph.garmentId == garmentId) l.add(ph);
        return l;
    }

    private State.ProductService service(String id) {
        for (State.ProductService s : state.productServices) if (s.id.equals(id)) return s;
        return null;
    }

    private static JsonArray array(String json) {
        if (json == null || json.isEmpty()) return new JsonArray();
        return new JsonParser().parse(json).getAsJsonArray();
    }

    private static String yuan(int fen) {
        return new java.math.BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
