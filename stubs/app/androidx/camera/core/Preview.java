/*
 * Stand-in for CameraX's Preview use case (a camera is a device, not available here). Frames come
 * from the picture file named by the camera.picture setting; each one is shown through the
 * surface provider set here, which for a PreviewView puts the picture on screen.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {

    /**
     * Where preview frames go. The real CameraX asks it for a Surface; the stand-in hands it each
     * frame as a bitmap.
     */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void deliverFrame(Bitmap frame) {
        if (surfaceProvider != null) {
            surfaceProvider.showFrame(frame);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
