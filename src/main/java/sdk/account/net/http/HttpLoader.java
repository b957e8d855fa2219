/*
 * Runs a network request for each builder and delivers the outcome through RequestCallback. The
 * constructor builds one client whose interceptor applies the builder's Interceptor list around
 * each exchange and may retry once after a socket timeout. Callers must call toBuilder first and
 * set url, method, body, listener, parser and interceptors. build() then returns this same loader,
 * and execute can be called on it; execute and the interceptor both read the builder field.
 * Offline, execute answers the listener itself with -4114. Online, it starts the call, registers
 * the callback and records the call in the static requestCache under the URL path.
 */
package sdk.account.net.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import ralveto.account.AccountManager;
import sdk.account.net.http.api.Interceptor;
import sdk.account.base.net.request.Parser;
import sdk.account.net.http.api.RequestBuilder;
import sdk.account.base.net.request.RequestCall;
import sdk.account.base.net.request.RequestListener;
import sdk.utils.android.network.NetworkUtils;
import feature.host.main.app.setup.StringDecoder;
import tecc.Ta_2;
import tecc.ixvilor_2;
import tecc.ecreu;
import tecc.rsoTk;
import tecc.tes;
import tecc.uPko_2;

public class HttpLoader extends BaseLoader<ecreu> {

