// Stands in for the network monitor SDK's timing registry (netmonitor.timing), which no registry serves: the
// listeners told how long each request took.
package netmonitor.timing;

import java.util.concurrent.CopyOnWriteArrayList;

import ralveto.ruec.TimingListener;

public final class TimingRegistry {
    static final CopyOnWriteArrayList<TimingListener> LISTENERS = new CopyOnWriteArrayList<>();

    private TimingRegistry() {
    }

    public static void addListener(TimingListener listener) {
        if (listener != null) {
            LISTENERS.addIfAbsent(listener);
        }
    }
}
