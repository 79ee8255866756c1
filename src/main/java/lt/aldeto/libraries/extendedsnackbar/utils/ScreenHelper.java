package lt.aldeto.libraries.extendedsnackbar.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenHelper {

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
