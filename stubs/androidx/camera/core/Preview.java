// Stands in for CameraX (androidx.camera:camera-core): the preview use case; frames go to its surface provider.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Gives the surface that the preview frames are drawn on. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
