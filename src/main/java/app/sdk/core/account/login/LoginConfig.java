/*
 * Declares the settings a login setup exposes, such as app id, key, channel, server URL, version
 * and request codes.
 */
package app.sdk.core.account.login;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;

public interface LoginConfig {
    /**
     * Reading this constant initialises the interface, which runs the three decode calls once; its
     * value is always true.
     */
    boolean STRINGS_DECODED = decodeStrings();

    // Runs the string decoder once when the interface is loaded.
    static boolean decodeStrings() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    String getAppId();

    String getAppKey();

    String getChannel();

    Bundle getExtras();

    String getPackageName();

    int[] getRequestCodes();

    String getServerUrl();

    String getVersion();

    boolean isEnabled();
}
