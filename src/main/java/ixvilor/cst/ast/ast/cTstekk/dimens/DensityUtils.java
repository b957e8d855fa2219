package ixvilor.cst.ast.ast.cTstekk.dimens;

import sdk.base.core.AppSdk;

public final class DensityUtils {

    /**
     * Multiplies by the display density, adds 0.5 and casts to int; with density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28 px.
     */
    public static final int dpToPx(int n) {
        return (int) ((n * AppSdk.getContext().getResources().getDisplayMetrics().density) + 0.5F);
    }
}
