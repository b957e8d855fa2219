/*
 * An immutable value key made of an int code, an int scope, a string tag and a long time, used as
 * the scope field of CacheKey. Equality and hashing cover all four fields, so two keys that differ
 * only in time are distinct map entries.
 */
package sdk.account.base.data.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.host.main.app.setup.StringDecoder;

public final class TimedCacheKey {
    public final int code;
    public final int scope;
    public final String tag;
    public final long time;

    public TimedCacheKey(int code, int scope, String tag, long time) {
        // Only tag is checked for null; the other fields are primitives.
        Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.code = code;
        this.scope = scope;
        this.tag = tag;
        this.time = time;
    }

    /**
     * Bit 1 resets code to 0, bit 4 sets tag to an empty string and bit 8 resets time to 0L; scope
     * is always taken from the argument.
     */
    public TimedCacheKey(int code, int scope, String tag, long time, int mask, DefaultConstructorMarker constructor_marker) {
        this((mask & 1) != 0 ? 0 : code, scope, (mask & 4) != 0 ? "" : tag, (mask & 8) != 0 ? 0L : time);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedCacheKey)) {
            return false;
        }
        TimedCacheKey timedCacheKey = (TimedCacheKey) other;
        if (this.code != timedCacheKey.code) {
            return false;
        }
        if (this.scope != timedCacheKey.scope) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, timedCacheKey.tag)) {
            return false;
        }
        return this.time == timedCacheKey.time;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits of time before folding; e.g. code 1, scope
        // 2, tag hash 3 and time 5 give ((1*31+2)*31+3)*31+5 = 31811.
        return (((((this.code * 31) + this.scope) * 31) + this.tag.hashCode()) * 31) + Long.hashCode(this.time);
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scope + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.time + ")";
    }
}