    public Context context;
    public BaseRequestBuilder<ecreu> builder;
    public uPko_2 client;
    public Handler handler;
    /**
     * Maps a URL path to its latest call. A new request to the same path replaces the entry, and
     * the weak references let calls be collected once nothing else holds them.
     */
    public static HashMap<String, WeakReference<Ta_2>> requestCache;
    public final Charset charset = Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Shared by every request this loader makes; only RequestCallback.cst resets it to 0.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public HttpLoader(Context context) {
        // Keeps the application context so the loader does not hold a shorter-lived one.
        this.context = context.getApplicationContext();
        uPko_2.ast clientBuilder = new uPko_2.ast();
        clientBuilder.askkr(30, TimeUnit.SECONDS);
        clientBuilder.traeros(30, TimeUnit.SECONDS);
        clientBuilder.cst(10, TimeUnit.SECONDS);
        clientBuilder.ccrorktc(true);
        // Host lookups go through SafeDnsResolver, which reports every lookup failure as
        // UnknownHostException.
        clientBuilder.uuoeuors(new SafeDnsResolver());
        clientBuilder.ast(new ixvilor_2() {
            @Override
            public tes rosrtca(ixvilor_2.ast chain) throws IOException {
                rsoTk request = chain.cTstekk();
                tes response = null;
                // Without a builder or an interceptor list, the exchange goes straight through
                // chain.ast.
                if(builder != null && builder.interceptors != null) {
                    try {
                        for(Interceptor item : builder.interceptors) {
                            // An interceptor that returns null keeps the previous request, so each
                            // one sees the result of those before it.
                            rsoTk req = (rsoTk)item.onRequest(request);
                            if(null != req) {
                                request = req;
                            }
                        }
                        response = chain.ast(request);
                        for(Interceptor item : builder.interceptors) {
                            item.onResponse(response);
                        }
                        // Clearing makes the interceptors apply to one exchange only; a later
                        // exchange with the same builder skips them.
                        builder.interceptors.clear();
                        return response;
                    } catch(SocketTimeoutException e) {
                        // a timed-out request is retried below
                    } catch(Exception e) {
                        // Any other failure returns the response if one arrived; otherwise it
                        // calls chain.ast again and lets any new exception propagate.
                        return response != null ? response : chain.ast(request);
                    }
                    // the shared counter allows a single retry until a response resets it
                    while(retryCount.getAndAdd(1) < 1) {
                        try {
                            response = chain.ast(request);
                            for(Interceptor item : builder.interceptors) {
                                item.onResponse(response);
                            }
                            builder.interceptors.clear();
                            return response;
                        } catch(SocketTimeoutException e) {
                            // try again while the counter allows it
                        } catch(Exception e) {
                            return response != null ? response : chain.ast(request);
                        }
                    }
                    // Once the retry is used up, one last call goes out with no interceptor pass
                    // and no timeout handling, so its exception reaches the client.
                    return chain.ast(request);
                } else {
                    return chain.ast(request);
                }
            }
        });
        clientBuilder.erra(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Delegates to the platform default verifier, so host checking matches
                // HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        client = clientBuilder.ocn();
    }

    @Override
    public RequestBuilder<ecreu> toBuilder() {
        // Each call replaces the builder and drops the settings and interceptors of the previous
        // one.
        builder = new HttpRequestBuilder(this);
        return builder;
    }

    @Override
    public void execute() {
        // With no network the call is never created, and interceptors, listener and event report
        // are all served here.
        if(!NetworkUtils.isNetworkAvailable(context)) {
            if(AccountManager.getUserInfo() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.url);
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AccountManager.getUserInfo().onEvent(67244149, bundle);
            }
            if(builder.interceptors != null) {
                for(Interceptor item : builder.interceptors) {
                    try {
                        // Interceptors get null in place of a response. Their exceptions are
                        // ignored so that each one is told and the listener is still reached.
                        item.onResponse(null);
                    } catch(Exception e) {
                    }
                }
                builder.interceptors.clear();
            }
            if(null != builder.listener) {
                builder.listener.onError(-4114, StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.listener.onFinish();
            }
            return;
        }
        rsoTk.ast requestBuilder = new rsoTk.ast();
        requestBuilder.Tsea(builder.url);
        // Method 17 passes the body to nTn and 34 calls Tseeens; any other value adds nothing
        // here.
        switch(builder.method) {
        case 17:
            requestBuilder.nTn(builder.body);
            break;
        case 34:
            requestBuilder.Tseeens();
            break;
        default:
        }
        if(null != builder.listener) {
            // onStart fires before the call is created, so on this path the listener sees it ahead
            // of the outcome.
            builder.listener.onStart();
        }
        Ta_2 call = client.ocn(requestBuilder.ocn());
        RequestCallback callback = new RequestCallback(this);
        call.rPP(callback);
        // The cache is created on first use; a URL with no path is not recorded.
        initCache();
        Uri obj = Uri.parse(builder.url);
        if(obj.getPath() != null) {
            requestCache.put(obj.getPath(), new WeakReference<Ta_2>(call));
        }
    }

    /**
     * Checks again inside the class lock so that two threads racing on the first call do not both
     * create a map.
     */
    public static void initCache() {
        if(requestCache == null) {
            synchronized(HttpLoader.class) {
                if(requestCache == null) {
                    requestCache = new HashMap<String, WeakReference<Ta_2>>();
                }
            }
        }
    }

    /**
     * Static accessor that RequestCallback uses for the loader's default charset.
     */
    public static Charset getCharset(HttpLoader loader) {
        return loader.charset;
    }

    /**
     * Setters store into the inherited fields and return the builder for chaining.
     */
    public static class HttpRequestBuilder extends BaseRequestBuilder<ecreu> {

        public HttpRequestBuilder(RequestCall factory) {
            super(factory);
        }

        @Override
        public HttpRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public HttpRequestBuilder body(ecreu body) {
            this.body = body;
            return this;
        }

        @Override
        public HttpRequestBuilder setListener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public HttpRequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        @Override
        public RequestCall build() {
            // Returns the loader that created this builder, so execute can be called on it.
            return factory;
        }

        @Override
        public RequestBuilder<ecreu> addInterceptor(Interceptor interceptor) {
            // Null interceptors are dropped; the list is created when the first real one arrives.
            if(interceptor == null) {
                return this;
            }
            if(interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
            return this;
        }

        @Override
        public RequestBuilder<ecreu> setParser(Parser parser) {
            this.parser = parser;
            return this;
        }
    }
}
