/*
 * Application subclass that sets up shared process-wide state when the app starts. onCreate stores
 * the application context in a static field, starts one background HandlerThread and builds the
 * Handler that runInBackground posts to, initializes the image cache singleton, and forces every
 * activity into portrait as it is created. Static flags and shared ids live here as mutable
 * globals read and written by other classes, so nothing guards them beyond what callers do. Calls
 * to getAppContext or runInBackground only work after onCreate has run.
 */
package com.lormedor.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.lormedor.android.images.ImagesCache;
import com.lormedor.android.tools.Logger;

/**
 *
 * The single application class that extends Application.
 *
 *
 */

public class CSHApplication extends Application {

    private static final Logger LOGGER = new Logger();

    public enum mode {LOCAL, STAGING, PROD, JORDAN}
    /**
     * A compile-time constant, so switching deployment means rebuilding; code that branches on it
     * sees PROD in this build.
     */
    public static final mode deployment = mode.PROD;

    public static final boolean enableGrading = false;
    public static boolean canGradeCards = true;
    public static boolean previouslyChecked = false;
    public static boolean switchForGradeCards = true;
    public static boolean logMLPredictions = false;
    public static boolean showPlayStoreReviewPrompt = true;
    public static final boolean cacheImages = false;

    public static String sharedUserId = null;
    public static String sharedAlbumId = null;
    public static boolean isLoggedIn = false;

    public static Context getAppContext() {
        return context;
    }

    private static Handler handler;
    /**
     * Created when the class loads but started only in onCreate, so the thread exists before it
     * can process work.
     */
    private static HandlerThread handlerThread = new HandlerThread("CSHApplication");
    public static Context context;

    public static boolean isLoggedIn() {
        return isLoggedIn;
    }


    /**
     *  Run runnable on a common background thread.
     */
    public static synchronized void runInBackground(final Runnable r) {
        // handler is assigned only in onCreate, so a task posted before then is logged and dropped
        // rather than queued. After that, all tasks run one at a time on the single background
        // thread in the order they were posted.
        if (handler != null) {
            handler.post(r);
        } else {
            LOGGER.e("tried to run background task but handler is null");
        }
    }

    /**
     * The budget is measured in whatever units sizeOf returns, so 4194304 means characters for
     * strings and bytes for bitmaps; a 1000-character string counts 1000 and a 100x100 ARGB_8888
     * bitmap counts 40000.
     */
    int cacheSize = 4 * 1024 * 1024; // 4MiB
    LruCache<String, Object> objectCache = new LruCache<String, Object>(cacheSize) {

        protected int sizeOf(String key, Object item) {

            if (item instanceof String) {
                return ((String) item).length();
            } else if (item instanceof Bitmap) {
                return ((Bitmap) item).getByteCount();
            } else {
                return -1;
            }
        }
    };


    @Override
    public void onCreate() {

        super.onCreate();
        context = getApplicationContext();

        // A thread can be started only once, and this static thread outlives any single call.
        // Checking for NEW stops a second onCreate from throwing IllegalThreadStateException.
        if (handlerThread.getState() == Thread.State.NEW) {
            handlerThread.start();
        }

        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // never built on a null looper.
        handler = new Handler(handlerThread.getLooper());

        // Initialize the ImagesCache
        final ImagesCache imagesCache = ImagesCache.getInstance();
        imagesCache.initializeCache();

        registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        // Applied on creation, before the activity is shown, which locks every
                        // activity in the app to portrait without per-activity manifest settings.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }


                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                });

    }


}
