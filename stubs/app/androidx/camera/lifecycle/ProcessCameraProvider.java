/*
 * Stand-in for CameraX's ProcessCameraProvider (a camera is a device, not available here). Its one
 * camera's frames come from the picture file named by the camera.picture setting (a system
 * property holding the path of a PNG or JPEG). While a bound lifecycle owner is at least STARTED,
 * the picture is decoded with BitmapFactory about every 200 ms and handed to the bound use cases;
 * with no picture set, or one that does not decode, no frame comes. Frames stop for good when the
 * owner is destroyed or the use cases are unbound.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class ProcessCameraProvider {

    private static final long FRAME_INTERVAL_MS = 200;
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> frameLoops = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * The real CameraX returns a ListenableFuture, which is a Future; here it is already done.
     */
    public static Future<ProcessCameraProvider> getInstance(Context context) {
        return CompletableFuture.completedFuture(INSTANCE);
    }

    public void unbindAll() {
        for (Runnable frameLoop : frameLoops) {
            mainHandler.removeCallbacks(frameLoop);
        }
        frameLoops.clear();
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        Runnable frameLoop = new Runnable() {
            @Override
            public void run() {
                Lifecycle.State state = owner.getLifecycle().getCurrentState();
                if (state == Lifecycle.State.DESTROYED) {
                    frameLoops.remove(this);
                    return;
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    Bitmap frame = readPicture();
                    if (frame != null) {
                        for (UseCase useCase : useCases) {
                            useCase.deliverFrame(frame);
                        }
                    }
                }
                mainHandler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        };
        frameLoops.add(frameLoop);
        mainHandler.post(frameLoop);
    }

    /**
     * Reads the file's bytes first and decodes those, which works the same on every host.
     */
    private static Bitmap readPicture() {
        String path = System.getProperty("camera.picture");
        if (path == null) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }
}
