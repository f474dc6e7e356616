package com.calvalix.pdfdesign.view;

import android.content.Context;

public class Utils {

    /**
     * Rounds to the nearest pixel: at density 2.0, 6 dp gives 12 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
