/*
 * Two fixed int constants, copied by the compiler into the code that reads them.
 */
package app.support.kit.core.res;

public final class ColorIds {
    public static final int id1 = 2131101064;
    public static final int id2 = 2131101065;
}
