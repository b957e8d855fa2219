/*
 * DNS lookup that delegates to the system resolver. It rethrows any exception, checked or
 * unchecked, as UnknownHostException with the same message, so callers handle only that one type.
 */
package sdk.account.net.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import feature.host.main.app.setup.StringDecoder;
import okhttp3.Dns;

public class SafeDnsResolver implements Dns {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return SYSTEM.lookup(hostname);
        }catch(Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
