// Stands in for the network monitor SDK's DNS hook (netmonitor.dns), which no registry serves: it keeps the resolver
// the app's client uses; the stand-in monitors nothing.
package netmonitor.dns;

import okhttp3.Dns;

public final class DnsHook {
    private static volatile Dns installed;

    private DnsHook() {
    }

    public static void install(Dns dns) {
        installed = dns;
    }
}
