package support;

import java.io.File;
import java.io.IOException;

import sdk.base.core.AppSdk;

/** Temporary files of the tool box, in the app's cache folder. */
public final class FileHelper {
    private FileHelper() {
    }

    /** A new empty temporary file whose name ends in {@code suffix}. */
    public static File getFile(String suffix) {
        File dir = AppSdk.getContext().getCacheDir();
        try {
            return File.createTempFile("record", suffix, dir);
        } catch (IOException e) {
            return new File(dir, "record" + System.currentTimeMillis() + suffix);
        }
    }
}
