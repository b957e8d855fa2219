package app.main.core.module.ui.preview;

import android.graphics.Bitmap;

import app.core.scan.camera.result.support.ResultCache;

/** Keeps the picture the crop screen hands on to the result screens. */
public final class PreviewStore {
    public static final PreviewStore instance = new PreviewStore();

    private PreviewStore() {
    }

    /** Takes [bitmap] as the preview of the next result screen in place of the previous one. */
    public void recycle(Bitmap bitmap) {
        ResultCache.instance.setPreview(bitmap);
    }
}
