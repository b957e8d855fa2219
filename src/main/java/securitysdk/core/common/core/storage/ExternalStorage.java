package securitysdk.core.common.core.storage;

import android.os.Environment;

/** Whether shared external storage is mounted for writing. */
public final class ExternalStorage {
    private ExternalStorage() {
    }

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
