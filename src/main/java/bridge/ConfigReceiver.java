package bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Told (in any process) that the stored config changed: re-reads it. */
public final class ConfigReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConfigReader.load();
    }
}
