/*
 * Stand-in for CameraX's CameraSelector (a camera is a device, not available here). The camera
 * stand-in has one camera, whose frames come from the picture file named by the camera.picture
 * setting, so the selector only names it.
 */
package androidx.camera.core;

public final class CameraSelector {

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
