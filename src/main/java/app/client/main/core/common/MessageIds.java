/*
 * Two hard-coded ids kept as literal compile-time constants.
 */
package app.client.main.core.common;

/** Resource id constants. */
public final class MessageIds {
    public static final int messageId = 2131755822;
    public static final int messageAltId = 2131755823;
}
