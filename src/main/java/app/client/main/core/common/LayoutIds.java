/*
 * Holds nine hard-coded layout ids, written as literal compile-time constants that do not track
 * the generated R class.
 */
package app.client.main.core.common;

/** Resource id constants. */
public final class LayoutIds {
    /**
     * The suffixes count declaration order; the values are not sorted.
     */
    public static final int layoutId01 = 2131427396;
    public static final int layoutId02 = 2131427394;
    public static final int layoutId03 = 2131427391;
    public static final int layoutId04 = 2131427395;
    public static final int layoutId05 = 2131427393;
    public static final int layoutId06 = 2131427398;
    public static final int layoutId07 = 2131427392;
    public static final int layoutId08 = 2131427399;
    public static final int layoutId09 = 2131427397;
}
