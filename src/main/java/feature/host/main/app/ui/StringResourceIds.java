/*
 * Two string resource ids kept as fixed integer literals, independent of R.
 */
package feature.host.main.app.ui;

public final class StringResourceIds {
    public static final int STRING_7F1000F3 = 2131755251;
    public static final int STRING_7F1000F4 = 2131755252;
}
