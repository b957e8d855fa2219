package sdk.account.net.http;

import java.io.IOException;
import java.nio.charset.Charset;

import sdk.account.net.http.api.Interceptor;
import feature.host.main.app.setup.StringDecoder;
import tecc.rsoTk;
import tecc.sTs;
import tecc.tes;
import unreen.cTstekk_2;
import unreen.uuoeuors_2;

public abstract class BodyTransformer implements Interceptor<rsoTk, tes> {

    public abstract String transform(String body);

    @Override
    public tes onResponse(tes params) throws IOException {
        cTstekk_2 source = null;
        if(params == null) {
            transform(null);
            return null;
        }
        sTs body = params.ast();
        try {
            uuoeuors_2 stream = body.eTce();
            stream.request(Long.MAX_VALUE);
            source = stream.ocn();
            transform(source.clone().uPko(Charset.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } finally {
            if(null != source) {
                source.close();
            }
        }
        return params;
    }
}
