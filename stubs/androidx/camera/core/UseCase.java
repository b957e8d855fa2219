// Stand-in for CameraX (androidx.camera.core.UseCase), which no registry here serves: what a bound camera feeds.
package androidx.camera.core;

public abstract class UseCase {
    /** Called by the camera provider when the use case is bound to, or unbound from, the camera. */
    void onBound(boolean bound) {
    }
}
