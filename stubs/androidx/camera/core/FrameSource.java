// Part of the CameraX stand-in (not a CameraX class): the camera's sensor. No camera device exists on this host, so
// the picture the lens "sees" is a bitmap that the caller sets (under Robolectric: the test). Bound use cases read it:
// ImageCapture writes it to the file it is given, ImageAnalysis hands it to its analyzer as a YUV_420_888 frame.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class FrameSource {
    private static Bitmap frame;
    private static final List<ImageAnalysis> bound = new ArrayList<>();

    private FrameSource() {
    }

    /** Puts [bitmap] in front of the lens (null: nothing to see); bound analyzers get it as their next frame. */
    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
        if (bitmap != null) {
            for (ImageAnalysis analysis : new ArrayList<>(bound)) {
                analysis.deliver(bitmap);
            }
        }
    }

    public static synchronized Bitmap getFrame() {
        return frame;
    }

    static synchronized void bind(ImageAnalysis analysis, boolean isBound) {
        bound.remove(analysis);
        if (isBound) {
            bound.add(analysis);
            if (frame != null) {
                analysis.deliver(frame);
            }
        }
    }
}
