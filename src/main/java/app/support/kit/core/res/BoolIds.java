/*
 * Six fixed int resource id constants, all distinct.
 */
package app.support.kit.core.res;

/**
 * 资源ID常量
 */
public final class BoolIds {
    /**
     * These are compile-time constants, so Java copies them into the code that reads them, and
     * callers must be recompiled after a change.
     */
    public static final int id1 = 2131034482;
    public static final int id2 = 2131034277;
    public static final int id3 = 2131034145;
    public static final int id4 = 2131034477;
    public static final int id5 = 2131034275;
    public static final int id6 = 2131034274;
}
