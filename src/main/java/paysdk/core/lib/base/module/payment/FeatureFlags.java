/*
 * Holds a process-wide public debug switch, off by default, that OrderService checks before
 * writing verbose logs.
 */
package paysdk.core.lib.base.module.payment;

import feature.host.main.app.setup.StringDecoder;

public final class FeatureFlags {
    public static boolean enabled = false;

    public static final boolean getEnabled() {
        return enabled;
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
