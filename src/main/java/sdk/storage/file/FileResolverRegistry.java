/*
 * Decides the File for an SDK file name. A resolver installed through setFileResolver gets the
 * first say. When none is set, or it returns null, the name is placed under the context's files
 * directory.
 */
package sdk.storage.file;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/** Where the SDK's named files live: the registered resolver decides, else the app's files directory. */
public final class FileResolverRegistry {
    public interface Resolver {
        File resolveFile(Context context, String name);
    }

    /**
     * volatile so a resolver set on one thread is seen by resolve on others; resolve copies it to
     * a local so that one call uses one resolver even if it is replaced meanwhile.
     */
    private static volatile Resolver resolver;

    private FileResolverRegistry() {
    }

    public static void setFileResolver(Resolver r) {
        resolver = r;
    }

    public static File resolve(Context context, String name) {
        Resolver r = resolver;
        if (r != null) {
            File f = r.resolveFile(context, name);
            if (f != null) {
                return f;
            }
        }
        // The fallback gives null for a null context or a null or empty name; for example, the
        // name "a.db" gives filesDir/a.db.
        return context == null || TextUtils.isEmpty(name) ? null : new File(context.getFilesDir(), name);
    }
}
