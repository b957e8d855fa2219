/*
 * Builds analytics bundles from twelve fields, eleven of them optional, and sends them under a
 * fixed event id through AnalyticsTracker. logEventDefaults first clears selected fields by bit
 * mask. logEvent then copies each remaining non-null field into a Bundle under its own decoded
 * key, and sendEvent hands the bundle on.
 */
package app.feature.common.core.component;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;

public final class EventLogger {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Delegates straight to the shared tracker instance; no filtering or batching happens here.
     */
    public static final void sendEvent(int eventId, Bundle bundle) {
        AnalyticsTracker.INSTANCE.track(eventId, bundle);
    }

    // Replaces the parameters flagged in the mask with null before logging
    public static void logEventDefaults(String value, String detail, String extra, String info, String dest, String note, Long params, String tag, String src, Long amount, String suffix, Long size, int mask, Object marker) {
        // Each bit from 2 up to 2048 clears one parameter, in order from detail to size. No bit
        // touches value, so it always reaches logEvent. For example, mask 6 (2 | 4) drops detail
        // and extra and keeps the rest as given.
        if ((mask & 2) != 0) {
            detail = null;
        }

        if ((mask & 4) != 0) {
            extra = null;
        }

        if ((mask & 8) != 0) {
            info = null;
        }

        if ((mask & 16) != 0) {
            dest = null;
        }

        if ((mask & 32) != 0) {
            note = null;
        }

        if ((mask & 64) != 0) {
            params = null;
        }

        if ((mask & 128) != 0) {
            tag = null;
        }

        if ((mask & 256) != 0) {
            src = null;
        }

        if ((mask & 512) != 0) {
            amount = null;
        }

        if ((mask & 1024) != 0) {
            suffix = null;
        }

        if ((mask & 2048) != 0) {
            size = null;
        }

        logEvent(value, detail, extra, info, dest, note, params, tag, src, amount, suffix, size);
    }

    public static final void logEvent(String value, String detail, String extra, String info, String dest, String note, Long params, String tag, String src, Long amount, String suffix, Long size) {
        // value is stored even when null, while every later field is stored only when non-null, so
        // an absent field leaves no key in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        if (detail != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        }

        if (extra != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        }

        if (info != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        }

        if (dest != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), dest);
        }

        if (note != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), note);
        }

        if (params != null) {
            // The Long fields are unboxed only after the null check, so unboxing cannot throw; a
            // null Long simply adds no entry.
            long paramsValue = params;
            bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsValue);
        }

        if (tag != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        }

        if (src != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), src);
        }

        if (amount != null) {
            long amountValue = amount;
            bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), amountValue);
        }

        if (suffix != null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), suffix);
        }

        if (size != null) {
            long sizeValue = size;
            bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), sizeValue);
        }

        // Every bundle built here goes out with this same event id.
        sendEvent(67240565, bundle);
    }
}
