package lang.jvm.internal;

/** Marker parameter of the synthetic default-arguments constructors (as kotlin.jvm.internal.DefaultConstructorMarker). */
public final class DefaultMarker {
    private DefaultMarker() {
    }
}
