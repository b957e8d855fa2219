/*
 * Sends requests described by a RequestChannel over one of two lazily built shared HTTP clients,
 * and turns replies into Response objects through a Loader. The constructor links loader and
 * channel to this provider, builds the shared client for the chosen tag once, then derives a
 * per-instance client with a timing interceptor and optional DNS fallback. execute runs on the
 * calling thread and folds failures into result codes. enqueue hands the work to a RetryCall,
 * which may retry once on failure. Both paths rebuild the request through buildRequest and call
 * checkCanceled between steps, so a set canceled flag makes the next check throw a cancellation
 * exception.
 */
package ralveto.ruec;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import httpclient.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import httpclient.HttpCall;
import httpclient.HttpClient;
import httpclient.HttpMethods;
import httpclient.HttpRequest;
import httpclient.HttpResponse;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import httpclient.RequestBody;
import httpclient.ResponseBody;
import okhttp3.internal.Util;

import netmonitor.dns.DnsCache;
import netmonitor.dns.DnsHook;
import netmonitor.timing.TimingInterceptor;
import netmonitor.timing.TimingRegistry;

import org.zeus.ZeusHttpStatusException;
import org.zeus.ZeusRequestCancelledException;

import sdk.base.core.AppSdk;
import sdk.utils.android.network.NetworkUtils;
import sdk.net.device.DeviceInfo;
import ralveto.ruec.loader.Loader;
import ralveto.ruec.base.RequestChannel;

import feature.host.main.app.setup.StringDecoder;

public class ServiceProvider<T> {

    /**
     * Shared by every instance and built by the first constructor that selects it; the static
     * create methods derive per-instance clients from these.
     */
    public static HttpClient primaryClient;
    public static HttpClient fallbackClient;


    /**
     * Per-instance client derived in the constructor from whichever shared client the tag
     * selected.
     */
    public HttpClient httpCall;
    public RequestChannel requestChannel;
    /**
     * Used only on the success path of handleResponse to convert the reply.
     */
    public Loader<T> converter;
    public final Context context;
    /**
     * Copied into each RetryCall by enqueue, where it permits one retry.
     */
    public boolean retryOnFailure;
    /**
     * Read by checkCanceled; once true, the next check throws a cancellation exception.
     */
    public boolean canceled;
    /**
     * Replaced on every enqueue, so only the latest dispatch is held.
     */
    public RetryCall call;
    public ProgressReporter progressReporter;

    public ServiceProvider(Context context, RequestChannel requestChannel, Loader<T> converter) {
        // Defaults: no retry, no transport hook, and the tag "".
        this(context, requestChannel, converter, false, null);
    }

    public ServiceProvider(final Context context, final RequestChannel requestChannel, Loader<T> converter,
                           boolean retry, ResponseListener transport) {
        this(context, requestChannel, converter, retry, transport, "");
    }

