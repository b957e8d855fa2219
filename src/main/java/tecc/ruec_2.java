// Stands in for the renamed copy of OkHttp's Dns; the system resolver is OkHttp's.
package tecc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface ruec_2 {
    /** Dns.SYSTEM */
    ruec_2 ast_4 = okhttp3.Dns.SYSTEM::lookup;

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
