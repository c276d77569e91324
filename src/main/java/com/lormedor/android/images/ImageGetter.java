/*
 * Downloads card images with Ion, perspective-corrects them where the card has corner coordinates,
 * and hands the result to a card model, an ImageView or a list row. Every loader follows the same
 * path: it queries ImagesCache with the URL, starts an Ion bitmap load, and in the completion
 * callback runs onCompletedHandler or its market-card variant, which writes imageBMP and
 * isVertical on the card. The loaders differ only in what they update afterwards, either a
 * fragment callback or an ImageView plus a view holder bind posted to the UI thread.
 * getOptimalEbayURL and getRequestUrlOfSize rewrite ebayimg URLs to a sized WebP variant.
 */
package com.lormedor.android.images;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Market.MarketCard;
import com.lormedor.android.api.deserialize.OrderDetail;
import com.lormedor.android.api.deserialize.OrderItem;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.boxSale.ImageConverter;
import com.lormedor.android.ui.collection.AdapterCard;
import com.lormedor.android.ui.collection.AdapterCollectionSearchResultCard;
import com.lormedor.android.ui.collection.AlbumAdapterCard;
import com.lormedor.android.ui.grading.CartAdapterCard;
import com.lormedor.android.ui.grading.DeclaredValueAdapterCard;
import com.lormedor.android.ui.myOrders.OrderAdapterCard;
import com.lormedor.android.ui.myOrders.OrderItemAdapterCard;
import com.lormedor.android.ui.search.TextSearchAdapterCard;
import com.lormedor.android.ui.watchlist.WatchlistAdapterCard;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.Arrays;
import java.util.Collections;

/**
 * Handles asynchronous fetching of Bitmaps and stretching of images
 */
public class ImageGetter {

    private static final Logger LOGGER = new Logger();

    /**
     * Candidate pixel sizes for ebayimg URLs, kept in ascending order because getOptimalEbayURL
     * stops at the first entry above its target and otherwise falls through to the last, largest
     * one.
     */
    private static final int[] imageSizes = {
            500,
            600,
            700,
            800};

