/*
 * Carries a single boolean state through BroadcastHub. StateBroadcaster sends the boolean as an
 * intent extra and registers or unregisters receivers. Each StateReceiver filters incoming intents
 * by action and hands the boolean to onStateChanged. stateAction and extraKey are decoded once
 * when the class loads, while the broadcaster decodes its action and key again on each call.
 */
package app.client.main.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import support.local.broadcast.BroadcastHub;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lang.internal.util.Diagnostics;

public abstract class StateReceiver extends BroadcastReceiver {
    public abstract void onStateChanged(boolean value);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored and onStateChanged is not called.
        if (Diagnostics.isEqual(intent.getAction(), stateAction)) {
            // A missing extra counts as false.
            boolean value = intent.getBooleanExtra(extraKey, false);
            onStateChanged(value);
        }
    }
    public final static StateBroadcaster broadcaster = new StateBroadcaster(null);

    public final static class StateBroadcaster {

        public StateBroadcaster() {}

        public StateBroadcaster(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendState(Context context, boolean value) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            BroadcastHub.getInstance(context).send(intent);
        }

        public final void unregisterReceiver(Context context, BroadcastReceiver receiver) {
            BroadcastHub.getInstance(context).unregister(receiver);
        }
        /**
         * Registering requires a StateReceiver, but unregistering accepts any BroadcastReceiver,
         * so either type can be passed to remove it.
         */
        public final void registerReceiver(Context context, StateReceiver receiver) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BroadcastHub.getInstance(context).register(receiver, filter);
        }
    }

    public static final String stateAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
