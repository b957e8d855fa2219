/*
 * Sends app-internal broadcast intents: one reports a switch config change with its key, code,
 * flag, level and time, and the other reports a Result's code, message and a derived success flag.
 * Both methods restrict the intent to the caller's own package with setPackage, so only components
 * in that app can receive it. Any Throwable thrown by sendBroadcast is swallowed, so callers are
 * never told whether delivery failed.
 */
package sdk.cloud.config;

import android.content.Context;
import android.content.Intent;

import feature.host.main.app.setup.StringDecoder;

import sdk.common.Result;
import sdk.config.core.bootstrap.BaseSwitchConfig;

@Deprecated
public class BroadcastSender {
    /**
     * Action and extra keys used by sendSwitchBroadcast; a receiver must read extras under these
     * same names.
     */
    public static final String ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_LEVEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * config must be non-null because its config key is read; the boolean, int and long values are
     * stored as extras of the matching types.
     */
    public static void sendSwitchBroadcast(Context context, BaseSwitchConfig config, int code, boolean flag, int level,
            long time) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_NAME, config.getConfigKey());
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_LEVEL, level);
        intent.putExtra(EXTRA_TIME, time);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            // sending failures are ignored
        }
    }

    public static void sendResultBroadcast(Context context, Result<Integer> result) {
        // Uses its own decoded action and extra keys instead of the constants above, so result
        // receivers register separately from switch receivers.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), result.code);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), result.message);
        String successKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        Object data = result.data;
        // True only when data is non-null and not negative: data 0 or 5 gives true, while -1 or
        // null gives false.
        intent.putExtra(successKey, data != null && ((Integer) data).intValue() >= 0);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            // sending failures are ignored
        }
    }
}
