package shared;

/**
 * The server environment the app talks to; a key of a switch carries the environment's suffix. This build talks
 * to the release environment, whose suffix is empty.
 */
public final class Environment {
    public enum Kind {
        RELEASE(""), TEST("_test");

        final String suffix;

        Kind(String suffix) {
            this.suffix = suffix;
        }
    }

    public static final Kind DEFAULT = Kind.RELEASE;

    private Environment() {
    }

    public static String getSuffix() {
        return DEFAULT.suffix;
    }
}
