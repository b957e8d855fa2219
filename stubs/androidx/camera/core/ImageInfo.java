// Stand-in for CameraX (androidx.camera.core.ImageInfo), which no registry here serves: what is known about a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
