package support.lang.internal;

/** The marker parameter of Kotlin's synthetic constructors (kotlin.jvm.internal.DefaultConstructorMarker). */
public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}
