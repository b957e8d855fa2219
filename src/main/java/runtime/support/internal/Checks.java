package runtime.support.internal;

/** Null checks the compiled Kotlin code makes on values and parameters. */
public final class Checks {
    private Checks() {
    }

    /** Throws when a value that must be there is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
