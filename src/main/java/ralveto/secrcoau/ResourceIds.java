/*
 * One resource ID, set in a static block, so callers do not inline it.
 */
package ralveto.secrcoau;

public final class ResourceIds {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2130968582;
    }
}
