/*
 * Stand-in for CameraX's ImageAnalysis use case (a camera is a device, not available here). Frames
 * come from the picture file named by the camera.picture setting. Each one is handed to the
 * analyzer on the analyzer's executor as an upright ImageProxy; as with CameraX's default
 * keep-only-latest strategy, frames that arrive while the analyzer still holds an unclosed one are
 * dropped.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private final AtomicBoolean frameOpen = new AtomicBoolean(false);

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void deliverFrame(Bitmap frame) {
        final Analyzer target = analyzer;
        if (target == null || !frameOpen.compareAndSet(false, true)) {
            return;
        }
        executor.execute(() -> target.analyze(new PictureFrame(frame)));
    }

    private final class PictureFrame implements ImageProxy {
        private final Bitmap frame;

        PictureFrame(Bitmap frame) {
            this.frame = frame;
        }

        @Override
        public Bitmap toBitmap() {
            return frame;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public void close() {
            frameOpen.set(false);
        }
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
