// Stand-in for the Tiny image compression library (com.zxy.tiny.Tiny), which no registry here serves: scales a bitmap
// down to fit the options' size (or a 1280 px long side by default), encodes it as JPEG and decodes the result, with
// android.graphics; the callback runs on the main thread.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;

/**
 * Only bitmap sources are offered here, while Tiny also takes files, URIs, byte arrays and
 * resources and can compress to files.
 */
public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int DEFAULT_MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 76;

    private Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public BitmapSource source(Bitmap bitmap) {
        return new BitmapSource(bitmap);
    }

    public static class BitmapCompressOptions {
        /** Wanted size in pixels; 0 keeps the default bound. */
        public int width;
        public int height;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static final class BitmapSource {
        private final Bitmap bitmap;

        BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapRequest asBitmap() {
            return new BitmapRequest(bitmap);
        }
    }

    public static final class BitmapRequest {
        private final Bitmap bitmap;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapRequest(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapRequest withOptions(BitmapCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(BitmapCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                // Here the compression runs on the calling thread and only the callback is posted
                // to the main thread, while Tiny does the compression on its own worker threads.
                Bitmap result = compressNow(bitmap, options);
                main.post(() -> callback.callback(true, result, null));
            } catch (Throwable t) {
                main.post(() -> callback.callback(false, null, t));
            }
        }
    }

    static Bitmap compressNow(Bitmap source, BitmapCompressOptions options) {
        if (source == null || source.isRecycled()) {
            throw new IllegalArgumentException("the source bitmap is null or recycled");
        }
        int w = source.getWidth();
        int h = source.getHeight();
        float scale;
        if (options.width > 0 && options.height > 0) {
            scale = Math.min((float) options.width / w, (float) options.height / h);
        } else if (options.width > 0) {
            scale = (float) options.width / w;
        } else if (options.height > 0) {
            scale = (float) options.height / h;
        } else {
            scale = (float) DEFAULT_MAX_SIDE / Math.max(w, h);
        }
        scale = Math.min(scale, 1f);
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(source, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true)
                : source;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
            throw new IllegalStateException("JPEG encoding failed");
        }
        byte[] jpeg = out.toByteArray();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config == null ? Bitmap.Config.ARGB_8888 : options.config;
        Bitmap result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, decode);
        if (result == null) {
            throw new IllegalStateException("decoding the compressed image failed");
        }
        return result;
    }
}
