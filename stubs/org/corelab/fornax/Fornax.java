// Stand-in for the "Fornax" review-mode SDK (org.corelab.fornax.Fornax): whether the app runs in review mode; it
// answers the app's own review-mode switch (FornaxManager), off unless a module turns it on.
package org.corelab.fornax;

import trade.raptor.matrix.xal.fornax.FornaxManager;

public final class Fornax {
    /** The SDK's instance. */
    public static final Fornax ast = new Fornax();

    private Fornax() {
    }

    /** Whether review mode is on. */
    public boolean ocn() {
        return FornaxManager.instance.getReviewMode();
    }
}
