// Part of the CameraX stand-in (not a CameraX class): lets the camera provider tell a use case it is bound.
package androidx.camera.core;

public final class UseCaseBinding {
    private UseCaseBinding() {
    }

    public static void setBound(UseCase useCase, boolean bound) {
        useCase.onBound(bound);
    }
}
