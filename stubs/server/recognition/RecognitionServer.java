// Stands in for the cloud image-recognition web API (access token + signed recognition requests) that the result
// screens call. It runs on this machine only. It answers in the JSON shapes the app's data classes parse; what it
// "recognises" comes from the picture in the request: the named colours covering it, each scored by its share.
package server.recognition;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecognitionServer {

    /** The service's endpoints. The app's endpoint addresses are hidden, so one server plays one endpoint. */
    public enum Kind { GENERAL, MULTI, WINE, FLOWER, LANDMARK, OCR }

    private static final String[] NAMES = {"red", "orange", "yellow", "green", "blue", "purple", "brown", "white", "grey", "black"};
    private static final int[][] RGB = {{220, 30, 30}, {240, 140, 20}, {240, 220, 40}, {40, 170, 60}, {40, 80, 220},
            {140, 50, 170}, {120, 75, 40}, {245, 245, 245}, {128, 128, 128}, {15, 15, 15}};

    private final HttpServer server;
    private final Kind kind;
    private final Set<String> tokens = new HashSet<>();
    private final AtomicInteger logId = new AtomicInteger(1000);
    private final AtomicInteger recognitions = new AtomicInteger();
    private volatile int dailyLimit = Integer.MAX_VALUE;
    private volatile String lastAnswer;

    private RecognitionServer(Kind kind) throws IOException {
        this.kind = kind;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static RecognitionServer start(Kind kind) throws IOException {
        return new RecognitionServer(kind);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Recognitions allowed per day; beyond it the service answers error 17 (daily limit reached). */
    public void setDailyLimit(int limit) {
        dailyLimit = limit;
    }

    /** How many recognition requests came in. */
    public int recognitions() {
        return recognitions.get();
    }

    /** The last JSON answer given to a recognition request. */
    public String lastAnswer() {
        return lastAnswer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if (exchange.getRequestURI().getPath().endsWith("/token")) {
                answer = token(form);
            } else {
                answer = recognise(query.get("access_token"), form);
                lastAnswer = answer;
            }
        } catch (JSONException e) {
            answer = "{\"error_code\":282000,\"error_msg\":\"internal error\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Only grant_type is checked, so any client_id and client_secret get a token here, whereas an
     * OAuth client-credentials grant authenticates the client and refuses unknown ones.
     */
    private String token(Map<String, String> form) throws JSONException {
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return new JSONObject().put("error", "unsupported_grant_type").toString();
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        // The answer claims 2592000 seconds (30 days), but this stub keeps every issued token in
        // tokens and never drops it, so a token stays valid until the server stops.
        return new JSONObject().put("access_token", token).put("expires_in", 2592000).toString();
    }

    private String recognise(String token, Map<String, String> form) throws JSONException {
        if (token == null || !tokens.contains(token)) {
            return error(110, "Access token invalid or no longer valid");
        }
        // The count is never reset, so the limit covers the server's whole run rather than one
        // day, and requests refused with error 17 still raise it: with a limit of 2, the third and
        // every later request fail.
        if (recognitions.incrementAndGet() > dailyLimit) {
            return error(17, "Open api daily request limit reached");
        }
        BufferedImage image = decode(form.get("image"));
        if (image == null) {
            return error(216201, "image format error");
        }
        // The result comes only from pixel colours matched to the ten-entry palette, not from what
        // the picture shows, unlike the real recognition service.
        List<Colour> colours = colours(image);
        JSONObject answer = new JSONObject().put("log_id", logId.incrementAndGet());
        Colour top = colours.get(0);
        for (Colour c : colours) {
            if (c.share > top.share) top = c;
        }
        switch (kind) {
            case WINE:
                return answer.put("result_num", 1)
                        .put("result", new JSONObject().put("wineNameCn", top.name).put("countryCn", "")).toString();
            case LANDMARK:
                return answer.put("result", new JSONObject().put("landmark", top.name)).toString();
            case OCR: {
                JSONArray words = new JSONArray();
                for (Colour c : colours) {
                    words.put(new JSONObject().put("words", c.name + " " + Math.round(c.share * 100) + "%"));
                }
                answer.put("words_result_num", words.length()).put("words_result", words);
                if (form.containsKey("detect_language")) {
                    answer.put("language", 0);
                }
                return answer.toString();
            }
            default: {
                JSONArray result = new JSONArray();
                for (Colour c : colours) {
                    JSONObject item = new JSONObject().put("score", c.share);
                    if (kind == Kind.GENERAL) {
                        item.put("keyword", c.name).put("root", "colour");
                    } else {
                        item.put("name", c.name);
                        if (kind == Kind.MULTI) {
                            item.put("probability", c.share).put("location", new JSONObject().put("left", c.left)
                                    .put("top", c.top).put("width", c.right - c.left + 1).put("height", c.bottom - c.top + 1));
                        } else {
                            item.put("baike_info", new JSONObject().put("description",
                                    c.name + " covers " + Math.round(c.share * 100) + "% of the picture"));
                        }
                    }
                    result.put(item);
                }
                return answer.put("result_num", result.length()).put("result", result).toString();
            }
        }
    }

    private static String error(int code, String message) throws JSONException {
        return new JSONObject().put("error_code", code).put("error_msg", message).toString();
    }

    private static BufferedImage decode(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The named colours found in the picture, in palette order, each with its share and bounding box. */
    private static List<Colour> colours(BufferedImage image) {
        Map<Integer, Colour> found = new HashMap<>();
        int total = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                int nearest = nearest((p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
                Colour c = found.get(nearest);
                if (c == null) {
                    c = new Colour(NAMES[nearest], x, y);
                    found.put(nearest, c);
                }
                c.count++;
                c.left = Math.min(c.left, x);
                c.top = Math.min(c.top, y);
                c.right = Math.max(c.right, x);
                c.bottom = Math.max(c.bottom, y);
            }
        }
        List<Colour> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            Colour c = found.get(i);
            if (c != null) {
                c.share = Math.round(1000.0 * c.count / total) / 1000.0;
                list.add(c);
            }
        }
        return list;
    }

    private static int nearest(int r, int g, int b) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < RGB.length; i++) {
            long d = (long) (r - RGB[i][0]) * (r - RGB[i][0]) + (long) (g - RGB[i][1]) * (g - RGB[i][1])
                    + (long) (b - RGB[i][2]) * (b - RGB[i][2]);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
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

    private static final class Colour {
        final String name;
        int count;
        double share;
        int left;
        int top;
        int right;
        int bottom;

        Colour(String name, int x, int y) {
            this.name = name;
            left = right = x;
            top = bottom = y;
        }
    }
}
