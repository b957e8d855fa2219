/*
 * Throws the errors Kotlin itself raises for a null non-null parameter and for an unset lateinit
 * property, with matching messages.
 */
package runtime.check.internal;

import kotlin.UninitializedPropertyAccessException;

/** Null and initialisation checks around the tool box's key-value store. */
public final class MmkvGuard {
    private MmkvGuard() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * This method never returns normally.
     */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
