// Stand-in for CameraX (androidx.camera.core.ImageCapture), which no registry here serves: on takePicture it writes the
// frame in front of the stand-in sensor (FrameSource) as a JPEG to the file the caller names.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** How the picture is stored (e.g. mirrored for the front lens). */
    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        private final File file;
        // or a new MediaStore entry in this collection, with these values
        private ContentResolver contentResolver;
        private Uri saveCollection;
        private ContentValues contentValues;
        private Metadata metadata = new Metadata();

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public static final class Builder {
            private final File file;
            private ContentResolver contentResolver;
            private Uri saveCollection;
            private ContentValues contentValues;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.file = null;
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                OutputFileOptions options = new OutputFileOptions(file);
                options.contentResolver = contentResolver;
                options.saveCollection = saveCollection;
                options.contentValues = contentValues;
                options.metadata = metadata;
                return options;
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    private static final int JPEG_QUALITY = 95;
    private volatile boolean bound;

    private ImageCapture() {
    }

    @Override
    void onBound(boolean isBound) {
        bound = isBound;
    }

    /**
     * The options' Metadata is never read, so a reversed-horizontal picture is saved unmirrored.
     * CameraX applies that flag to the saved picture.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!bound) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED,
                    "Not bound to a valid Camera", null)));
            return;
        }
        Bitmap frame = FrameSource.getFrame();
        if (frame == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAPTURE_FAILED,
                    "The camera delivered no frame", null)));
            return;
        }
        File file = options.getFile();
        if (file == null) {
            saveToMediaStore(options, frame, executor, callback);
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The JPEG is encoded and written on the calling thread before takePicture returns, and
        // only the callback goes through the executor. CameraX captures and saves in the
        // background.
        try (OutputStream out = new FileOutputStream(file)) {
            if (!frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO,
                    "Failed to write " + file, e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    private static void saveToMediaStore(OutputFileOptions options, Bitmap frame, Executor executor,
            OnImageSavedCallback callback) {
        Uri uri = null;
        try {
            uri = options.contentResolver.insert(options.saveCollection, options.contentValues);
            if (uri == null) {
                throw new IOException("MediaStore refused a new entry in " + options.saveCollection);
            }
            try (OutputStream out = options.contentResolver.openOutputStream(uri)) {
                if (out == null || !frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("JPEG encoding failed");
                }
            }
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO,
                    "Failed to write to MediaStore", e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(uri);
        executor.execute(() -> callback.onImageSaved(results));
    }
}
