/*
 * Holds one dimension resource id as a compile-time constant.
 */
package feature.host.main.app.ui;

public final class DimenRes {
    public static final int dimen_7f060764 = 2131101540;
}
