/*
 * Pairs a method with a lookup name and an encrypted key; runtime retention lets KeyFactory2 read
 * it by reflection.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface LookupKey {
    String encryptedKey();

    String name();
}
