/*
 * Thirty-six fixed int view id constants, all distinct. Because they are compile-time constants,
 * the compiler copies each value into the code that reads it, so editing one needs callers to be
 * recompiled.
 */
package app.support.kit.core.res;

/**
 * 资源ID常量
 */
public final class ViewIds {
    
    /**
     * The suffix order does not match value order; a few entries, such as id7, id21 and id25, lie
     * apart from the main run of values.
     */
    public static final int id1 = 2131165891;
    public static final int id2 = 2131165895;
    public static final int id3 = 2131165885;
    public static final int id4 = 2131165910;
    public static final int id5 = 2131165940;
    public static final int id6 = 2131165911;
    public static final int id7 = 2131165741;
    public static final int id8 = 2131165888;
    public static final int id9 = 2131165937;
    public static final int id10 = 2131165920;
    public static final int id11 = 2131165883;
    public static final int id12 = 2131165912;
    public static final int id13 = 2131165913;
    public static final int id14 = 2131165899;
    public static final int id15 = 2131165917;
    public static final int id16 = 2131165909;
    public static final int id17 = 2131165914;
    public static final int id18 = 2131165896;
    public static final int id19 = 2131165906;
    public static final int id20 = 2131165893;
    public static final int id21 = 2131165745;
    public static final int id22 = 2131165897;
    public static final int id23 = 2131165908;
    public static final int id24 = 2131165894;
    /**
     * The largest value in the set, separated from the others by a wide gap.
     */
    public static final int id25 = 2131166361;
    public static final int id26 = 2131165916;
    public static final int id27 = 2131165921;
    public static final int id28 = 2131165907;
    public static final int id29 = 2131165919;
    public static final int id30 = 2131165900;
    public static final int id31 = 2131165904;
    public static final int id32 = 2131165918;
    public static final int id33 = 2131165915;
    public static final int id34 = 2131165905;
    public static final int id35 = 2131165898;
    public static final int id36 = 2131165892;
}
