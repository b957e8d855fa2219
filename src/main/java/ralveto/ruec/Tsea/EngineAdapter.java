package ralveto.ruec.Tsea;

import java.io.IOException;

import httpclient.RequestBody;
import okhttp3.MediaType;
import okio.BufferedSink;
import ralveto.ruec.base.RequestBase;

/** The body of a request of the layer: its type and length come from the request, which writes it when sent. */
public class EngineAdapter extends RequestBody {
    private final RequestBase request;

    public EngineAdapter(RequestBase request) {
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return request.contentType();
    }

    @Override
    public long contentLength() {
        return request.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        request.writeBody(sink);
    }
}
