package bridge;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/** Where the config SDK keeps a named cache file: the app's files directory. */
public final class FileLocator {
    private FileLocator() {
    }

    public static File locate(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        return new File(context.getFilesDir(), name);
    }
}