    public ServiceProvider(final Context context, final RequestChannel requestChannel, Loader<T> converter,
                           boolean retry, ResponseListener transport, String tag) {
        this.context = context;
        this.retryOnFailure = retry;
        this.converter = converter;
        this.requestChannel = requestChannel;
        this.converter.attach(requestChannel);
        requestChannel.setListener(this);
        // the tag selects which shared client is used
        if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag)){
            // Built once per process; later instances selecting the same client reuse it.
            if(primaryClient == null){
                // Pool starts with no core threads, grows to at most 20, and idle threads end
                // after 10 seconds; a SynchronousQueue hands each task straight to a thread
                // instead of buffering it.
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), Util.threadFactory(StringDecoder.decode(new byte[]{},new byte[]{}), false)));
                // The dispatcher allows 64 concurrent calls overall and 16 per host; calls beyond
                // that wait in its queue.
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                HttpClient.ClientBuilder builder = new HttpClient.ClientBuilder();
                builder.setRetryOnFailure(true);
                builder.setDispatcher(dispatcher);
                builder.setConnectTimeout(60L, TimeUnit.SECONDS);
                builder.setReadTimeout(60L, TimeUnit.SECONDS);
                builder.setWriteTimeout(60L, TimeUnit.SECONDS);
                // Keeps at most one idle connection, evicted after one second idle.
                builder.setConnectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS));
                builder.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                builder.setFollowSslRedirects(true);
                try {
                    primaryClient = builder.build();
                } catch (AssertionError e) {
                    List<Protocol> protocols = Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1));
                    builder.setProtocols(protocols);
                    primaryClient = builder.build();
                }
            }
            this.httpCall = createPrimaryCall(requestChannel, transport);
            // Only when more than 20000 ms have passed since the session start; for example, a
            // provider created 5 s into the session skips the hook.
            if (System.currentTimeMillis() - AppSdk.getSessionStart() > 20000L) {
                DnsHook.install(httpCall.dns());
            }
        } else{
            // Same settings as the primary client, but a separate instance with its own dispatcher
            // and connection pool.
            if(fallbackClient == null){
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), Util.threadFactory(StringDecoder.decode(new byte[]{},new byte[]{}), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                HttpClient.ClientBuilder builder = new HttpClient.ClientBuilder();
                builder.setRetryOnFailure(true);
                builder.setDispatcher(dispatcher);
                builder.setConnectTimeout(60L, TimeUnit.SECONDS);
                builder.setReadTimeout(60L, TimeUnit.SECONDS);
                builder.setWriteTimeout(60L, TimeUnit.SECONDS);
                builder.setConnectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS));
                builder.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                builder.setFollowSslRedirects(true);
                try {
                    fallbackClient = builder.build();
                } catch (AssertionError e) {
                    List<Protocol> protocols = Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1));
                    builder.setProtocols(protocols);
                    fallbackClient = builder.build();
                }
            }
            this.httpCall = createFallbackCall(requestChannel, transport);
            if (System.currentTimeMillis() - AppSdk.getSessionStart() > 20000L) {
                DnsHook.install(httpCall.dns());
            }
        }
    }

    public static void addTimingListener(TimingListener listener) {
        TimingRegistry.addListener(listener);
    }

    /**
     * Requires fallbackClient to be built already; called before any constructor has built it,
     * newBuilder is invoked on null. Each call adds a fresh TimingInterceptor, and the transport
     * listener runs last, so it sees and can change every setting made here.
     */
    public static HttpClient createFallbackCall(RequestChannel requestChannel, ResponseListener transport)
    {
        HttpClient.ClientBuilder builder = fallbackClient.newBuilder();
        builder.channel(requestChannel);
        TimingInterceptor interceptor = new TimingInterceptor(true);
        builder.addInterceptor(interceptor);
        if(System.currentTimeMillis()-AppSdk.getSessionStart()>20000L){
            // Past 20 s of session time, lookups go through FallbackDns, which answers from cached
            // addresses when system resolution fails.
            builder.setDns(new FallbackDns());
        }
        if(transport != null){
            transport.onResult(builder);
        }
        return builder.build();
    }

    public static void releaseResponse(ServiceProvider provider, HttpResponse httpResponse) {
        provider.onResponseBody(httpResponse);
    }

    /**
     * These static helpers take the provider explicitly; RetryCall passes ServiceProvider.this to
     * them.
     */
    public static HttpRequest buildRequestOf(ServiceProvider provider, RequestChannel requestChannel) throws IOException {
        return provider.buildRequest(requestChannel);
    }

    /**
     * Mirrors createFallbackCall but derives from primaryClient, which must be non-null.
     */
    public static HttpClient createPrimaryCall(RequestChannel requestChannel, ResponseListener transport)
    {
        HttpClient.ClientBuilder builder = primaryClient.newBuilder();
        builder.channel(requestChannel);
        TimingInterceptor interceptor = new TimingInterceptor(true);
        builder.addInterceptor(interceptor);
        if(System.currentTimeMillis()-AppSdk.getSessionStart()>20000L){
            builder.setDns(new FallbackDns());
        }
        if(transport != null){
            transport.onResult(builder);
        }
        return builder.build();
    }

    public static boolean isErrorStatus(int httpCode) {
        // For example, 399 gives false and 404 gives true.
        return httpCode >= 400;
    }

    public static RequestChannel getRequest(ServiceProvider provider) {
        return provider.requestChannel;
    }

    public static void verifyNotCancelled(ServiceProvider provider) {
        provider.checkCanceled();
    }

    public final void onResponseBody(HttpResponse response) {
    }

    /**
     * Converts a reply and notifies the callback if one is given. A status of 400 or more closes
     * the body unread, returns code -2 and reports a status exception; otherwise the loader
     * converts the reply and the result goes to onSuccess, even when the loader returned null.
     * Cancellation is checked before each step, so a cancelled request throws before any callback
     * runs.
     */
    public Response<T> handleResponse(ResponseCallback<T> callback, HttpResponse response) {
        checkCanceled();
        ResponseBody responseBody = response.body();
        checkCanceled();
        int httpStatus = response.code();
        if (isErrorStatus(httpStatus)) {
            if (responseBody != null) {
                responseBody.close();
            }
            // Code -2 marks an HTTP error status, and the status is kept for the caller.
            Response<T> resp = new Response<>(-2, httpStatus);
            if (callback != null) {
                callback.onFailure(new ZeusHttpStatusException(StringDecoder.decode(new byte[]{},new byte[]{}) + httpStatus));
            }
            return resp;
        } else {
            checkCanceled();
            // The loader reads the body, so closing it has to come after this call.
            Response<T> resp = converter.load(response);
            if (responseBody != null) {
                responseBody.close();
            }
            if (resp != null) {
                // Overwrites the default of 200 set by the body-only constructor with the real
                // status.
                resp.httpStatus = httpStatus;
            }
            if(callback != null){
                callback.onSuccess(resp);
            }
            return resp;
        }
    }

    /**
     * The exception is thrown unchecked through sneakyThrow, so callers need not declare it.
     */
    public final void checkCanceled() {
        if (canceled) {
            throw sneakyThrow(new ZeusRequestCancelledException());
        }
    }

    /**
     * Sets URL, method, path and a device-info header first; the channel's install, flushBuffer
     * and start hooks then run on the same builder, and build() comes last.
     */
    public final HttpRequest buildRequest(RequestChannel channel) throws IOException {
        HttpUrl opSink = channel.url();
        String deviceInfo = DeviceInfo.buildDeviceInfo(getContext());
        String tag = channel.getRequestTag();
        // A null tag leaves the header value as is; otherwise a decoded string and the tag are
        // appended.
        if(tag != null){
            deviceInfo += StringDecoder.decode(new byte[]{},new byte[]{}) + tag;
        }
        HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder();
        builder.setUrl(opSink);
        builder.setMethod(HttpMethods.method);
        builder.setPath(StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.addHeader(StringDecoder.decode(new byte[]{},new byte[]{}), deviceInfo);
        channel.install(builder);
        channel.flushBuffer();
        channel.start(context, builder);
        channel.isStarted();
        return builder.build();
    }

    /**
     * Any Exception is caught and becomes code -1 carrying that exception and the status received
     * so far, or 0 if no reply arrived. A status of 400 or more returns code -2 at once.
     */
    public Response<T> execute(){
        Response<T> response;
        boolean benable = retryOnFailure;
        HttpResponse httpResponse = null;
        try{
            checkCanceled();
            requestChannel.prepare();
            HttpRequest request = buildRequest(requestChannel);
            checkCanceled();
            HttpCall call = httpCall.newCall(request);
            httpResponse = call.execute();
            if (httpResponse != null) {
                int httpStatus = httpResponse.code();
                // Handled here before handleResponse, so the reply is closed and the loader never
                // runs for error statuses.
                if (isErrorStatus(httpStatus)) {
                    httpResponse.close();
                    return new Response<>(-2, httpStatus);
                }
            }
            checkCanceled();
            // No callback is passed; the result is only returned.
            response = handleResponse(null, httpResponse);
        }catch (Exception ex){
            // For example, a 200 reply whose loader throws yields code -1 with httpStatus 200.
            response = new Response<>(-1, httpResponse != null ? httpResponse.code() : 0 , ex);
        }
        if(response.code == -1){
            boolean retry = retryOnFailure;
        }
        return response;
    }

    /**
     * Returns at once; the result reaches callback through RetryCall. progressReporter is read
     * now, so setting it after enqueue does not affect this call.
     */
    public void enqueue(ResponseCallback<T> callback) {
        call = new RetryCall(context, requestChannel, progressReporter, httpCall, callback, retryOnFailure);
        call.dispatch();
    }

    public Context getContext() {
        return context;
    }

    public ProgressReporter getProgressReporter() {
        return progressReporter;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Runs one asynchronous request with at most one retry. dispatch rebuilds the request and
     * enqueues it with this object as the callback; an exception while building goes to onFailure.
     * onResponse hands the reply to handleResponse, which delivers the result to responseCallback.
     */
    public class RetryCall implements Callback {
        /**
         * Retries already made; onFailure dispatches again only while this is below 1.
         */
        public int retryCount;
        public HttpCall pendingCall;
        public ResponseCallback<T> responseCallback;
        public HttpClient client;
        public boolean retryable;
        public Context context;
        public RequestChannel requestChannel;
        public ProgressReporter progressReporter;

        public RetryCall(Context context, RequestChannel requestChannel, ProgressReporter progressReporter,
                         HttpClient client, ResponseCallback<T> responseCallback, boolean b) {
            this.responseCallback = responseCallback;
            this.client = client;
            this.retryable = b;
            this.context = context;
            this.requestChannel = requestChannel;
            this.progressReporter = progressReporter;
        }

        @Override
        public void onFailure(HttpCall httpCall, IOException e) {
            // A retry needs all four: retry enabled, no earlier retry, an available network, and
            // no cancellation. For example, a first IOException with the network up sets
            // retryCount to 1 and dispatches again; a second failure goes to
            // responseCallback.onFailure.
            if (retryable && retryCount < 1 && NetworkUtils.isNetworkAvailable(context) && !(e instanceof ZeusRequestCancelledException)) {
                retryCount++;
                if(progressReporter != null){
                    // The reporter is told the failed attempt has ended before the new attempt
                    // starts.
                    progressReporter.onComplete();
                }
                dispatch();
            } else {
                if(responseCallback != null){
                    responseCallback.onFailure(e);
                }
            }
        }

        public void dispatch() {
            try {
                verifyNotCancelled(ServiceProvider.this);
                // The channel is prepared again on every dispatch, so a retry builds a fresh
                // request.
                getRequest(ServiceProvider.this).prepare();
                HttpRequest request = buildRequestOf(ServiceProvider.this, requestChannel);
                RequestBody requestBody = request.getBody();
                if (requestBody != null) {
                    requestBody.close();
                }
                verifyNotCancelled(ServiceProvider.this);
                pendingCall = client.newCall(request);
                pendingCall.enqueue(this);
            } catch(Exception e) {
                // No call exists yet, so null is passed as the call, and the cause is wrapped in
                // an IOException.
                onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onResponse(HttpCall httpCall, HttpResponse httpResponse) throws IOException {
            releaseResponse(ServiceProvider.this, httpResponse);
            try {
                // handleResponse may throw the undeclared cancellation exception
                if (false) {
                    throw (IOException) null;
                }
                handleResponse(responseCallback, httpResponse);
            } catch (IOException e) {
                // Only a cancellation is routed to onFailure, where it is never retried; any other
                // IOException is rethrown to the HTTP client.
                if (!(e instanceof ZeusRequestCancelledException)) {
                    throw e;
                }
                onFailure(httpCall, e);
            }
        }
    }

    /**
     * Resolves through the system resolver and returns what DnsCache.store returns for the result.
     * On UnknownHostException it answers from DnsCache when that holds a non-empty list for the
     * host; otherwise it rethrows the original exception unchecked.
     */
    public static class FallbackDns implements Dns {

        @Override
        public List<InetAddress> lookup(String host) {
            try {
                List<InetAddress> entries = Dns.SYSTEM.lookup(host);
                return DnsCache.store(host, host, entries);
            } catch (UnknownHostException e) {
                List<InetAddress> cached = DnsCache.cached(host);
                if (cached == null || cached.isEmpty()) {
                    throw sneakyThrow(e);
                } else {
                    return cached;
                }
            }
        }
    }
}
