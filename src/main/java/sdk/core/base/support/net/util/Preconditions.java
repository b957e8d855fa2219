/*
 * Throws IllegalArgumentException with the given message when the object is null.
 */
package sdk.core.base.support.net.util;

public class Preconditions {

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
