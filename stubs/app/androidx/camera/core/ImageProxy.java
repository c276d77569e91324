/*
 * Stand-in for CameraX's ImageProxy (a camera is a device, not available here): one camera frame
 * handed to an ImageAnalysis.Analyzer. Frames come from the picture file named by the
 * camera.picture setting. The analyzer must close each frame; the next one is delivered only
 * after that.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {

    Bitmap toBitmap();

    ImageInfo getImageInfo();

    @Override
    void close();
}
