/*
 * Immutable pair of non-null strings used as one row of data for the list adapter. It has value
 * equality, with hashCode and equals both based on the key and the value.
 */
package app.core.base.main.feature.list;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        // Both arguments are checked up front, so a null key or value throws at construction. This
        // lets hashCode call hashCode on them without null checks.
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        return str + key + str2 + value + ")";
    }

    @Override
    public int hashCode() {
        // For example, a key hashing to 2 and a value hashing to 5 give 2 × 31 + 5 = 67. Int
        // overflow wraps around and stays consistent with equals.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValue)) {
            return false;
        }
        KeyValue that = (KeyValue) other;
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, that.value)) {
            return true;
        }
        return false;
    }
}
