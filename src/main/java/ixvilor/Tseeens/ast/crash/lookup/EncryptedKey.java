/*
 * A Key for a name that exactly one LookupKey-annotated method of owner claims with a non-empty
 * encryptedKey, and it carries that string with the name and owner. KeyFactory2 builds it with
 * type 2. equals and hashCode treat it as a value over its four fields, and describe and toString
 * place those fields between decoded strings.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.host.main.app.setup.StringDecoder;

public final class EncryptedKey implements Key {
    public final int type;
    public final String name;
    public final String key;
    public final Class<?> owner;

    public EncryptedKey(int type, String name, String key, Class<?> owner) {
        this.type = type;
        this.name = name;
        this.key = key;
        this.owner = owner;
    }

    // Uses the default type when bit 0 of the mask is set.
    public EncryptedKey(int i, String str, String str2, Class cls, int i2, DefaultConstructorMarker marker) {
        // Example: KeyFactory2 calls this with i = 2 and i2 = 1, so 1 & 1 = 1 and the type is 2;
        // with i2 = 0 the caller's i is kept.
        this((i2 & 1) != 0 ? 2 : i, str, str2, cls);
    }

    @Override
    public int getType() {
        return this.type;
    }

    /**
     * Exposes the encrypted string, which the Key interface does not offer.
     */
    public final String key() {
        return this.key;
    }

    @Override
    public String describe() {
        return "(" + this.owner + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.key + ".";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncryptedKey)) {
            return false;
        }
        EncryptedKey encryptedKey = (EncryptedKey) other;
        // Intrinsics.areEqual is a null-safe equals, so these fields are compared by value.
        if (getType() != encryptedKey.getType() || !Intrinsics.areEqual(this.name, encryptedKey.name) || !Intrinsics.areEqual(this.key, encryptedKey.key) || !Intrinsics.areEqual(this.owner, encryptedKey.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the same four fields that equals checks, so equal keys hash
        // alike.
        return (((((Integer.valueOf(getType()).hashCode() * 31) + this.name.hashCode()) * 31) + this.key.hashCode()) * 31) + this.owner.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.key + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + ")";
    }
}
