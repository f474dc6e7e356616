/*
 * Maps one point (two floats) or two points (four floats) in place, using only the matrix's scale
 * and translation entries.
 */
package com.calvalix.pdfdesign.image.util;

import android.graphics.Matrix;

public class MatrixUtils {

    public static void mapPoints(android.graphics.Matrix matrix, float[] points) {
        float[] mvalues = new float[9];
        matrix.getValues(mvalues);
        // With a scale X of 2 and a translate X of 10, an x of 3 maps to 16.
        points[0] = (mvalues[Matrix.MSCALE_X] * points[0]) + mvalues[Matrix.MTRANS_X];
        points[1] = (mvalues[Matrix.MSCALE_Y] * points[1]) + mvalues[Matrix.MTRANS_Y];
        if (points.length == 4) {
            points[2] = (mvalues[Matrix.MSCALE_X] * points[2]) + mvalues[Matrix.MTRANS_X];
            points[3] = (mvalues[Matrix.MSCALE_Y] * points[3]) + mvalues[Matrix.MTRANS_Y];
        }
    }
}
