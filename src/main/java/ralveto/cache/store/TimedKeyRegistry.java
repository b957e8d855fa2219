package ralveto.cache.store;

import dispatch.work.Workers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimedKeyRegistry {
    //stored times by key
    public static final HashMap<String, Long> entries = new HashMap<String, Long>(20);
    public static long lastCleanupMillis = System.currentTimeMillis();

    //drops stale or future entries in the background, at most once every two hours
    public static synchronized void cleanupIfDue() {
        if (System.currentTimeMillis() - lastCleanupMillis > TimeUnit.HOURS.toMillis(2)) {
            Workers.analytics.execute(new Runnable() {
                public void run() {
                    long now = System.currentTimeMillis();
                    synchronized (TimedKeyRegistry.class) {
                        Iterator<Map.Entry<String, Long>> iterator = getEntries().entrySet().iterator();

                        while (iterator.hasNext()) {
                            long value = iterator.next().getValue();

                            // in the future or older than six hours
                            if (value > now || now - value > 21600000L) {
                                iterator.remove();
                            }
                        }
                    }
                }
            });
            lastCleanupMillis = System.currentTimeMillis();
        }
    }

    public static HashMap getEntries() {
        return entries;
    }

    //return time elapsed since storage of a particular entry, or -1
    public synchronized static long elapsedSince(String id) {
        if (entries.containsKey(id)) {
            long storedTime = entries.get(id);
            long currentTime = System.currentTimeMillis();

            if (currentTime >= storedTime) {
                return (currentTime - storedTime);
            }
        }

        cleanupIfDue();
        return -1;
    }

    //record an entry
    public synchronized static void record(String id) {
        entries.put(id, System.currentTimeMillis()); //record current time of the entry
        cleanupIfDue();
    }
}
