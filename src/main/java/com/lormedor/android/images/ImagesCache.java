/*
 * Process-wide LRU store of bitmaps keyed by URL, created lazily through getInstance.
 * initializeCache must run before get or remove, since the map stays null until then; only
 * clearCache checks for that.
 */
package com.lormedor.android.images;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.lormedor.android.tools.Logger;

public class ImagesCache {
    private static final Logger LOGGER = new Logger();

    private LruCache<String, Bitmap> imagesWarehouse;
    private static ImagesCache instance;

    public static ImagesCache getInstance(){
        if(instance == null){
            instance = new ImagesCache();
        }
        return instance;
    }

    public void initializeCache() {
        // The budget is in kilobytes: a 256 MB heap gives 262144 KB, so the cache holds 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        System.out.println("cache size = " + cacheSize);
        imagesWarehouse = new LruCache<String, Bitmap>(cacheSize) {

            // Charges each bitmap its pixel bytes in KB, e.g. an 800x1120 ARGB_8888 bitmap is 3200
            // * 1120 / 1024 = 3500; bitmaps under 1 KB count as zero.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.

                return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
            }
        };
    }

    public Bitmap getImageFromWarehouse(String key) {
        // LruCache rejects null keys, so a null key returns null here instead.
        if (key != null) {
            return imagesWarehouse.get(key);
        }

        return null;
    }

    public void addImageToWarehouse(String key, Bitmap bitmap) {
    }

    public void removeImageFromWarehouse(String key) {
        imagesWarehouse.remove(key);
    }

    public void clearCache() {
        if (imagesWarehouse != null) {
            imagesWarehouse.evictAll();
        }
    }
}
