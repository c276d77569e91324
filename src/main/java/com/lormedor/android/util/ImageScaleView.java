/*
 * ImageView that repositions its drawable through its own image matrix each time its frame is set.
 * If the image is smaller than the frame in either dimension, it is enlarged until it covers the
 * frame. The image is centred horizontally and aligned to the top or bottom according to a crop
 * type read from XML attributes.
 */
package com.lormedor.android.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lormedor.android.R;

public class ImageScaleView extends ImageView {

    private enum MatrixCropType {
        TOP_CENTER(0),
        BOTTOM_CENTER(1);

        /**
         * Integer code matched against the XML attribute value.
         */
        private int mValue;

        MatrixCropType(int value) {
            mValue = value;
        }

        public static MatrixCropType fromValue(int value) {
            for (MatrixCropType type : MatrixCropType.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            // Unknown codes fall back to TOP_CENTER.
            return TOP_CENTER;
        }
    }

    private MatrixCropType mMatrixType = MatrixCropType.TOP_CENTER;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageScaleView, 0, 0);
            try {
                // Reads the first attribute of the ImageScaleView styleable, defaulting to 0
                // (TOP_CENTER). Recycling in finally releases the TypedArray even if reading
                // throws.
                mMatrixType = MatrixCropType.fromValue(attributes.getInteger(0, 0));
            } finally {
                attributes.recycle();
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() != null) {
            float frameWidth = r - l;
            float frameHeight = b - t;
            float intrinsicWidth = getDrawable().getIntrinsicWidth();
            float intrinsicHeight = getDrawable().getIntrinsicHeight();
            float adjustScale = 1;
            // The scale is only ever raised: an image already at least as large as the frame on
            // both sides stays at 1.
            if (frameWidth > intrinsicWidth || frameHeight > intrinsicHeight) {
                // Taking the larger ratio makes both sides cover the frame; a 400x300 frame with a
                // 200x200 image gives max(2, 1.5) = 2, so the image becomes 400x400.
                adjustScale = Math.max(frameWidth / intrinsicWidth, frameHeight / intrinsicHeight);
            }
            float frameFinalWidth = adjustScale * intrinsicWidth;
            float frameFinalHeight = adjustScale * intrinsicHeight;

            Matrix matrix = getImageMatrix();
            matrix.setScale(adjustScale, adjustScale, 0, 0);
            switch (mMatrixType) {
                case TOP_CENTER:
                    matrix.postTranslate((frameWidth - frameFinalWidth) / 2, 0);
                    break;
                case BOTTOM_CENTER:
                    // Shifts the image up by the overflow so its bottom edge meets the frame's; in
                    // the example, y = 300 - 400 = -100, which hides the top 100 pixels.
                    matrix.postTranslate((frameWidth - frameFinalWidth) / 2, (frameHeight - frameFinalHeight));
                    break;
            }
            setImageMatrix(matrix);
        }
        // The matrix is updated before super.setFrame applies the new bounds.
        return super.setFrame(l, t, r, b);
    }
 }
