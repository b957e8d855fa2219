/*
 * Holds an attribute id array and named index constants that give each entry's position in it; for
 * example, index_7f030526 is 2 and selects attrs[2].
 */
package feature.host.main.app.ui;

public final class AttrRes {
    public static final int index_7f030526 = 2;
    public static final int index_7f030527 = 3;
    public static final int index_7f030334 = 1;
    public static final int index_7f030333 = 0;
    public static final int[] attrs = new int[]{2130903859, 2130903860, 2130904358, 2130904359};
}
