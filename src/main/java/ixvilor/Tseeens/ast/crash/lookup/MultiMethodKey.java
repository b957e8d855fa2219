/*
 * A Key for a name that two or more LookupKey-annotated methods of owner claim, and it holds those
 * Method objects. KeyFactory2 builds it with type 4. equals and hashCode cover the type, name,
 * method list and owner. describe renders the owner, the annotation's simple name, the name and
 * the joined methods between decoded strings.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import stdlib.collections.CollectionHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.host.main.app.setup.StringDecoder;

import java.lang.reflect.Method;
import java.util.List;

public final class MultiMethodKey implements Key {

    public final int type;
    public final String name;
    /**
     * Stored as passed, so later changes to the caller's list change equals, hashCode and
     * describe.
     */
    public final List<Method> methods;
    public final Class<?> owner;

    public MultiMethodKey(int type, String name, List<Method> methods, Class<?> owner) {
        this.type = type;
        this.name = name;
        this.methods = methods;
        this.owner = owner;
    }

    // Uses the default type when bit 0 of the mask is set.
    public MultiMethodKey(int i, String str, List list, Class cls, int i2, DefaultConstructorMarker marker) {
        // Example: KeyFactory2 passes i = 4 and i2 = 1, so the type is 4 either way; only i2 = 0
        // keeps a different i.
        this((i2 & 1) != 0 ? 4 : i, str, list, cls);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String describe() {
        // getSimpleName on the Kotlin class of LookupKey gives the annotation's short name, which
        // is used twice in the message.
        return "(" + owner + StringDecoder.decode(new byte[]{}, new byte[]{}) + Reflection.getOrCreateKotlinClass(LookupKey.class).getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Reflection.getOrCreateKotlinClass(LookupKey.class).getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{})
                + CollectionHelpers.join(methods, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null,
                0, null, null, 62, null) + ".";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiMethodKey)) {
            return false;
        }
        MultiMethodKey multiMethodKey = (MultiMethodKey) other;
        // List equality goes element by element in order, so the same methods in another order
        // make the keys unequal.
        if (getType() != multiMethodKey.getType() || !Intrinsics.areEqual(name, multiMethodKey.name) || !Intrinsics.areEqual(methods, multiMethodKey.methods) || !Intrinsics.areEqual(owner, multiMethodKey.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields that equals compares; the list's own hash also depends on element
        // order.
        return (((((Integer.valueOf(getType()).hashCode() * 31) + name.hashCode()) * 31) + methods.hashCode()) * 31) + owner.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + methods + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + ")";
    }
}
