/*
 * Single shared observable Boolean holder; JsonRequester posts TRUE to it when a response carries
 * result code 44007.
 */
package sdk.core.base.support.net.util;

import state.live.ValueHolder;

public final class DebugFlagChecker extends ValueHolder<Boolean> {
    public static final DebugFlagChecker INSTANCE = new DebugFlagChecker();
}
