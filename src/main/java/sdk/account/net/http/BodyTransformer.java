/*
 * Interceptor that hands the full response body text to transform and passes the response on
 * unchanged.
 */
package sdk.account.net.http;

import java.io.IOException;
import java.nio.charset.Charset;

import sdk.account.net.http.api.Interceptor;
import feature.host.main.app.setup.StringDecoder;
import tecc.rsoTk;
import tecc.sTs;
import tecc.tes;
import okio.Buffer;
import okio.BufferedSource;

public abstract class BodyTransformer implements Interceptor<rsoTk, tes> {

    public abstract String transform(String body);

    @Override
    public tes onResponse(tes params) throws IOException {
        Buffer source = null;
        if(params == null) {
            // A null response, as HttpLoader sends when offline, still calls transform, with null.
            transform(null);
            return null;
        }
        sTs body = params.ast();
        try {
            BufferedSource stream = body.eTce();
            // Buffers the whole body, then reads a clone so the original bytes stay unread for
            // later consumers.
            stream.request(Long.MAX_VALUE);
            source = stream.getBuffer();
            transform(source.clone().readString(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } finally {
            if(null != source) {
                source.close();
            }
        }
        return params;
    }
}
