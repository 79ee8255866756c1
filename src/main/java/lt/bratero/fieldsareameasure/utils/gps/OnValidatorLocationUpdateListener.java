package lt.bratero.fieldsareameasure.utils.gps;

import android.location.Location;

/**
 * This listener is called with a new gps location, which is verified as valid to use in area calculation process.
 *
 */

public interface OnValidatorLocationUpdateListener {
    /**
     * Called only with non-null locations that the validator accepted.
     */
    void onLocationUpdate(Location location);
}
