package sdk.account.net.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import feature.host.main.app.setup.StringDecoder;
import tecc.ruec_2;

public class SafeDnsResolver implements ruec_2 {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return ast_4.lookup(hostname);
        }catch(Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
