/*
 * Creates session ids and reports the current network type through NetworkUtils.
 */
package ralveto.cache.store;

import android.content.Context;

import sdk.base.core.net.NetworkUtils;
import sdk.base.core.util.HashUtils;
import feature.host.main.app.setup.StringDecoder;

public class SessionHelper {

    public static String createSessionId(Context ctx) {
        // Hex digest of a decoded prefix plus the current time in milliseconds, so two calls in
        // the same millisecond give the same id.
        return HashUtils.digestStringHex(StringDecoder.decode(new byte[]{},
                new byte[]{}) + System.currentTimeMillis());
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

}
