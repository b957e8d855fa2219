/*
 * Keeps one lazily built OkHttpClient and its Dispatcher in static fields. It also offers a
 * connectivity check, a response-header check and a blocking call helper. getClient builds the
 * client on its first call from getDispatcher and getTimeoutSeconds and returns that same instance
 * afterwards. The cloud timeout is therefore read only once, when the client is first built.
 */
package sdk.core.base.support.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import feature.host.main.app.setup.StringDecoder;

import sdk.cloud.config.CloudConfigs;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class NetworkClient {

    public static Dispatcher dispatcher;
    public static OkHttpClient client;
    /**
     * Used as the cloud-config key for the connect timeout in getTimeoutSeconds.
     */
    public static final String headerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // Core size 0, at most 3 threads, and idle threads exit after 10 s. A SynchronousQueue
            // cannot hold tasks, so a fourth concurrent task would be rejected. The dispatcher
            // caps running calls at 3, which keeps it within the pool.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 3, 10L,
                    TimeUnit.SECONDS, new SynchronousQueue<>(),
                    Util.threadFactory(StringDecoder.decode(new byte[]{}, new byte[]{}), false))
            );
        }
        // Both limits are reapplied on every call, even when the dispatcher is already cached.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A missing connectivity service or no active network both give false.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }


    public static int getTimeoutSeconds() {
        // A missing config value yields 15.
        int cloud = CloudConfigs.getInt(headerKey, 15);
        // Remote values below 10 seconds fall back to 15
        if (cloud < 10) {
            return 15;
        }
        // Values of 10 or more pass through unchanged with no upper cap; for example, 30 gives a
        // 30 s connect timeout.
        return cloud;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.dispatcher(getDispatcher());
            builder.connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS);
            // Only the connect timeout comes from cloud config. Read and write are fixed at 20 s.
            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.writeTimeout(20L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            builder.followRedirects(true);
            client = builder.build();
        }
        return client;
    }

    /**
     * A missing header gives false. Otherwise the value must equal the expected string, ignoring
     * case.
     */
    public static boolean isValidResponse(Response httpResponse) {
        String value = httpResponse.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(value);
    }

    /**
     * Runs synchronously on the calling thread with the client passed in, not the cached one.
     * Network failures surface as IOException.
     */
    public static Response executeRequest(OkHttpClient client, Request httpRequest) throws java.io.IOException {
        return client.newCall(httpRequest).execute();
    }
}
