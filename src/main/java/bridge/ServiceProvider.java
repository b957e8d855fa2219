package bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cloud.CloudEvent;

/** In the primary process: a request for fresh config (from another process or module) is handed to the bridge. */
public final class ServiceProvider extends BroadcastReceiver {
    private final ServiceBridge bridge;

    public ServiceProvider(ServiceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (bridge != null) {
            bridge.post(CloudEvent.CONFIG_REQUESTED, false);
        }
    }
}
