/*
 * Six fixed int resource id constants, all distinct, inlined into the code that reads them.
 */
package app.support.kit.core.res;

/**
 * 资源ID常量
 */
public final class IntegerIds {
    
    public static final int id1 = 2131690118;
    public static final int id2 = 2131690114;
    public static final int id3 = 2131690107;
    public static final int id4 = 2131690116;
    public static final int id5 = 2131690112;
    public static final int id6 = 2131690108;
}
