/*
 * A Key for a name that exactly one LookupKey-annotated method of owner claims but with an empty
 * encryptedKey, so only the name and owner are kept. KeyFactory2 builds it with type 3. Equality
 * covers the type, name and owner, and describe renders only the owner and name between decoded
 * strings.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.host.main.app.setup.StringDecoder;

public final class TypedKey implements Key {
    public final int type;
    public final String name;
    public final Class<?> owner;

    public TypedKey(int type, String name, Class<?> owner) {
        this.type = type;
        this.name = name;
        this.owner = owner;
    }

    // Uses the default type when bit 0 of the mask is set.
    public TypedKey(int i, String str, Class cls, int i2, DefaultConstructorMarker marker) {
        // Example: with i2 = 1, as KeyFactory2 passes, the type is 3 whatever i is; with i2 = 0
        // the given i stays.
        this((i2 & 1) != 0 ? 3 : i, str, cls);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String describe() {
        return "(" + owner + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another TypedKey can be equal, so a PlainKey with the same fields is not.
        if (!(other instanceof TypedKey)) {
            return false;
        }
        TypedKey typedKey = (TypedKey) other;
        if (getType() != typedKey.getType() || !Intrinsics.areEqual(name, typedKey.name) || !Intrinsics.areEqual(owner, typedKey.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((((Integer.valueOf(getType())).hashCode() * 31) + name.hashCode()) * 31) + this.owner.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + ")";
    }
}
