/*
 * Implements IdProvider by returning two fixed string resources, one for the channel and one for
 * the app key, each resolved through the given Context on every call.
 */
package feature.host.main.app.setup.config;

import android.content.Context;

import com.jalvirio.scanaccts.R;

import app.modules.base.device.IdProvider;

public final class TitleStrings implements IdProvider {
    public static final TitleStrings INSTANCE = new TitleStrings();

    @Override
    public String getChannel(Context context) {
        return context.getString(R.string.hd);
    }

    @Override
    public String getAppKey(Context context) {
        return context.getString(R.string.q2);
    }
}
