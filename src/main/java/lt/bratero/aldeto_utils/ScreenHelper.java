/*
 * Converts a density-independent length to pixels with the context's display metrics; fractional
 * dp is dropped first, so 1.5 converts as 1.
 */
package lt.bratero.aldeto_utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ScreenHelper {
    private static final String TAG = "ScreenHelper";

    public static int dpToPx(double dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int PX = (int)dp;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PX, metrics);
    }
}
