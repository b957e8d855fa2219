/*
 * Base request channel. start sets the started flag, calls HeaderCopier.copyTo only when bit 0 of
 * getOptions is set, then runs the onStart hook, and flushBuffer clears the flag. url resolves its
 * target from computeSourceName on first use and caches it, and getFlags caches the result of
 * createFlags the same way.
 */
package ralveto.ruec.base;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import feature.host.main.app.setup.StringDecoder;

import sdk.net.Flags;
import ralveto.ruec.HeaderCopier;
import ralveto.ruec.ServiceProvider;

import okhttp3.HttpUrl;
import httpclient.HttpRequest;
import tecc.tes;
import tecc.ixvilor_2;

public abstract class AbstractRemoteSource implements RequestChannel {
    public String sourceName;
    public ServiceProvider listener;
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
        // Only bit 0 is tested. Options 3 gives 3 & 1 = 1 and copies, while the default 0 skips
        // the copy.
        if ((options & 1L) == 1L) {
            HeaderCopier.copyTo(context, requestBuilder);
        }
        onStart(requestBuilder);
    }

    @Override
    public tes rosrtca(ixvilor_2.ast chain) {
        // The value from chain.cTstekk is passed to chain.ast and the result is returned. Any
        // Exception is wrapped in an IOException, and the outer catch rethrows that, along with
        // any Error, without a throws clause.
        try {
            try {
                tecc.rsoTk request = chain.cTstekk();
                return chain.ast(request);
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

    public final Flags getFlags() {
        if (flags == null) {
            flags = createFlags();
            // A null from createFlags is replaced with NONE, so the field is never null after the
            // first call and createFlags runs only once.
            if (flags == null) {
                flags = Flags.NONE;
            }
        }
        return flags;
    }

    public ServiceProvider getListener() {
        return listener;
    }

    @Override
    public void setListener(ServiceProvider listener) {
        this.listener = listener;
    }

    @Override
    public final HttpUrl url() throws IOException {
        String name = sourceName;
        if (TextUtils.isEmpty(name)) {
            // An empty result is cached as well, so the next call runs computeSourceName again
            // before failing.
            name = computeSourceName();
            this.sourceName = name;
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        HttpUrl parsed = HttpUrl.parse(name);
        // HttpUrl.parse returns null for text that is not a valid http or https URL. The failing
        // name is appended to the message.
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
        // Because the cast is erased, the throwable escapes unchanged. The RuntimeException return
        // type only lets callers write throw sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }
}
