/*
 * The start command's runner, not a test: `mvn test` leaves it out by its name, and the README's
 * start command (section "Start") runs it alone with -Dtest=StartApp. It starts the backend
 * stand-in, runs the manifest's launcher activity in Robolectric as the host and follows the
 * screens the program opens, one started activity after another, for a bounded number of steps; on
 * an onboarding slide it taps the slide's next button, as the user would. Each screen is drawn with
 * Robolectric's native graphics into target/screens/NN-<Screen>.png, and its class is printed. At
 * the end every screen is closed, which stops the camera stand-in's frames and analysis thread.
 */
package com.lormedor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int MAX_SCREENS = 8;
    /** How long a screen may take, in real time, to open the next one. */
    private static final long WAIT_MS = 5_000;

    @Test
    public void start() throws Exception {
        Server.start();
        System.out.println("backend stand-in listening on " + Server.BASE);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (File old : dir.listFiles((d, name) -> name.endsWith(".png"))) old.delete();

        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        try {
            for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                screens.add(screen);
                Activity activity = screen.get();
                run(500);
                File picture = new File(dir, String.format("%02d-%s.png", n, type.getSimpleName()));
                save(activity.getWindow().getDecorView(), picture);
                System.out.println("screen " + n + ": " + type.getName() + " -> " + picture);

                View next = activity.findViewById(R.id.slideOneNext);
                if (next != null) next.performClick();
                intent = nextScreen(activity);
            }
        } finally {
            for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        }
    }

    /** Runs the main looper, its clock moving along with real time, for about this long. */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The next screen the program starts within WAIT_MS, or null (also for intents to other apps). */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        for (long t = 0; t < WAIT_MS; t += 100) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started.getComponent() == null ? null : started;
            run(100);
        }
        return null;
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
