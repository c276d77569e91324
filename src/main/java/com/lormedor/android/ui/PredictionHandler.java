/*
 * Turns object-detector output into a card search. findBestPrediction picks, from the first
 * detection, the candidate quadrilateral whose corner scores beat the others, and returns it only
 * if every score clears CameraActivity's accuracy threshold. processPrediction scales those
 * normalized corners to a 224-pixel square, stretches that bitmap region into it and fingerprints
 * the result. A background task then sends the fingerprint to a KNN search and opens
 * SearchResultActivity with the reply. The static locked flag and CameraActivity's pause-analysis
 * flag are shared across calls, so only one search is handled at a time.
 */
package com.lormedor.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageStretcher;
import com.lormedor.android.ml.Fingerprint;
import com.lormedor.android.search.KnnResponse;
import com.lormedor.android.search.KnnSearch;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.search.SearchResultActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PredictionHandler {
    private static final Logger LOGGER = new Logger();
    /**
     * Created once per process and started on the first processPrediction call; a Java thread
     * cannot be started twice, hence the state check there.
     */
    private static HandlerThread handlerThread = new HandlerThread("PredictionHandler");
    private static Handler handler;

    /**
     * Side of the square in pixels, used both to scale the 0-to-1 corner coordinates and as the
     * size of the stretched output.
     */
    private static int dims = 224;

    /**
     * In DEBUG, the annotated camera frame and the stretched crop are also attached to the results
     * intent as PNG bytes.
     */
    public enum mode {MAIN, DEBUG}

    public static mode currentMode = mode.MAIN;

    /**
     * Returns true only when every per-corner score is at least the threshold. One low corner
     * rejects the whole candidate, and an empty score array passes.
     */
    public static boolean isBetterThanThreshold(float[][] corners, float[] prediction) {
        for (int i = 0; i < prediction.length; i++) {
            if (prediction[i] < CameraActivity.Companion.getACCURACY_THRESHOLD())
                return false;

        }

        return true;
    }

    /**
     * A candidate replaces the current best when more than two of its four scores, so at least
     * three, are strictly higher. With best {0.5, 0.6, 0.7, 0.8}, the candidate {0.6, 0.7, 0.8,
     * 0.1} wins on three corners despite its low last score. Returns the winning corners, or null
     * for an empty list or a winner below threshold.
     */
    public static float[][] findBestPrediction(List<ObjectDetectionHelper.ObjectPrediction> predictions) {
        float[] prevBestPrediction = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        float[] currentBestPrediction = {0.0f, 0.0f, 0.0f, 0.0f};
        float[][] bestCorners = new float[][]{(new float[]{0.0f, 0.0f, 0.0f, 0.0f})};
        // only the first prediction is evaluated
        for (ObjectDetectionHelper.ObjectPrediction objectPrediction : predictions) {
            int bestIndex = 0;
            for (int i = 0; i < objectPrediction.getAllCornerScores()[0].length; i++) {
                currentBestPrediction = objectPrediction.getAllCornerScores()[0][i];
                int betterCorners = countBetterCorners(currentBestPrediction, prevBestPrediction);
                if (betterCorners > 2) {
                    bestCorners = objectPrediction.getAllCorners()[0][i];
                    prevBestPrediction = currentBestPrediction;
                    bestIndex = i;
                }
            }

            boolean betterThanThreshold = isBetterThanThreshold(bestCorners, objectPrediction.getAllCornerScores()[0][bestIndex]);
            if (!betterThanThreshold) {
                if(CSHApplication.logMLPredictions) {
                    LOGGER.d("Dropping prediction.  Not above threshold." + Arrays.toString(prevBestPrediction));
                }
                return null;
            } else {
                return bestCorners;
            }
        }
        return null;
    }

    /**
     * Set while a search is being handled; a background task that finds it set does nothing. It is
     * cleared on request failure, on a reply with no valid cards and on exceptions inside the
     * task.
     */
    public static boolean locked = false;

    /**
     * Counts positions where current is strictly greater, so ties do not count; prev must be at
     * least as long as current.
     */
    public static int countBetterCorners(float[] currentBestPrediction, float[] prevBestPrediction) {
        int betterCorners = 0;
        for (int i = 0; i < currentBestPrediction.length; i++) {
            if (currentBestPrediction[i] > prevBestPrediction[i]) {
                betterCorners++;
            }
        }
        return betterCorners;
    }

    /**
     * Stretches the detected card region to a square, fingerprints it and runs a KNN search
     * in the background. When valid cards are found, the search results are opened.
     */
    public static void processPrediction(Bitmap bmp, float[][] bestPrediction, Context context, Activity activity) {
        if (handlerThread.getState() == Thread.State.NEW) {
            handlerThread.start();
        }

        handler = new Handler(handlerThread.getLooper());


        if (bmp == null) {
            return;
        }

        float[] corners = new float[8];

        // Each bestPrediction row is one corner stored as [y, x] in 0-to-1 units. The pairs are
        // swapped to x, y and scaled, so the row {0.25, 0.5} becomes (112, 56). At least four rows
        // of two values are required.
        corners[0] = bestPrediction[0][1] * dims;
        corners[1] = bestPrediction[0][0] * dims;
        corners[2] = bestPrediction[1][1] * dims;
        corners[3] = bestPrediction[1][0] * dims;
        corners[4] = bestPrediction[2][1] * dims;
        corners[5] = bestPrediction[2][0] * dims;
        corners[6] = bestPrediction[3][1] * dims;
        corners[7] = bestPrediction[3][0] * dims;


        // Target square for the stretch, listed as (0,0), (224,0), (224,224), (0,224) to match the
        // order of the four source corners.
        float[] newMap = new float[]{0, 0, dims, 0, dims, dims, 0, dims};
        final Bitmap stretchedBMP = ImageStretcher.stretch(bmp, corners, newMap);
        try {
            // Fingerprinting runs on the calling thread before the background task, so a failure
            // here lands in the outer catch blocks and no search starts.
            Fingerprint.init_v2(context);
            final float[] fingerprint = Fingerprint.getFingerprint_v2(stretchedBMP);
            System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            Log.d("FingerprintTest", Arrays.toString(fingerprint));
            System.out.println(Arrays.toString(fingerprint));
            System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

            CSHApplication.runInBackground(new Runnable() {
                                               @Override
                                               public void run() {
                                                   try {


                                                       String knnresponse;
                                                       // Checked and set inside the background task, so a
                                                       // frame fingerprinted while a search is in flight is
                                                       // dropped here. CameraActivity's pause flag is
                                                       // raised along with the lock.
                                                       if (!locked) {
                                                           CameraActivity.Companion.setPauseAnalysis(true);
                                                           locked = true;

                                                           try {
                                                               if (CSHApplication.deployment == CSHApplication.mode.PROD) {
                                                                   knnresponse = KnnSearch.knnSearchRequest_v2_prod(fingerprint);
                                                               } else {
                                                                   knnresponse = KnnSearch.knnSearchRequest_v2_staging(fingerprint);
                                                               }
                                                           } catch (Exception e1) {
                                                               // A failed request releases both the lock and the
                                                               // analysis pause, so a later qualifying frame can
                                                               // trigger a new search.
                                                               LOGGER.e("knnSearch networkerror:" + e1.getMessage());
                                                               LOGGER.e(e1, e1.getMessage());
                                                               e1.printStackTrace();
                                                               locked = false;
                                                               CameraActivity.Companion.setPauseAnalysis(false);
                                                               return;
                                                           }

                                                           // The reply is parsed into Card objects only to test
                                                           // for valid matches; the raw string, not the parsed
                                                           // list, goes to SearchResultActivity.
                                                           ArrayList<Card> result = new Gson().fromJson(knnresponse, new TypeToken<List<Card>>() {
                                                           }.getType());
                                                           List<Card> validCards = KnnResponse.getValidCards(result);
                                                           // With no valid card the lock is released, so a
                                                           // later frame can search again.
                                                           if (validCards.size() < 1) {
                                                               locked = false;
                                                               CameraActivity.Companion.setPauseAnalysis(false);
                                                               return;
                                                           }

                                                           Intent intent = new Intent(context, SearchResultActivity.class);

                                                           if (currentMode == mode.DEBUG) {


                                                               // Draws the four predicted corners as red points
                                                               // onto the original frame, changing bmp itself. A
                                                               // Canvas needs a mutable bitmap; an immutable one
                                                               // throws, and the catch blocks below then release
                                                               // the lock.
                                                               Canvas canvas = new Canvas(bmp);
                                                               Paint paint = new Paint();
                                                               paint.setColor(Color.RED);
                                                               paint.setStrokeWidth(4);
                                                               paint.setStyle(Paint.Style.STROKE);
                                                               paint.setStrokeJoin(Paint.Join.ROUND);
                                                               canvas.drawPoint(bestPrediction[0][1] * dims, bestPrediction[0][0] * dims, paint);
                                                               canvas.drawPoint(bestPrediction[1][1] * dims, bestPrediction[1][0] * dims, paint);
                                                               canvas.drawPoint(bestPrediction[2][1] * dims, bestPrediction[2][0] * dims, paint);
                                                               canvas.drawPoint(bestPrediction[3][1] * dims, bestPrediction[3][0] * dims, paint);

                                                               ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
                                                               bmp.compress(Bitmap.CompressFormat.PNG, 100, bmpStream);
                                                               byte[] routeByteArray = bmpStream.toByteArray();

                                                               ByteArrayOutputStream stretchedBMPStream = new ByteArrayOutputStream();
                                                               stretchedBMP.compress(Bitmap.CompressFormat.PNG, 100, stretchedBMPStream);
                                                               byte[] stretchedByteArray = stretchedBMPStream.toByteArray();

                                                               intent.putExtra("image", routeByteArray);
                                                               intent.putExtra("stretchImage", stretchedByteArray);


                                                           }

                                                           intent.putExtra("searchResults", knnresponse);
                                                           // The context may not be an Activity, and starting
                                                           // an activity from a non-Activity context requires
                                                           // FLAG_ACTIVITY_NEW_TASK.
                                                           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                           context.startActivity(intent);
                                                       }
                                                   } catch (IllegalArgumentException e) {
                                                       e.printStackTrace();
                                                       CameraActivity.Companion.setPauseAnalysis(false);
                                                       locked = false;
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                       CameraActivity.Companion.setPauseAnalysis(false);
                                                       locked = false;
                                                   }
                                               }
                                           }
            );
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Case-insensitive substring match of each card label against value, used only for logging;
     * hexColor is logged beside each match and nothing is returned.
     */
    public static void searchCardsForText(ArrayList<Card> cards, String value, String hexColor) {
        for (Card card : cards) {
            if (card.label.toLowerCase().contains(value.toLowerCase())) {

                LOGGER.d("cardsearch:found card: " + card.label + " : " + value);
                LOGGER.d("cardsearch:fingerprint: " + hexColor);
            }
        }
    }

}
