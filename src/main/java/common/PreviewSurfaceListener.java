/*
 * Reacts to the protractor's TextureView surface: when the surface becomes available it marks the
 * camera as pending and opens it.
 */
package common;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.brilaria.template.tools.ui.ProtractorActivity;

/** Opens the protractor's camera once its preview surface is there; later resumes open it again. */
public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    private final ProtractorActivity activity;

    public PreviewSurfaceListener(ProtractorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The pending flag is set before openCamera is called.
        ProtractorActivity.setCameraPending(activity, true);
        activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; nothing renders
        // to it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
