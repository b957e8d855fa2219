package app.main.core.module.ui.preview;

import android.graphics.Bitmap;

import app.scanner.core.base.ui.data.PreviewHolder;

/** Keeps the picture the crop screen hands on to the result screens. */
public final class PreviewStore {
    public static final PreviewStore instance = new PreviewStore();

    private PreviewStore() {
    }

    /** Takes [bitmap] as the preview of the next result screen in place of the previous one. */
    public void recycle(Bitmap bitmap) {
        PreviewHolder.INSTANCE.setPreview(bitmap);
    }
}
