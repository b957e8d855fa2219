package ralveto.ruec.base;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import feature.host.main.app.setup.StringDecoder;

import sdk.net.Flags;
import ralveto.ruec.HeaderCopier;
import ralveto.ruec.NetworkRequest;

import http.ContentType;
import http.HttpRequest;
import http.HttpResponse;
import http.Interceptor;

public abstract class AbstractRemoteSource implements RequestChannel {
    public String sourceName;
    public NetworkRequest listener;
    public Flags flags;
    public boolean started;

    @Override
    public final void flushBuffer() {
        started = false;
    }

    public abstract String computeSourceName();

    public long getOptions() {
        return 0L;
    }

    @Deprecated
    public void onStart(HttpRequest.RequestBuilder requestBuilder) {
    }

    public Flags createFlags() {
        return Flags.NONE;
    }

    @Override
    public void start(Context context, HttpRequest.RequestBuilder requestBuilder) {
        started = true;
        long options = getOptions();
        if ((options & 1L) == 1L) {
            HeaderCopier.copyTo(context, requestBuilder);
        }
        onStart(requestBuilder);
    }

    @Override
    public HttpResponse execute(Interceptor.Chain chain) {
        try {
            try {
                HttpRequest request = chain.request();
                return chain.proceed(request);
            } catch (Exception e) {
                throw new IOException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    public final Flags resolveFlags() {
        if (flags == null) {
            flags = createFlags();
            if (flags == null) {
                flags = Flags.NONE;
            }
        }
        return flags;
    }

    public NetworkRequest getListener() {
        return listener;
    }

    @Override
    public void setListener(NetworkRequest listener) {
        this.listener = listener;
    }

    @Override
    public final ContentType url() throws IOException {
        String name = sourceName;
        if (TextUtils.isEmpty(name)) {
            name = computeSourceName();
            this.sourceName = name;
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ContentType parsed = ContentType.parse(name);
        if (parsed == null) {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IOException(prefix + name);
        }
        return parsed;
    }

    @Override
    public String getRequestTag() {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
