package stdlib.jvm.internal;

/** The marker parameter of Kotlin's default-argument constructors (kotlin.jvm.internal.DefaultConstructorMarker). */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
