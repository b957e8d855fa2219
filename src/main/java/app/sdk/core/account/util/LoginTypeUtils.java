/*
 * Checks whether a login type is one of the eight values in TYPES by a linear scan. Any other
 * value, including zero or a negative, gives false.
 */
package app.sdk.core.account.util;

/** The login types the account SDK handles (LoginHandler.LoginHandlerFactory). */
public final class LoginTypeUtils {
    private static final int[] TYPES = {3, 7, 8, 9, 11, 12, 14, 15};

    private LoginTypeUtils() {
    }

    public static boolean containsErrorCode(int type) {
        for (int t : TYPES) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
