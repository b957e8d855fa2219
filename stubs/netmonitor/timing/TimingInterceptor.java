// Stands in for the network monitor SDK's timing interceptor (netmonitor.timing), which no registry serves: an OkHttp
// interceptor that tells the registry's listeners how long each request took.
package netmonitor.timing;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import ralveto.ruec.TimingListener;

public class TimingInterceptor implements Interceptor {
    private final boolean enabled;

    public TimingInterceptor(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        if (enabled) {
            long elapsed = System.currentTimeMillis() - start;
            for (TimingListener listener : TimingRegistry.LISTENERS) {
                listener.onTiming(request.url().toString(), elapsed);
            }
        }
        return response;
    }
}
