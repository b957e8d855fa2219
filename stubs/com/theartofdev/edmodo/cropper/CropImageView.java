// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView), which no registry here serves:
// shows an image, rotates it, and crops it to its crop window (here always the whole image).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private int degreesRotated;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.degreesRotated = 0;
        super.setImageBitmap(bitmap);
    }

    /** Loads the image at [uri] (on the calling thread in this stand-in). */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            setImageBitmap(null);
        }
    }

    /** Rotates the image by [degrees] clockwise; does nothing while no image is set. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
        super.setImageBitmap(getCroppedImage());
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    /** The image inside the crop window, as rotated; null while no image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (degreesRotated == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degreesRotated);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
