// Stand-in for the billing backend (goods, try-cycle pay date, orders, refunds, VIP rights), which can't be had.
// It runs on this machine (com.sun.net.httpserver) and answers the JSON POSTs of VipRepo at <address>/<action>;
// the app finds it through the system property "payment.server". It starts with no goods and an unpaid user:
// goods are listed only after addGoods, and only setPaid (a test's own call) makes the user VIP.
package server.billing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingServer {
    public static final String SERVER_PROPERTY = "payment.server";

    private final HttpServer server;
    private final List<JSONObject> goods = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<String> actions = Collections.synchronizedList(new ArrayList<>());
    private int vipType = 2;
    private long expireTime = 0L;
    private int nextOrder = 1;

    private BillingServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free local port and points "payment.server" at it. */
    public static BillingServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BillingServer billing = new BillingServer(http);
        http.createContext("/", billing::handle);
        http.start();
        System.setProperty(SERVER_PROPERTY, billing.url());
        return billing;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(SERVER_PROPERTY);
    }

    /** Adds a goods item to the catalogue; payMode marks auto-renew goods ("" for none). */
    public synchronized void addGoods(String goodsId, String goodsName, String price, int days, int isTrial, String payMode) {
        try {
            // isHidden is empty: the item is listed (the goods page lists the items whose flag equals its own, empty, value)
            JSONObject extra = new JSONObject().put("position", "").put("payMode", payMode).put("bindGoodsId", "")
                    .put("isHidden", "");
            goods.add(new JSONObject().put("equityId", "vip").put("goodsId", goodsId).put("goodsName", goodsName)
                    .put("price", price).put("oriPrice", price).put("disPrice", price).put("days", days)
                    .put("isTrial", isTrial).put("flags", new JSONArray()).put("images", new JSONArray())
                    .put("extra", extra).put("everyPrice", "").put("tag", "").put("equityDurationType", 1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the user VIP until expireTime (ms) and books a paid order for it. */
    public synchronized void setPaid(long expireTime) {
        this.vipType = 1;
        this.expireTime = expireTime;
        try {
            long now = System.currentTimeMillis();
            orders.add(new JSONObject().put("userId", "user").put("orderId", "O" + nextOrder++).put("orderStatus", 1)
                    .put("payTime", now).put("startTime", now).put("endTime", expireTime).put("goodsName", "VIP")
                    .put("channelId", "").put("price", ""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The actions requested so far, in order (goods, order, rights, ...). */
    public List<String> actions() {
        synchronized (actions) {
            return new ArrayList<>(actions);
        }
    }

    /** The orders held for the user. */
    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        actions.add(action);
        JSONObject answer;
        int code = 200;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            answer = answer(action, request);
        } catch (Exception e) {
            answer = new JSONObject();
            code = 400;
        }
        if (answer == null) {
            answer = new JSONObject();
            code = 404;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String action, JSONObject request) throws Exception {
        switch (action) {
            case "goods": {
                JSONArray groups = new JSONArray();
                if (!goods.isEmpty()) {
                    groups.put(new JSONObject().put("equityId", "vip").put("equityName", "VIP").put("goods", new JSONArray(goods)));
                }
                return new JSONObject().put("groups", groups);
            }
            // The pay-date action answers an empty object here, with no date in it, where the
            // billing backend reports the try-cycle pay date.
            case "payDate":
                return new JSONObject();
            case "status":
                return new JSONObject().put("status", rights());
            case "rights":
                return new JSONObject().put("rights", rights());
            case "order": {
                String goodsId = request.optString("goodsId");
                JSONObject item = null;
                for (JSONObject g : goods) {
                    if (g.optString("goodsId").equals(goodsId)) {
                        item = g;
                    }
                }
                if (item == null) {
                    return new JSONObject().put("order", "");
                }
                // Orders booked by this action keep orderStatus 0 in this stub because no payment
                // is ever processed, so refund, which needs status 1, never applies to them.
                String orderId = "O" + nextOrder++;
                orders.add(new JSONObject().put("userId", "user").put("orderId", orderId).put("orderStatus", 0)
                        .put("payTime", 0).put("startTime", 0).put("endTime", 0).put("goodsName", item.optString("goodsName"))
                        .put("channelId", request.optString("payChannel")).put("price", item.optString("price")));
                return new JSONObject().put("order", "out_trade_no=" + orderId + "&total_amount=" + item.optString("price")
                        + "&subject=" + item.optString("goodsName"));
            }
            case "orders": {
                int page = Math.max(1, request.optInt("page", 1));
                int size = Math.max(1, request.optInt("size", 20));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * size; i < orders.size() && i < page * size; i++) {
                    list.put(orders.get(i));
                }
                return new JSONObject().put("orders", list);
            }
            case "refund": {
                String orderId = request.optString("orderId");
                for (JSONObject order : orders) {
                    if (order.optString("orderId").equals(orderId) && order.optInt("orderStatus") == 1) {
                        order.put("orderStatus", 3);
                        return new JSONObject().put("refunded", true);
                    }
                }
                return new JSONObject().put("refunded", false);
            }
            default:
                return null;
        }
    }

    private JSONObject rights() throws Exception {
        return new JSONObject().put("type", vipType).put("expireTime", expireTime);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
