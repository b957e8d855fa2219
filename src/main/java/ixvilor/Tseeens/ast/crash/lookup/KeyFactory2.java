/*
 * Classifies a name against an owner class by the LookupKey annotations on its public methods,
 * returning one Key subtype per case. No annotated methods gives TypedKey2, and annotated methods
 * that all name something else give PlainKey. One match gives TypedKey when its encryptedKey is
 * empty and EncryptedKey otherwise. Several matches give MultiMethodKey. find only delegates to
 * findMethod.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class KeyFactory2 {
    public static final Key find(String name, Class<?> owner) {
        return findMethod(name, owner);
    }

    // Picks the key kind from the owner's methods annotated with LookupKey.
    public static final Key findMethod(String name, Class<?> owner) {
        // getMethods returns public methods, inherited ones included, so annotated non-public
        // methods are never seen.
        Method[] methods = owner.getMethods();
        ArrayList<Method> annotatedMethods = new ArrayList<>();
        Method[] methodArray = methods;
        boolean emptyKey = false;
        for (Method method : methodArray) {
            if (method.isAnnotationPresent(LookupKey.class)) {
                annotatedMethods.add(method);
            }
        }
        if (annotatedMethods.isEmpty()) {
            return new TypedKey2(0, name, owner, 1, (DefaultConstructorMarker) null);
        }
        List<Method> allMethods = new ArrayList<>();
        for (Method method : annotatedMethods) {
            LookupKey annotation = method.getAnnotation(LookupKey.class);
            Intrinsics.checkNotNull(annotation);
            // Names must match exactly, case included.
            if (Intrinsics.areEqual(annotation.name(), name)) {
                allMethods.add(method);
            }
        }
        Key encryptedKey;
        if (allMethods.isEmpty()) {
            // Mask 1 makes PlainKey use its default type, 1, which equals the value passed here;
            // the same holds for the TypedKey, EncryptedKey and MultiMethodKey constructions
            // below.
            encryptedKey = new PlainKey(1, name, owner, 1, (DefaultConstructorMarker) null);
        } else if (allMethods.size() == 1) {
            LookupKey annotation = allMethods.get(0).getAnnotation(LookupKey.class);
            Intrinsics.checkNotNull(annotation);
            String encryptedKey2 = annotation.encryptedKey();
            // An annotation whose encryptedKey has length zero counts as carrying no key.
            if (encryptedKey2.length() == 0) {
                emptyKey = true;
            }
            if (emptyKey) {
                encryptedKey = new TypedKey(3, name, owner, 1, (DefaultConstructorMarker) null);
            } else {
                encryptedKey = new EncryptedKey(2, name, encryptedKey2, owner, 1, (DefaultConstructorMarker) null);
            }
        } else {
            // All matching methods are kept, in the order getMethods returned them.
            encryptedKey = new MultiMethodKey(4, name, allMethods, owner, 1, (DefaultConstructorMarker) null);
        }
        return encryptedKey;
    }
}
