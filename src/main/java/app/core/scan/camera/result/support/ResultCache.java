/*
 * Keeps the latest preview bitmap, thumbnail bitmap, label and text in static fields. They are
 * read and written through the accessors of the shared instance, so every caller sees the same
 * values.
 */
package app.core.scan.camera.result.support;

import android.graphics.Bitmap;

public final class ResultCache {

    public static final ResultCache instance = new ResultCache();

    /**
     * These are static, so the values stay until they are overwritten. The bitmaps start as null
     * and the strings start empty.
     */
    public static Bitmap preview;
    public static Bitmap thumbnail;
    public static String label = "";
    public static String text = "";


    public final Bitmap getPreview() {
        return preview;
    }

    public final void setPreview(Bitmap preview) {
        ResultCache.preview = preview;
    }

    public final Bitmap getThumbnail() {
        return thumbnail;
    }

    public final void setThumbnail(Bitmap thumbnail) {
        ResultCache.thumbnail = thumbnail;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        ResultCache.label = label;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        ResultCache.text = text;
    }
}
