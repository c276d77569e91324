/*
 * ImageView in matrix scale mode that scales its drawable to the screen width, or a third of it
 * inside an activity whose class name is BackgroundActivity. No translation is applied, so the
 * image stays anchored at the top-left and anything past the view's bottom or right edge is cut
 * off. The matrix is recomputed both when the frame is set and after layout.
 */
package com.lormedor.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {
    /**
     * Every constructor casts the context to Activity, so the view must be created with an
     * Activity context or construction throws.
     */
    Activity currentActivity;

    public TopCropImageView(Context context) {
        super(context);
        currentActivity = (Activity) context;
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentActivity = (Activity) context;
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentActivity = (Activity) context;
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        currentActivity = (Activity) context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            // Without a drawable there is nothing to scale; a drawable set later is handled on the
            // next frame or layout pass.
            return;
        }
        final Matrix matrix = getImageMatrix();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final float paddingWidth;
        final float scaleFactor;

        // Only the simple class name is compared, so any class named BackgroundActivity matches,
        // whatever its package.
        if (currentActivity.getClass().getSimpleName().equals("BackgroundActivity")) {
            // For example, a 1080-pixel-wide screen and a 540-pixel drawable give 1080/(540*3) ≈
            // 0.67 here, versus 2.0 in the other branch.
            paddingWidth = displayMetrics.widthPixels / ((float) d.getIntrinsicWidth() * 3);
            scaleFactor = paddingWidth;
        } else {
            paddingWidth = displayMetrics.widthPixels / (float) d.getIntrinsicWidth();
            scaleFactor = paddingWidth;
        }
        // Using the same factor on both axes keeps the aspect ratio; the factor is based on the
        // display width, not the view's width.
        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }
}
