package support.lang.internal;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality and int comparison (Intrinsics) under the names the code calls. */
public final class Compare {
    private Compare() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
