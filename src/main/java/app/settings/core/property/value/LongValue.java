/*
 * Immutable holder for one long setting value, equal to another LongValue only when both longs
 * match.
 */
package app.settings.core.property.value;

import feature.host.main.app.setup.StringDecoder;

public final class LongValue implements Value<Long> {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public Long get() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LongValue)) {
            return false;
        }
        final LongValue that = (LongValue) o;
        return (this.value == that.value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so equal longs share a hash; for
        // example 1L hashes to 1.
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + ")";
    }
}
