package assets;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

/** Opens a file shipped in the app's assets; null when there is no such file. */
public final class AssetStore {
    private AssetStore() {
    }

    public static InputStream open(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }
}
