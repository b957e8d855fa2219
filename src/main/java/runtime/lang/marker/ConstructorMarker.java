package runtime.lang.marker;

/** Marks the synthetic constructors of Kotlin-style classes (the form of kotlin.jvm.internal.DefaultConstructorMarker); never made. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
