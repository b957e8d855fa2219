// Stands in for the network monitor SDK's DNS cache (netmonitor.dns), which no registry serves: the last addresses
// each host resolved to, kept in memory for a later failed lookup.
package netmonitor.dns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DnsCache {
    private static final ConcurrentHashMap<String, List<InetAddress>> ENTRIES = new ConcurrentHashMap<>();

    private DnsCache() {
    }

    /** Keeps the addresses {@code host} resolved to under {@code key}; returns them. */
    public static List<InetAddress> store(String key, String host, List<InetAddress> addresses) {
        if (key != null && addresses != null && !addresses.isEmpty()) {
            ENTRIES.put(key, new ArrayList<>(addresses));
        }
        return addresses;
    }

    /** The addresses last kept for {@code key}, or null. */
    public static List<InetAddress> cached(String key) {
        return key == null ? null : ENTRIES.get(key);
    }
}
