/*
 * Sends a broadcast with the given action to this app's own package only. A null context sends
 * nothing, and the broadcast carries no extras.
 */
package account.sdk.core.internal.db;

import android.content.Context;
import android.content.Intent;

/** Tells the app's own receivers about account changes. */
public final class BroadcastSender {
    private BroadcastSender() {
    }

    public static void broadcastAction(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
