package eatksne.uPko.cst;

/**
 * The marker parameter of Kotlin's synthetic default-argument constructors (kotlin.jvm.internal.DefaultConstructorMarker):
 * it only tells those constructors apart from the plain ones and is always passed as null.
 */
public final class secrcoau_2 {
    private secrcoau_2() {
    }
}
