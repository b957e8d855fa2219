/*
 * Wraps the process-wide LocalBroadcastManager. getInstance makes a new wrapper on each call, but
 * all share that manager, so a receiver may be unregistered through a different wrapper from the
 * one that registered it.
 */
package support.local.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The app's in-process broadcasts; hands on to androidx's LocalBroadcastManager. */
public final class BroadcastHub {
    private final LocalBroadcastManager manager;

    private BroadcastHub(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastHub getInstance(Context context) {
        return new BroadcastHub(LocalBroadcastManager.getInstance(context));
    }

    public boolean send(Intent intent) {
        // False when no registered receiver matched the intent.
        return manager.sendBroadcast(intent);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        // Matching receivers are called on the main thread after send has returned.
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
