/*
 * Immutable holder for one string setting value that rejects null at construction, so equality and
 * hashing can rely on a non-null string.
 */
package app.settings.core.property.value;

import static com.google.common.base.Preconditions.checkNotNull;

import java.util.Objects;

import feature.host.main.app.setup.StringDecoder;

public final class StringValue implements Value<String> {
    public final String value;

    public StringValue(String value) {
        this.value = checkNotNull(value);
    }

    public String get() {
        return value;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StringValue)) {
            return false;
        }
        final StringValue that = (StringValue) o;
        // Compares by string content, so two separately built StringValues holding "on" are equal.
        return Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // Delegating to String.hashCode keeps the hash consistent with the content-based equals.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + ")";
    }
}
