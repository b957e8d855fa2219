/*
 * Supplies the name and key of a preferences file by passing both calls to PrefsConfig; the
 * context arguments are not used. The static block decodes several byte arrays once, when the
 * class loads, and discards every result.
 */
package sdk.ipc.prefs;

import android.content.Context;

import feature.host.main.app.setup.StringDecoder;

@Deprecated
public class PrefsKeys {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{103, 117});
        StringDecoder.decode(new byte[]{82, 127}, new byte[]{});
        StringDecoder.decode(new byte[]{-109, 80}, new byte[]{-16, 56});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{-47, 6}, new byte[]{-74, 118});
        StringDecoder.decode(new byte[]{-28, 23}, new byte[]{-112, 124});
    }

    public static String getPrefsName(Context context) {
        return sdk.common.internal.config.PrefsConfig.prefsName();
    }

    public static final String getPrefsKey(Context context) {
        return sdk.common.internal.config.PrefsConfig.prefsKey();
    }
}
