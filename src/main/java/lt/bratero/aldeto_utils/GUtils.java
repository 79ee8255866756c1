package lt.bratero.aldeto_utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number and colour helpers.
 */
public class GUtils {

    /**
     * Rounds half up to the given number of decimal places: round(2.345, 2) gives 2.35.
     */
    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A colour int as "#rrggbb"; the alpha is dropped.
     */
    public static String colorToHex(int color) {
        return String.format("#%06x", color & 0xFFFFFF);
    }
}
