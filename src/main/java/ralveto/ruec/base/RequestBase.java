/*
 * Base for request bodies handed to the HTTP layer: each instance wraps itself in an EngineAdapter
 * that install sets as the builder's body, and subclasses supply writeBody and contentType.
 */
package ralveto.ruec.base;

import java.io.IOException;

import okhttp3.MediaType;
import httpclient.HttpRequest;

import okio.BufferedSink;

import ralveto.ruec.Tsea.EngineAdapter;

public abstract class RequestBase extends AbstractRemoteSource {
    public final EngineAdapter adapter;

    public abstract void writeBody(BufferedSink httpTransport);

    public RequestBase() {
        this.adapter = new EngineAdapter(this);
    }

    @Override
    public final void install(HttpRequest.RequestBuilder builder) {
        builder.setBody(this.adapter);
    }

    @Override
    public void prepare() throws IOException {
    }

    /**
     * -1 marks the length as unknown.
     */
    public long contentLength() {
        return -1L;
    }

    public abstract MediaType contentType();

    @Override
    public final String getIdentifier() {
        return getName();
    }
}
