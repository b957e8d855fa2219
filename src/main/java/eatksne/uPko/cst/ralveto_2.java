package eatksne.uPko.cst;

import android.util.Log;

/** The log call the service locators make before they throw: hands on to android.util.Log. */
public final class ralveto_2 {
    private ralveto_2() {
    }

    public static void Tseeens(String tag, String message) {
        Log.e(tag, message);
    }
}
