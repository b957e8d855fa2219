package support;

import android.util.Size;

import java.util.List;

import common.CameraUtil;

/** Camera preview size choice and stored flags of the hanging level; hands on to {@link CameraUtil}. */
public final class ToolUtils {
    private ToolUtils() {
    }

    public static void putBoolean(String key, boolean value) {
        if (KvStore.instance != null) {
            KvStore.instance.encode(key, value);
        }
    }

    public static Size chooseOptimalSize(boolean portrait, int width, int height, List<Size> sizes) {
        return CameraUtil.chooseSize(portrait, width, height, sizes);
    }
}
