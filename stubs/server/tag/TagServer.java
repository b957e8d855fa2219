// Stands in for the user-tag server the tag SDK uploads to. It runs on this machine only: it records the body of
// every request it is sent and answers with the posted JSON object, the tag values it now holds for that user.
package server.tag;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TagServer {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private TagServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static TagServer start() throws IOException {
        return new TagServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tag";
    }

    /** The requests received so far ("METHOD path body"). */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream posted = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                posted.write(buffer, 0, n);
            }
        }
        byte[] body = posted.size() > 0 ? posted.toByteArray() : "{}".getBytes();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + posted);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
