/*
 * Thirteen int constants that together hold each value from 0 to 12 exactly once, plus a shared
 * empty int array.
 */
package app.support.kit.core.res;

/**
 * 数组索引常量
 */
public final class ArrayIndices {
    
    /**
     * The numeric suffix of each name does not follow the value order, so read a value here rather
     * than inferring it from its name.
     */
    public static final int id1 = 4;
    public static final int id2 = 8;
    public static final int id3 = 2;
    public static final int id4 = 3;
    public static final int id5 = 1;
    public static final int id6 = 12;
    public static final int id7 = 9;
    public static final int id8 = 6;
    public static final int id9 = 0;
    public static final int id10 = 10;
    public static final int id11 = 7;
    public static final int id12 = 11;
    public static final int id13 = 5;
    
    // 静态空数组
    public static final int[] emptyIds = {};
}
