/*
 * Immutable holder for one int setting value, compared and hashed by that int alone.
 */
package app.settings.core.property.value;

import feature.host.main.app.setup.StringDecoder;

public final class IntValue implements Value<Integer> {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public Integer get() {
        return value;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another IntValue can match, so a LongValue holding the same number is unequal.
        if (!(o instanceof IntValue)) {
            return false;
        }
        final IntValue that = (IntValue) o;
        return (this.value == that.value);
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, so two holders of 7 both hash to 7.
        return value;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + ")";
    }
}
