// Stand-in for the "Hera" crash SDK's native ANR capture (org.hera.crash.ndk.ANRCapture): there is no native
// library here, so nothing is installed; ANR traces are read by the Java collector only.
package org.hera.crash.ndk;

public final class ANRCapture {
    private ANRCapture() {
    }

    public static void nativeInit() {
    }
}
