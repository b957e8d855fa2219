/*
 * Immutable value holding a key, a flag, a timestamp and a value, with field-by-field equality,
 * hashing and a text form.
 */
package app.core.feature.main.account.model;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRecord {
    public final String key;
    public final boolean flag;
    public final long timestamp;
    public final String value;

    public SessionRecord(String key, boolean flag, long timestamp, String value) {
        this.key = key;
        this.flag = flag;
        this.timestamp = timestamp;
        this.value = value;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    /**
     * Compares key, flag, timestamp and value in that order and returns false at the first
     * mismatch, and areEqual lets two null keys or two null values match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRecord)) {
            return false;
        }
        SessionRecord other = (SessionRecord) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (this.flag != other.flag) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the four fields with the multiplier 31, and dereferences key and value, so both
        // must be non-null to hash.
        return (((((this.key.hashCode() * 31) + (this.flag ? 1 : 0)) * 31) + Long.hashCode(this.timestamp)) * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        // Decoded labels sit between the four fields, and a closing parenthesis ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.key + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.value + ")";
    }
}
