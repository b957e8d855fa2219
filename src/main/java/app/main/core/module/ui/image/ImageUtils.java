/*
 * Turns a bitmap upright for its EXIF orientation by building a Matrix for that case and copying
 * the bitmap through it.
 */
package app.main.core.module.ui.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

/** Bitmap helpers. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The bitmap turned upright for an EXIF [orientation] (6: rotate 90, 3: 180, 8: 270; mirrored ones flip too). */
    public static Bitmap rotate(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // setRotate resets the matrix to a 180-degree turn, and postScale then mirrors the
                // result horizontally; the two together give the vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                // Normal, undefined or unknown values return the same bitmap object rather than a
                // copy, so callers cannot assume a new bitmap came back.
                return bitmap;
        }
        // Passing true filters the transformed pixels. For 90 and 270 degrees the copy's width and
        // height swap, so a 100×50 input gives 50×100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
