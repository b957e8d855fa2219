/*
 * Builds the account server's URLs from a system property, and the parameter maps of each login
 * request. Each create method hands its key/value pairs to the one private request helper, which
 * turns them into a string map. The server helper decides whether a URL exists at all: an empty
 * base gives an empty API URL.
 */
package ralveto.usraae.ast.ast.login;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import feature.host.main.app.setup.StringDecoder;

/**
 * Account-server addresses and request bodies. The server address is hidden (decodes to ""), so by default no request
 * leaves the device and every login fails as offline. For a local test server the address can be given in the system
 * property {@code account.server.url} (e.g. http://127.0.0.1:8080).
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    /**
     * Reads the property on each call, so a value set while the app runs applies to the next URL;
     * an unset property gives the empty string.
     */
    private static String server() {
        String url = System.getProperty("account.server.url", "");
        return url == null ? "" : url;
    }

    /**
     * With no base the decoder is not called and the result is empty; otherwise the result is the
     * base followed by what StringDecoder.decode returns for its two arrays.
     */
    public static String getApiUrl(Context context) {
        String base = server();
        return base.isEmpty() ? "" : base + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getBaseUrl(Context context) {
        return server();
    }

    /**
     * Reads the pairs two at a time, key first. A pair whose value is null is left out, a trailing
     * key with no value is ignored, and both sides go through String.valueOf, so request("type",
     * 15, "phone", null, "token", "t") gives {type=15, token=t}. A repeated key keeps its last
     * value.
     */
    private static Map<String, String> request(Object... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
            }
        }
        return map;
    }

    public static Map<String, String> createPhoneRequest(Context context, String phone, String token) {
        return request("type", 15, "phone", phone, "token", token);
    }

    public static Map<String, String> createKeyedRequest(Context context, int type, String name, String role, String password) {
        return request("type", type, "name", name, "role", role, "password", password);
    }

    public static Map<String, String> createAutoRequest(Context context, int type, String token, String accountId, String source, boolean sandbox) {
        // The boolean goes out as the text true or false, like every value here.
        return request("type", type, "token", token, "account", accountId, "source", source, "sandbox", sandbox);
    }

    public static Map<String, String> createEmptyRequest(Context context) {
        return request();
    }

    public static Map<String, String> createSessionRequest(Context context, String token, String userName) {
        return request("type", 14, "token", token, "name", userName);
    }

    public static Map<String, String> createTypedRequest(Context context, String name, int type) {
        return request("type", type, "name", name);
    }

    public static Map<String, String> createTimestampedRequest(Context context, String name, String userName) {
        // time is the clock in milliseconds when the map is built, so two calls carry two
        // different values.
        return request("type", 3, "name", name, "user", userName, "time", System.currentTimeMillis());
    }

    public static Map<String, String> createFlaggedRequest(Context context, int type, String token, boolean loggedIn, String name) {
        return request("type", type, "token", token, "logged_in", loggedIn, "name", name);
    }

    public static Map<String, String> createSimpleRequest(Context context, String token) {
        return request("type", 11, "token", token);
    }
}
