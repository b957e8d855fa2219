/*
 * When the preview texture becomes available, marks the activity's surface as ready and starts its
 * camera; size changes and frame updates are ignored.
 */
package support;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.brilaria.template.tools.ui.GuahuaActivity;

/** Starts the hanging level's camera once its preview surface is there; later resumes start it again. */
public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    private final GuahuaActivity activity;

    public PreviewSurfaceListener(GuahuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        GuahuaActivity.setSurfaceReady(activity, true);
        activity.startCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // True lets the TextureView release the SurfaceTexture itself once it is destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
