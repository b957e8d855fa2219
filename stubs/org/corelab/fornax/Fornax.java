// Stand-in for the "Fornax" review-mode SDK (org.corelab.fornax.Fornax): whether the app runs in review mode. The
// SDK asks its server for that; no such server is here, so the app never runs in review mode.
package org.corelab.fornax;

public final class Fornax {
    /** The SDK's instance. */
    public static final Fornax ast = new Fornax();

    private Fornax() {
    }

    /** Whether review mode is on. */
    public boolean ocn() {
        return false;
    }
}
