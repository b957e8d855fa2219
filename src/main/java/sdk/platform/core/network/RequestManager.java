/*
 * Sends account-server requests as OkHttp form POSTs and delivers their outcome to a
 * RequestListener on the main thread. A caller gets the process-wide manager from get, takes a
 * Builder from newBuilder, sets address, body map, timeout, parser, listener and interceptors,
 * then calls execute. execute posts onStart, enqueues the call on OkHttp's threads, and posts each
 * outcome back through the shared main Handler. A failure reaches the listener as onError with a
 * negative code and then onFinish. An answer first passes the interceptors and parser, then
 * reaches onSuccess, or onError from a NetException, followed by onFinish.
 */
package sdk.platform.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import http.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.n.account.net.NetException;
import sdk.account.base.net.request.Interceptor;
import sdk.account.base.net.request.Parser;
import sdk.account.base.net.request.RequestBuilder;
import sdk.account.base.net.request.RequestCall;
import sdk.account.base.net.request.RequestListener;

/**
 * Runs account-server requests (form POST, answer parsed on the main thread). A request with no address (the hidden
 * server address decodes to "") fails at once as offline, code -4114, like the SDK's own offline path.
 */
public final class RequestManager {
    /**
     * volatile so the unlocked first check in get sees a fully built manager that another thread
     * published.
     */
    private static volatile RequestManager instance;
    /**
     * One base client; each execute derives a per-call client from it with newBuilder, which in
     * OkHttp shares this client's connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Handler on the main looper: every listener callback and every response interceptor runs on
     * the main thread through it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    /**
     * Double-checked lazy creation: the first check skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from each creating one.
     */
    public static RequestManager get(Context context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a fresh Builder tied to this manager, so the settings of one request do
     * not carry into another.
     */
    public RequestBuilder newBuilder() {
        return new Builder(this);
    }

    /**
     * Serves as both builder and call: build returns the same object, so the call sees every
     * setter made before execute, and a later setter call changes the call if it is executed
     * again.
     */
    static final class Builder implements RequestBuilder<Object>, RequestCall<Object> {
        final RequestManager manager;
        /**
         * Starts empty, and setUrl maps null back to empty, so execute can test isEmpty without a
         * null check and fails such a request as offline.
         */
        String url = "";
        Object request;
        /**
         * Default call timeout in seconds, used when setTimeout is never called; OkHttp's
         * callTimeout bounds the whole call rather than a single phase.
         */
        int timeoutSeconds = 17;
        RequestListener listener;
        Parser parser;
        /**
         * Filled in order by setInterceptor, with nulls dropped; execute runs their onResponse
         * hooks in this order on the main thread.
         */
        final List<Interceptor> interceptors = new ArrayList<>();

        Builder(RequestManager manager) {
            this.manager = manager;
        }

        @Override public RequestCall build() { return this; }
        @Override public RequestBuilder setInterceptor(Interceptor interceptor) { if (interceptor != null) interceptors.add(interceptor); return this; }
        @Override public RequestBuilder setListener(RequestListener requestListener) { listener = requestListener; return this; }
        @Override public RequestBuilder setParser(Parser p) { parser = p; return this; }
        @Override public RequestBuilder setRequest(Object r) { request = r; return this; }
        @Override public RequestBuilder setTimeout(int timeout) { timeoutSeconds = timeout; return this; }
        @Override public RequestBuilder setUrl(String u) { url = u == null ? "" : u; return this; }
        @Override public RequestBuilder<Object> toBuilder() { return this; }

        @SuppressWarnings("unchecked")
        private void fail(int code, String msg) {
            manager.main.post(() -> {
                if (listener != null) {
                    listener.onError(code, msg);
                    listener.onFinish();
                }
            });
        }

        @SuppressWarnings("unchecked")
        @Override
        public void execute() {
            // Checked before anything is built or posted, so a request with no address gets no
            // onStart, only onError(-4114, "offline") followed by onFinish.
            if (url.isEmpty()) {
                fail(-4114, "offline");
                return;
            }
            FormBody.Builder form = new FormBody.Builder();
            // Only a Map body becomes form fields, with each key and value turned to text by
            // String.valueOf, so a null value is sent as "null". Any other request object leaves
            // the form empty. For example, a body of {uid=7} posts uid=7.
            if (request instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) request).entrySet()) {
                    form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
            // onStart is posted before the call is enqueued, and the main Handler runs these posts
            // in order, so onStart reaches the listener ahead of any result.
            if (listener != null) {
                manager.main.post(listener::onStart);
            }
            // A fresh client per call only to set callTimeout from timeoutSeconds; for example, 17
            // gives the call 17 seconds in all.
            OkHttpClient c = manager.client.newBuilder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
            c.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure, cancel or timeout before an answer is reported as -4113
                    // with the exception's message.
                    fail(-4113, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String text;
                    try {
                        // The body is read here on OkHttp's thread because string() blocks; a
                        // missing body counts as empty text, and a read error is reported like a
                        // network failure.
                        text = response.body() == null ? "" : response.body().string();
                    } catch (IOException e) {
                        fail(-4113, e.getMessage());
                        return;
                    }
                    // Only the answer's headers go into the HttpResponse that the interceptors
                    // see; the body stays in text for the parser.
                    HttpResponse answer = new HttpResponse(response.headers().toMultimap());
                    manager.main.post(() -> {
                        // A RuntimeException from one interceptor is swallowed, so the remaining
                        // interceptors and the listener still run.
                        for (Interceptor i : interceptors) {
                            try {
                                i.onResponse(answer);
                            } catch (RuntimeException ignored) {
                            }
                        }
                        // Without a listener the interceptors have still run, but nothing else is
                        // done and no onFinish is posted.
                        if (listener == null) {
                            return;
                        }
                        try {
                            // With no parser the raw text is the result; otherwise
                            // parser.parse(false, text) produces it. A NetException thrown by the
                            // parser becomes onError with its code and message instead of
                            // onSuccess.
                            listener.onSuccess(parser == null ? text : parser.parse(false, text));
                        } catch (NetException e) {
                            listener.onError(e.getErrorCode(), e.getMessage());
                        }
                        // Runs after either onSuccess or the NetException's onError, so each
                        // answered request ends the listener's cycle once.
                        listener.onFinish();
                    });
                }
            });
        }
    }
}
