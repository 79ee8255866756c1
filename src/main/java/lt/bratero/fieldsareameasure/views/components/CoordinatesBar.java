/*
 * Shared holder that shows a latitude and longitude, each rounded to six decimal places, in two
 * text views when both are set.
 */
package lt.bratero.fieldsareameasure.views.components;

import android.widget.TextView;

import lt.bratero.fieldsareameasure.utils.Utils;

public class CoordinatesBar {
    private static CoordinatesBar instance;
    private TextView latitude;
    private TextView longitude;

    /**
     * Passing true always replaces the shared instance with a new one. Passing false reuses the
     * current one and creates it only when none exists or destroyInstance has cleared it.
     */
    public static synchronized CoordinatesBar getInstance(boolean isSecondary) {
        if (instance == null || isSecondary) {
            instance = new CoordinatesBar();
        }
        return instance;
    }

    public CoordinatesBar() {
        ini();
    }

    public void setCoordinates(double lat, double lng) {
        if (latitude == null || longitude == null) {
            ini();
        }

        final double latitude = Utils.round(lat, 6);
        final double longitude = Utils.round(lng, 6);

        // Text is written only when both views are set; otherwise the call changes nothing on
        // screen.
        if (this.latitude != null && this.longitude != null) {
            this.latitude.setText(String.valueOf(latitude));
            this.longitude.setText(String.valueOf(longitude));
        }
    }

    public static void destroyInstance() {
        instance = null;
    }

    private void ini() {
    }
}
