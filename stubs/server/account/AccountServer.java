// Stands in for the account server of the account SDK (guest, session and register logins). It runs on this machine
// only and keeps its accounts in memory: there are no real accounts. It reads the form the app posts (field "type" is
// the login type) and answers in the shape the app's parser (ralveto.usraae.ast.ast.login.EntryParser) reads. That
// parser's field names are hidden strings, which read as the empty string in this checkout, so the answer carries the
// account under the empty name: {"": {"": "<account id>"}}; a refused login answers {"": <error code>}. The equity
// calls (paths equity/check and equity/redeem) post JSON: this server holds no equity and no redeem codes, so the
// check answers level 0 and every code is refused.
package server.account;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountServer {
    /** Login type of a guest login (the app's "token" login). */
    public static final int TYPE_GUEST = 11;
    /** Login type of a register request. */
    public static final int TYPE_REGISTER = 3;
    /** Login type of a session login of a known account. */
    public static final int TYPE_SESSION = 14;

    /** Answer code: the session names no account of this server. */
    public static final int ERROR_UNKNOWN_ACCOUNT = 40100;
    /** Answer code: a login type this server does not serve (phone, third-party, password). */
    public static final int ERROR_UNSUPPORTED = 40300;
    /** Answer code: a redeem code this server does not hold. */
    public static final int ERROR_UNKNOWN_CODE = 40400;

    private final HttpServer server;
    private final Set<String> accounts = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(100001);
    private final AtomicInteger requests = new AtomicInteger();

    private AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static AccountServer start() throws IOException {
        return new AccountServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests came in. */
    public int requests() {
        return requests.get();
    }

    /** Whether this server gave out the account {@code id}. */
    public boolean hasAccount(String id) {
        return accounts.contains(id);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String answer;
        try {
            answer = path.startsWith("/equity/") ? equity(path) : answer(parse(body));
        } catch (JSONException | NumberFormatException e) {
            answer = "{\"\":" + ERROR_UNSUPPORTED + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Map<String, String> form) throws JSONException {
        int type = Integer.parseInt(form.getOrDefault("type", "-1"));
        switch (type) {
            case TYPE_GUEST:
            case TYPE_REGISTER: {
                String id = String.valueOf(nextId.getAndIncrement());
                accounts.add(id);
                return account(id);
            }
            case TYPE_SESSION: {
                String id = form.get("name");
                return id != null && accounts.contains(id) ? account(id) : error(ERROR_UNKNOWN_ACCOUNT);
            }
            default:
                return error(ERROR_UNSUPPORTED);
        }
    }

    private static String equity(String path) throws JSONException {
        return path.endsWith("/check") ? new JSONObject().put("", new JSONObject().put("", 0)).toString()
                : error(ERROR_UNKNOWN_CODE);
    }

    private static String account(String id) throws JSONException {
        return new JSONObject().put("", new JSONObject().put("", id)).toString();
    }

    private static String error(int code) throws JSONException {
        return new JSONObject().put("", code).toString();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }
}