    /**
     * Loads the image for a card, stores it in card.resizedImage and then notifies
     * card.imageFragment if one is attached. The fragment is notified even when loading fails, in
     * which case resizedImage is null, so handleCallback must cope with a missing bitmap; nothing
     * is returned, the card is the only channel for the result.
     */
    public static void getImageAsync(final String requestURL, final Context context, final Card card) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        // onCompletedHandler has already set imageBMP and isVertical on the card;
                        // this assignment adds resizedImage, which for a card with coordinates is
                        // the warped bitmap rather than the raw download.
                        Bitmap stretchedBitmap = onCompletedHandler(card, requestURL, e, result);
                        card.resizedImage = stretchedBitmap;
                        if (card.resizedImage == null) {
                            LOGGER.d("couldn't find image");
                        }
                        LOGGER.d("getImageAsync: isVertical: " + card.isVertical);
                        // imageFragment is optional; a card loaded without one just keeps the
                        // bitmap for later reads.
                        if (card.imageFragment != null) {
                            card.imageFragment.handleCallback();
                        }
                    }
                });
    }

    /**
     * Same flow as getImageAsync for market cards, but onCompletedMarketCardHandler never warps,
     * so the downloaded bitmap becomes resizedImage unchanged and isVertical is always true.
     */
    public static void getMarketCardImageAsync(final String requestURL, final Context context, final MarketCard card) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        Bitmap stretchedBitmap = onCompletedMarketCardHandler(card, requestURL, e, result);

                        final Bitmap[] convertedBitmap = new Bitmap[1];
                        convertedBitmap[0] = null;

                        ImageConverter imageConverterResult = new ImageConverter();
                        ImageConverter.OnImageConversionListener imageStretcherListener =
                                new ImageConverter.OnImageConversionListener() {
                                    @Override
                                    public void onConversionComplete(Bitmap bitmap) {
                                        if (bitmap != null) {
                                            convertedBitmap[0] = bitmap;
                                        } else {
                                            LOGGER.d("Failed to convert image");
                                        }
                                    }
                                };
                        imageConverterResult.convertImageUrlToBitmap(requestURL, imageStretcherListener);
                        card.resizedImage = stretchedBitmap;
                        if (card.resizedImage == null) {
                            LOGGER.d("couldn't find image");
                        }
                        LOGGER.d("getImageAsync: isVertical: " + card.isVertical);
                        if (card.imageFragment != null) {
                            card.imageFragment.handleCallback();
                        }
                    }
                });
    }

    /**
     * Turns a finished download into the bitmap to show and records it on the card. The exception
     * argument is not read: a failed load is detected only by a null bitmap, which returns null
     * and leaves the card untouched. Without corner coordinates the raw download is used as-is and
     * the card is treated as vertical. With coordinates, the fractional corners are scaled to
     * pixels, orientation is judged from them, and the card's quadrilateral is stretched to fill a
     * bitmap the same size as the download.
     */
    public static Bitmap onCompletedHandler(Card card, String requestURL, Exception e,
                                            Bitmap result) {

        LOGGER.d("onCompletedHandler fired: " + requestURL);
        if (result == null) {
            LOGGER.e("getImageAsync networkerror: null bitmap for: " + card.getUrl());
            return null;
        }
        if (card.image.coordinates == null) {
            card.isVertical = true;
            card.resizedImage = result;
            card.imageBMP = result;
            if (card.resizedImage == null) {
                LOGGER.d("couldn't find image");
            }
        } else {
            int width = result.getWidth();
            int height = result.getHeight();

            float rawCorners[];
            // mapCorners returns pixel corners ordered top-left, bottom-left, bottom-right,
            // top-right, and srcCorners lists the full frame in that same order, so each detected
            // corner is pulled to the matching frame corner. Example: on a 1000x1400 download a
            // top-left corner at (0.05, 0.04) becomes (50, 56) and is moved to (0, 0).
            rawCorners = ImageMapper.mapCorners(card.image.coordinates, width, height);
            card.isVertical = ImageMapper.isVertical(rawCorners);
            LOGGER.d(card.title + " is vertical?" + card.isVertical);

            float[] srcCorners = new float[]{
                    0, 0,
                    0, height,
                    width, height,
                    width, 0,
            };

            // The detected corners are the source and the frame is the destination; swapping the
            // two arguments would shrink the image into the card outline instead of expanding the
            // card to fill the frame.
            Bitmap stretchedBitmap =
                    ImageStretcher.stretch(result, rawCorners, srcCorners);

            card.imageBMP = stretchedBitmap;
            // Only warped bitmaps are handed to the cache, keyed by the request URL; the branch
            // without coordinates does not call it.
            ImagesCache.getInstance().addImageToWarehouse(requestURL, stretchedBitmap);
            result = stretchedBitmap;
            if (result == null) {
                LOGGER.d("couldn't find image");
            }
        }
        return result;
    }

    /**
     * Market-card counterpart that never uses coordinates: a non-null download is stored unchanged
     * as both resizedImage and imageBMP, and the card is always marked vertical. Like
     * onCompletedHandler it ignores the exception and returns null without touching the card when
     * the bitmap is null.
     */
    public static Bitmap onCompletedMarketCardHandler(MarketCard card, String requestURL, Exception e,
                                      Bitmap result) {
        LOGGER.d("onCompletedMarketCardHandler fired: " + requestURL);
        if (result == null) {
            LOGGER.e("getImageAsync networkerror: null bitmap for: " + card.getUrl());
            return null;
        }
        card.isVertical = true;
        card.resizedImage = result;
        card.imageBMP = result;
        if (card.resizedImage == null) {
            LOGGER.d("couldn't find image");
        }
        return result;
    }

    /**
     * Row variant for AdapterCard: the bitmap is computed in the Ion callback, then the ImageView
     * update and viewHolder.bind are posted to the UI thread, because Android views may only be
     * changed there. On failure the view receives null and bind still runs with the card's earlier
     * fields.
     */
    public static void getImageAsync(final String requestURL, final Context context,
                                     final Card card, final ImageView imageView,
                                     final AdapterCard.CardViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    /**
     * Same flow as the AdapterCard variant; only the view holder type it rebinds differs.
     */
    public static void getImageAsyncForSearch(final String requestURL, final Context context,
                                               final Card card, final ImageView imageView,
                                               final AdapterCollectionSearchResultCard.
                                                       CollectionSearchCardViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    /**
     * Text-search row loader, otherwise like the AdapterCard variant.
     */
    public static void getImageAsyncTextSearch(final String requestURL, final Context context,
                                               final Card card, final ImageView imageView,
                                               final TextSearchAdapterCard.
                                                       TextSearchCardViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the other row loaders, imageBMP is overwritten here on
                                // the UI thread, so after a failed load it is null rather than a
                                // bitmap from an earlier load when bind reads it.
                                card.imageBMP = stretchedBMP;
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    /**
     * Overloaded by the watchlist version below; Java picks between the two by the static type of
     * the view holder passed in.
     */
    public static void getImageAsyncAlbumCard(final String requestURL, final Context context,
                                              final Card card, final ImageView imageView,
                                              final AlbumAdapterCard.AlbumCardViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    public static void getImageAsyncAlbumCard(final String requestURL, final Context context,
                                              final Card card, final ImageView imageView,
                                              final WatchlistAdapterCard.WatchlistCardViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    /**
     * Cart row loader with the same fetch, correct and bind sequence.
     */
    public static void getImageAsyncCartCard(final String requestURL, final Context context,
                                              final Card card, final ImageView imageView,
                                              final CartAdapterCard.CartCardViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    /**
     * Declared-value row loader with the same fetch, correct and bind sequence.
     */
    public static void getImageAsyncDeclaredValueCard(final String requestURL, final Context context,
                                             final Card card, final ImageView imageView,
                                             final DeclaredValueAdapterCard.DeclaredValueViewHolder viewHolder) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(card);
                            }
                        });
                    }
                });
    }

    /**
     * Order-history loader: the card supplies only the coordinates for correction, while the
     * finished bitmap is stored on the OrderDetail and the row is bound to that order rather than
     * to the card.
     */
    public static void getImageAsyncOrderHistory(final String requestURL, final Context context,
                                                 final Card card, final ImageView imageView,
                                                 final OrderAdapterCard.OrderCardViewHolder viewHolder, final OrderDetail od) {
        LOGGER.d("getImageAsyncOrderHistory starting..");
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        LOGGER.d("fetching image with ION");
        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        // Assigned before the UI post, so bind(od) running later on the UI thread
                        // already sees the new bitmap.
                        od.imageBMP = stretchedBMP;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(od);
                                LOGGER.d("set imageview in order history");
                            }
                        });
                    }
                });
    }

    /**
     * Same as the order-history loader but for a single OrderItem row.
     */
    public static void getImageAsyncOrderHistoryItem(final String requestURL, final Context context,
                                                 final Card card, final ImageView imageView,
                                                 final OrderItemAdapterCard.OrderItemCardViewHolder viewHolder, final OrderItem od) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        od.imageBMP = stretchedBMP;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                                viewHolder.bind(od);
                            }
                        });
                    }
                });
    }

    /**
     * Detail-screen loader with no view holder: only the ImageView is updated, and the card fields
     * are set by onCompletedHandler.
     */
    public static void getImageAsyncCardDetail(final String requestURL, final Context context,
                                               final Card card, final ImageView imageView) {
        ImagesCache.getInstance().getImageFromWarehouse(requestURL);

        Ion.with(context)
                .load(requestURL)
                .withBitmap()
                .asBitmap()
                .setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap result) {
                        final Bitmap stretchedBMP = onCompletedHandler(card, requestURL, e, result);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(stretchedBMP);
                            }
                        });
                    }
                });
    }

    /**
     * Fills a card's image for the current screen; URLs containing ebayimg are rewritten by
     * getOptimalEbayURL to a size picked from the display before loading.
     */
    public static void getOptimizedImage(String requestURL, Activity activity, Card card) {
        LOGGER.d("ImageGetter:getOptimzedImage:requestUrl:" + requestURL);
        if (!requestURL.contains("ebayimg")) {
            getImageAsync(requestURL, activity.getApplicationContext(), card);
            return;
        }
        Context context = activity.getApplicationContext();

        String optimizedRequestURL = getOptimalEbayURL(requestURL, activity);
        getImageAsync(optimizedRequestURL, context, card);
    }

    /**
     * Market-card version of getOptimizedImage, loading through getMarketCardImageAsync.
     */
    public static void getOptimizedMarketCardImage(String request, Activity activity, MarketCard card) {
        LOGGER.d("ImageGetter:getOptimzedImage:requestUrl:" + request);
        if (!request.contains("ebayimg")) {
            getMarketCardImageAsync(request, activity.getApplicationContext(), card);
            return;
        }
        Context context = activity.getApplicationContext();

        String requestURL = getOptimalEbayURL(request, activity);
        getMarketCardImageAsync(requestURL, context, card);
    }

    /**
     * Picks an image size from the screen and, for ebayimg URLs, replaces the last path segment
     * with an s-l<size>.webp name; any other URL is returned unchanged. The activity is used only
     * to read display metrics.
     */
    public static String getOptimalEbayURL(String requestURL, Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 720x1280 screen gives 1280 * 1.3 = 1664, larger than every entry, so dim ends
        // at 800; a 480x360 screen gives 624, so the loop stops at 700.
        float maxDim = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels) * 1.3F;
        // First size larger than 1.3x the largest screen dimension, or the largest size available
        int dim = 0;
        for (int num : imageSizes) {
            dim = num;
            if (dim > maxDim) {
                break;
            }
        }
        String returnString;
        if (requestURL.contains("ebayimg")) {
            // Everything from the last '/' on is replaced, so a URL ending in /abc/s-l225.jpg
            // becomes /abc/s-l800.webp. The URL must contain a '/', because lastIndexOf returns -1
            // otherwise and substring throws.
            String url = requestURL.substring(0, requestURL.lastIndexOf('/'));
            returnString = url + "/s-l" + dim + ".webp";
        } else {
            returnString = requestURL;
        }
        return returnString;
    }

    /**
     * Card detail entry point: sizes the URL for this screen, then loads it straight into the
     * given ImageView.
     */
    public static void getImageForCardDetailView(String request, Activity activity, Card card, ImageView imageView) {
        Context context = activity.getApplicationContext();
        String requestURL = getOptimalEbayURL(request, activity);
        getImageAsyncCardDetail(requestURL, context, card, imageView);
    }

    /**
     * Same rewrite as getOptimalEbayURL but with a size chosen by the caller, e.g. size 500 turns
     * .../abc/s-l225.jpg into .../abc/s-l500.webp; URLs without ebayimg come back unchanged.
     */
    public static String getRequestUrlOfSize(String requestURL, int size) {
        if (!requestURL.contains("ebayimg")) {
            return requestURL;
        } else {
            String url = requestURL.substring(0, requestURL.lastIndexOf('/'));
            return url + "/s-l" + size + ".webp";
        }
    }

    /**
     * Sorts the caller's array in place, so its order changes, and returns the first element; an
     * empty array throws ArrayIndexOutOfBoundsException and a null element throws during sorting.
     */
    public static float findSmallest(Float[] floats) {
        Arrays.sort(floats);
        return floats[0];
    }

    /**
     * Sorts the caller's array in place into descending order and returns the new first element;
     * empty arrays and null elements throw as in findSmallest.
     */
    public static float findLargest(Float[] floats) {
        Arrays.sort(floats, Collections.reverseOrder());
        return floats[0];
    }


}
