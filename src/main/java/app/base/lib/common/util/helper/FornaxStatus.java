/*
 * Gives one shared instance whose isEnabled simply returns the result of a Fornax library call.
 */
package app.base.lib.common.util.helper;

import org.corelab.fornax.Fornax;

public final class FornaxStatus {
    public static final FornaxStatus INSTANCE;

    static {
        FornaxStatus settings = new FornaxStatus();
        INSTANCE = settings;
    }

    public final boolean isEnabled() {
        return Fornax.ast.ocn();
    }
}
