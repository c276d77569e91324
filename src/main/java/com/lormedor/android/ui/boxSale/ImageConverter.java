/*
 * Downloads an image URL into a Bitmap on its own background thread and hands the result to a
 * listener on the main thread. The listener gets null when the download fails or the bytes are
 * not an image.
 */
package com.lormedor.android.ui.boxSale;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.lormedor.android.tools.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageConverter {

    private static final Logger LOGGER = new Logger();

    public interface OnImageConversionListener {
        void onConversionComplete(Bitmap bitmap);
    }

    public ImageConverter() {
    }

    public void convertImageUrlToBitmap(final String url, final OnImageConversionListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = conn.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    LOGGER.e("convertImageUrlToBitmap: " + url + " " + e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConversionComplete(result);
                    }
                });
            }
        }).start();
    }
}
