/*
 * Stand-in for CameraX's UseCase (a camera is a device, not available here): the base of Preview
 * and ImageAnalysis. Frames come from the picture file named by the camera.picture setting;
 * ProcessCameraProvider hands each one to every bound use case on the main thread through
 * deliverFrame, which the real CameraX does not have.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {

    /**
     * Stand-in only: takes one camera frame, on the main thread.
     */
    public abstract void deliverFrame(Bitmap frame);
}
