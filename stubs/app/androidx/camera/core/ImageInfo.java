/*
 * Stand-in for CameraX's ImageInfo (a camera is a device, not available here). Frames come from
 * the picture file named by the camera.picture setting, already upright.
 */
package androidx.camera.core;

public interface ImageInfo {

    /**
     * Degrees the frame must be turned clockwise to be upright.
     */
    int getRotationDegrees();
}
