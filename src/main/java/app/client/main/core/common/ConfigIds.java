/*
 * Two hard-coded ids; ResourceIds declares fields with the same names but different values.
 */
package app.client.main.core.common;

/** Resource id constants. */
public final class ConfigIds {
    public static final int titleId = 2131034280;
    public static final int subtitleId = 2131034283;
}
