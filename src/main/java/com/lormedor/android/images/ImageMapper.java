/*
 * Orders four detected card corners, scales them to pixels and judges orientation from the result;
 * ImageGetter feeds it fractional coordinates and passes the pixel corners on to ImageStretcher.
 */
package com.lormedor.android.images;

import com.lormedor.android.tools.Logger;

import java.util.ArrayList;

public class ImageMapper {

    private static final Logger LOGGER = new Logger();

    /**
     * Needs at least four entries of x,y fractions. The smallest x+y sum is top-left and the
     * largest bottom-right; of the other two, the smaller x is bottom-left. Example:
     * (0.1,0.1),(0.9,0.12),(0.88,0.9),(0.12,0.88) give top-left 0, bottom-right 2, bottom-left 3,
     * top-right 1.
     */
    public static float[] mapCorners(ArrayList<float[]> corners,
                                     int width, int height) {
        float[] rawCorners;
        ArrayList<Float> sums = new ArrayList<Float>();
        for (int i = 0; i < 4; i ++) {
            sums.add(i, corners.get(i)[0] +
                    corners.get(i)[1]);
        }
        int topLeft = 0;
        int bottomRight = 0;
        int topRight = 0;
        int bottomLeft = 0;

        Float min = Float.MAX_VALUE;
        Float max = 0.0f;
        for (int i = 0; i < 4; i ++) {
            if (sums.get(i) < min) {
                min = sums.get(i);
                topLeft = i;
            }
            if (sums.get(i) > max) {
                max = sums.get(i);
                bottomRight = i;
            }
        }
        min = 1.0f;
        for (int i = 0; i < 4; i ++) {
            if (i != topLeft && i != bottomRight) {
                if (corners.get(i)[0] < min) {
                    min = corners.get(i)[0];
                    bottomLeft = i;
                }
            }
        }
        for (int i = 0; i < 4; i ++) {
            if (i != bottomLeft && i != topLeft && i != bottomRight) {
                topRight = i;
            }
        }
        rawCorners = new float[] {
                corners.get(topLeft)[0] * width,
                corners.get(topLeft)[1] * height,

                corners.get(bottomLeft)[0] * width,
                corners.get(bottomLeft)[1] * height,

                corners.get(bottomRight)[0] * width,
                corners.get(bottomRight)[1] * height,

                corners.get(topRight)[0] * width,
                corners.get(topRight)[1] * height,
        };
        return rawCorners;
    }

    /**
     * Reads top-left (indices 0,1) and bottom-right (4,5) from mapCorners' layout; top-left
     * (100,100) with bottom-right (880,900) gives height 800 over width 780, so vertical.
     */
    public static boolean isVertical(float[] mappedCorners) {
        float height = mappedCorners[5] - mappedCorners[1];
        float width = mappedCorners[4] - mappedCorners[0];
        return height > width;
    }

}
