/*
 * An immutable value key that pairs an int code and a nested TimedCacheKey scope with two strings,
 * so it can be used in hash-based maps and sets. Two keys are equal only when all four fields
 * match, and the hash combines the same four fields. Because the hash includes scope.hashCode(),
 * any change to TimedCacheKey's equality or hashing also changes how CacheKey instances compare.
 */
package sdk.account.base.data.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.host.main.app.setup.StringDecoder;

public final class CacheKey {
    public final int code;
    public final String extra;
    public final TimedCacheKey scope;
    public final String tag;

    /**
     * scope, tag and extra must be non-null; a null throws before any field is assigned.
     */
    public CacheKey(int code, TimedCacheKey scope, String tag, String extra) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(extra, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.code = code;
        this.scope = scope;
        this.tag = tag;
        this.extra = extra;
    }

    /**
     * Defaulting constructor: only bit 4 of mask is checked, and when it is set tag is replaced by
     * an empty string whatever was passed; code, scope and extra always come from the arguments.
     */
    public CacheKey(int code, TimedCacheKey scope, String tag, String extra, int mask, DefaultConstructorMarker constructor_marker) {
        this(code, scope, (mask & 4) != 0 ? "" : tag, extra);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        if (this.code != cacheKey.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, cacheKey.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, cacheKey.tag)) {
            return false;
        }
        return Intrinsics.areEqual(this.extra, cacheKey.extra);
    }

    public int hashCode() {
        // Standard 31-multiplier fold in field order, wrapping on int overflow; e.g. code 1 with
        // field hashes 2, 3 and 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.code * 31) + this.scope.hashCode()) * 31) + this.tag.hashCode()) * 31) + this.extra.hashCode();
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scope + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extra + ")";
    }
}
