package eatksne.uPko.cst;

import android.util.Log;

/** The log call the service locators make before they throw: hands on to android.util.Log. */
public final class ralveto_2 {
    private ralveto_2() {
    }

    public static void Tseeens(String tag, String message) {
        Log.e(tag, message);
    }

    /** Kotlin's parameter null check (Intrinsics.checkNotNullParameter). */
    public static void cTstekk(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual). */
    public static boolean ast(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Kotlin's not-null assertion (Intrinsics.checkNotNull). */
    public static void cst(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
