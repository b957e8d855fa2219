/*
 * Hands one analytics event to the shared analytics executor, which filters it and sends it
 * through Transport on a worker thread.
 */
package ralveto.cache.store;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import dispatch.filter.EventFilter;
import dispatch.work.Transport;
import dispatch.work.Workers;

public class RequestDispatcher {
    //skips the event when the executor queue is full
    public static void enqueue(final String namespace, final int category, final int type, final String groupLabel, final String properties, final Bundle metadata,
                        final long elapsedTime, final boolean interval, final boolean mainPropReq, final int sessionStart) {
        // Once 1023 or more tasks are waiting, the event is dropped silently and nothing is
        // queued.
        if (Workers.analytics.getQueue().size() < 1023) {
            Workers.analytics.execute(new Runnable() {
                public void run() {
                    // The filter runs on the worker, so a rejected event still takes a queue slot
                    // until its task runs.
                    if (!EventFilter.accepts(category, metadata)) {
                        return;
                    }

                    // Namespaces equal to either decoded name use sendTagged; all others use send
                    // with the same arguments.
                    if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(namespace) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(namespace)) {
                        Transport.get().sendTagged(namespace, category, metadata, type, sessionStart, elapsedTime, interval, mainPropReq, groupLabel, properties);
                    } else {
                        Transport.get().send(namespace, category, metadata, type, sessionStart, elapsedTime, interval, mainPropReq, groupLabel, properties);
                    }
                }
            });
        }
    }
}
