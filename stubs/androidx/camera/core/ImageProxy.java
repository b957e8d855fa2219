// Stand-in for CameraX (androidx.camera.core.ImageProxy), which no registry here serves: one camera frame handed to an
// analyzer. Only the members the app calls.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
