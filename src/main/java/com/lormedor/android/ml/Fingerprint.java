/*
 * Runs the card fingerprint model. init_v2 loads the "fingerprint_v2.tflite" asset into a
 * TFLite Interpreter once per process. getFingerprint_v2 feeds it the 224x224 square at the top
 * left of the given bitmap (where PredictionHandler stretches the detected card) as RGB values
 * scaled to 0..1, and returns the model's 192-value fingerprint for the KNN search.
 */
package com.lormedor.android.ml;

import android.content.Context;
import android.graphics.Bitmap;

import com.lormedor.android.tools.Logger;

import org.tensorflow.lite.Interpreter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Fingerprint {

    private static final Logger LOGGER = new Logger();

    private static final String MODEL_V2 = "fingerprint_v2.tflite";
    private static final int SIZE = 224;
    private static final int OUTPUT_SIZE = 192;

    private static Interpreter interpreter_v2 = null;

    public static void init_v2(Context context) throws Exception {
        // PredictionHandler calls this before every fingerprint; the model is loaded only once.
        if (interpreter_v2 != null) {
            return;
        }
        InputStream in = context.getAssets().open(MODEL_V2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();

        byte[] bytes = out.toByteArray();
        ByteBuffer model = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
        model.put(bytes);
        model.rewind();
        interpreter_v2 = new Interpreter(model);
        LOGGER.d("Fingerprint: loaded " + MODEL_V2 + " (" + bytes.length + " bytes)");
    }

    public static float[] getFingerprint_v2(Bitmap bitmap) {
        int[] pixels = new int[SIZE * SIZE];
        bitmap.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);

        float[][][][] input = new float[1][SIZE][SIZE][3];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int pixel = pixels[y * SIZE + x];
                input[0][y][x][0] = ((pixel >> 16) & 0xFF) / 255f;
                input[0][y][x][1] = ((pixel >> 8) & 0xFF) / 255f;
                input[0][y][x][2] = (pixel & 0xFF) / 255f;
            }
        }

        float[][] output = new float[1][OUTPUT_SIZE];
        interpreter_v2.run(input, output);
        return output[0];
    }
}
