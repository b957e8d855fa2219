/*
 * Finds the name of the current process once and caches it in a volatile static field, so later
 * calls return it without any I/O. On API 28 and up it asks Application.getProcessName first, and
 * it falls back to reading /proc/self/cmdline.
 */
package guard.core.base.util;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The name of the current process ("" when it can't be read). */
public final class ProcessInfo {
    private static volatile String processName;

    private ProcessInfo() {
    }

    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (name == null || name.isEmpty()) {
            name = readCmdline();
        }
        // An empty result is not cached, so a later call tries the lookup again.
        if (!name.isEmpty()) {
            processName = name;
        }
        return name;
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int len = 0;
            // cmdline holds arguments separated by NUL bytes, so counting up to the first NUL
            // keeps only the process name, within the first 256 bytes. When read returns -1 for an
            // empty file, the loop does not run and the result is "".
            while (len < n && buf[len] != 0) {
                len++;
            }
            return len > 0 ? new String(buf, 0, len, StandardCharsets.UTF_8).trim() : "";
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
