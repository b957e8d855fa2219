/*
 * Looks up a named text value in two places. A non-empty JVM system property of that name wins.
 * Otherwise, if external storage is mounted and the file .SystemConfig/name exists under the
 * storage root, that file is read as UTF-8. Any exception while reading the file, or finding
 * neither source, gives null.
 */
package securitysdk.core.common.core.storage;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A named JSON blob kept as a system property, else in the ".SystemConfig" folder of external storage. */
public final class SystemConfig {
    private SystemConfig() {
    }

    public static String read(String name) {
        String value = System.getProperty(name);
        // An empty property counts as absent, so the file is still tried.
        if (value != null && !value.isEmpty()) {
            return value;
        }
        try {
            if (ExternalStorage.isAvailable()) {
                File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
                if (file.isFile()) {
                    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
