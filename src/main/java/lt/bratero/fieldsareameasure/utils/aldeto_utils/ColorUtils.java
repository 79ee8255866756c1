package lt.bratero.fieldsareameasure.utils.aldeto_utils;

import android.graphics.Color;

/**
 * Colour helpers for map shapes: a colour with a given opacity, or lightened towards white.
 */
public class ColorUtils {

    /** The colour with its alpha set to the given opacity (0 transparent, 1 opaque). */
    public static int addAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The colour moved the given fraction of the way towards white, keeping its alpha. */
    public static int addWhite(int color, float amount) {
        float f = Math.max(0f, Math.min(1f, amount));
        int r = Color.red(color) + Math.round((255 - Color.red(color)) * f);
        int g = Color.green(color) + Math.round((255 - Color.green(color)) * f);
        int b = Color.blue(color) + Math.round((255 - Color.blue(color)) * f);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
