/*
 * Static entry point that installs CrashHandler with the given config. On API 23 and below it also
 * starts native ANR capture. The other two methods forward directly to CrashHandler.
 */
package sdk.crash.core;

import android.app.Application;
import android.os.Build;

import app.crash.handler.CrashHandler;

import org.hera.crash.HeraCrashConfig;
import org.hera.crash.ndk.ANRCapture;

public final class CrashReporter {


    public static void init(final Application application,
                            final HeraCrashConfig crashConfig) {
        CrashHandler.install(crashConfig);
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    public static void reportThrowable(final Throwable throwable) {
        CrashHandler.reportException(throwable);
    }

    public static void sendPending() {
        CrashHandler.flushPending();
    }
}
