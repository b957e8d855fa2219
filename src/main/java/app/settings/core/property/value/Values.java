/*
 * Static factories that each build a fresh value holder without caching, so callers should compare
 * results with equals, not identity.
 */
package app.settings.core.property.value;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Creation methods for various value types.
 */
public final class Values {

    public static IntValue ofInt(int v) {
        return new IntValue(v);
    }

    public static StringValue ofString(String v) {
        checkNotNull(v);
        return new StringValue(v);
    }

    public static LongValue ofLong(long v) {
        return new LongValue(v);
    }
}
