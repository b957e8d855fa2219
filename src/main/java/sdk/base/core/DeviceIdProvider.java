/*
 * Builds a map holding a mode marker and a device id kept in preferences. The id is regenerated
 * when the stored mode flag differs from the current mode or when no id is stored. It is written
 * back only when new.
 */
package sdk.base.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import sdk.base.core.util.HashUtils;
import sdk.base.core.util.ModeChecker;
import guard.core.base.util.PrefsHelper;
import feature.host.main.app.setup.StringDecoder;

public class DeviceIdProvider {
    public static HashMap<String, String> loadDeviceIds(Context context) {
        HashMap<String, String> deviceIds = new HashMap();
        boolean debug = ModeChecker.isEnabled(context);
        deviceIds.put(StringDecoder.decode(new byte[0],new byte[0]), debug ? StringDecoder.decode(new byte[]{95},new byte[0]) : StringDecoder.decode(new byte[]{-42},new byte[0]));
        // The stored flag defaults to false, so a first run in debug mode regenerates the id here.
        boolean usePreviousId = PrefsHelper.getBoolean3(context, StringDecoder.decode(new byte[0],new byte[0]), false);
        String deviceId = PrefsHelper.getString2(context, StringDecoder.decode(new byte[0],new byte[0]), null);
        boolean isNewId = false;
        // A changed mode since the last run invalidates the stored id
        if (usePreviousId != debug) {
            deviceId = createRandomId();
            PrefsHelper.setBoolean(context, StringDecoder.decode(new byte[0],new byte[0]), debug);
            isNewId = true;
        }
        // Example: on a first run in non-debug mode the flag matches (false), the stored id is
        // null, so a new id is made here.
        if (TextUtils.isEmpty(deviceId)) {
            isNewId = true;
            deviceId = createRandomId();
        }
        // Skipping the write leaves an unchanged id untouched.
        if (isNewId) {
            PrefsHelper.setString(context, StringDecoder.decode(new byte[0],new byte[0]), deviceId);
        }
        deviceIds.put(StringDecoder.decode(new byte[0],new byte[0]), deviceId);
        return deviceIds;
    }

    public static String createRandomId() {
        // Hex digest of a random UUID string, so each call gives a fresh id.
        return HashUtils.digestStringHex(UUID.randomUUID().toString());
    }
}
