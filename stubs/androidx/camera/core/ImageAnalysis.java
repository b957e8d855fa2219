// Stand-in for CameraX (androidx.camera.core.ImageAnalysis), which no registry here serves: hands each camera frame
// (from the stand-in sensor, FrameSource) to the analyzer on its executor, dropping frames while one is still open.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }
    }

    public static final class Builder {
        private int strategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(strategy);
        }
    }

    private final int strategy;
    private Executor executor;
    private Analyzer analyzer;
    private boolean bound;
    private FrameProxy open;

    private ImageAnalysis(int strategy) {
        this.strategy = strategy;
    }

    public int getBackpressureStrategy() {
        return strategy;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        if (bound) {
            FrameSource.bind(this, true);
        }
    }

    public synchronized void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    @Override
    void onBound(boolean isBound) {
        synchronized (this) {
            bound = isBound;
        }
        FrameSource.bind(this, isBound);
    }

    synchronized void deliver(Bitmap frame) {
        final Analyzer target = analyzer;
        // The stub ignores strategy and drops any frame that arrives while an earlier proxy is
        // open, with nothing redelivered after close. CameraX keeps the newest frame and delivers
        // it after close under STRATEGY_KEEP_ONLY_LATEST.
        if (target == null || executor == null || !bound || (open != null && !open.closed)) {
            return;
        }
        final FrameProxy proxy = new FrameProxy(frame);
        open = proxy;
        executor.execute(() -> target.analyze(proxy));
    }

    /** A sensor frame as CameraX hands it on: YUV_420_888, no rotation. */
    static final class FrameProxy implements ImageProxy {
        private final YuvImage image;
        volatile boolean closed;

        FrameProxy(Bitmap frame) {
            this.image = new YuvImage(frame);
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public android.media.Image getImage() {
            return closed ? null : image;
        }

        @Override
        public ImageInfo getImageInfo() {
            // Rotation is always 0 here, unlike CameraX, which reports the frame's actual
            // rotation.
            return () -> 0;
        }

        @Override
        public void close() {
            closed = true;
            image.close();
        }
    }
}
