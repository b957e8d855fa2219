package common;

import android.util.Size;

import com.tencent.mmkv.MMKV;

import java.util.List;

/** Camera preview size choice and the tool box's stored flags. */
public final class CameraUtil {
    private CameraUtil() {
    }

    /**
     * The preview size for a screen of width x height: the largest size of the screen's aspect ratio that is not
     * larger than the screen, else the size nearest to the screen's area. {@code portrait}: the sizes are given in
     * landscape, so width and height are swapped first.
     */
    public static Size chooseSize(boolean portrait, int width, int height, List<Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int w = portrait ? Math.max(width, height) : width;
        int h = portrait ? Math.min(width, height) : height;
        Size best = null;
        for (Size size : sizes) {
            boolean sameRatio = (long) size.getWidth() * h == (long) size.getHeight() * w;
            if (sameRatio && size.getWidth() <= w && size.getHeight() <= h
                    && (best == null || size.getWidth() > best.getWidth())) {
                best = size;
            }
        }
        if (best != null) {
            return best;
        }
        long area = (long) w * h;
        for (Size size : sizes) {
            if (best == null || Math.abs((long) size.getWidth() * size.getHeight() - area)
                    < Math.abs((long) best.getWidth() * best.getHeight() - area)) {
                best = size;
            }
        }
        return best;
    }

    /** Stores a flag in the tool box's store. */
    public static void saveFlag(String key, Boolean value) {
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv != null) {
            mmkv.encode(key, value.booleanValue());
        }
    }
}
