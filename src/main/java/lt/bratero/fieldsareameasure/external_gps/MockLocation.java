/*
 * Publishes parsed GPSPosition fixes to Android as a test location provider so the rest of the
 * system sees them as ordinary locations. createProvider must run first, because renewLocation
 * returns silently while the provider is absent, and deleteMock unregisters it. Each renewLocation
 * call turns one position into a Location, taking its bearing from the movement since the stored
 * lastPos. lastPos and lastBearing carry that movement state from one call to the next.
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;

import lt.bratero.fieldsareameasure.utils.Mathematics;

@Deprecated
public class MockLocation {
    private Context ctx;
    public static final String PROVIDER = "externtal_provider";
    /**
     * Anchor position for bearing. It is set on the first published fix and then moved only when
     * the position shifts by at least the 0.5 threshold.
     */
    private GPSPosition lastPos;
    private float lastBearing = 0;

    public MockLocation(Context context) {
        ctx = context;
    }

    /**
     * Requires lastPos to be non-null, which the caller checks. Because lastPos is not advanced
     * for small moves, slow drift adds up against the same anchor until it passes 0.5, and only
     * then yields a new bearing.
     */
    private float getBearingFromLast(GPSPosition position) {
        LatLng lastPosLgn = new LatLng(lastPos.lat, lastPos.lon);
        LatLng curPossLng = new LatLng(position.lat, position.lon);

        //if only difference is about 50 cm, then consider same position and return last recorded.
        if (Mathematics.distanceBetween(lastPosLgn, curPossLng) < 0.5) {
            return lastBearing;
        }
        lastPos = new GPSPosition(position);
        return (float)Mathematics.lineSegmentBearing(lastPosLgn, curPossLng);
    }

    public void createProvider() {
        LocationManager lm = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
        // addTestProvider rejects a name that is already registered, so any earlier registration
        // is removed first.
        if (lm.getProvider(PROVIDER) != null) {
            lm.removeTestProvider(PROVIDER);
        }
        // The flags declare no network, satellite, cell or cost requirements, and support for
        // altitude, speed and bearing, at low power and fine accuracy.
        lm.addTestProvider(PROVIDER,
                false, false, false, false, true,
                true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
        lm.setTestProviderEnabled(PROVIDER, true);
    }

    public void deleteMock() {
        try {
            LocationManager lm = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
            if (lm.getProvider(PROVIDER) != null) {
                lm.removeTestProvider(PROVIDER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void renewLocation(GPSPosition gpsPosition) {
        LocationManager lm = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm.getProvider(PROVIDER) == null)
            return;
        Location location = new Location(PROVIDER);
        // Accuracy is taken straight from the dilution value with no conversion.
        location.setAccuracy(gpsPosition.dilution);
        location.setAltitude(gpsPosition.altitude);
        location.setLatitude(gpsPosition.lat);
        location.setLongitude(gpsPosition.lon);
        location.setSpeed(gpsPosition.velocity);
        //consider direction only if position changes, otherwise use last recorded.
        lastBearing = lastPos != null ? getBearingFromLast(gpsPosition) : lastBearing;
        location.setBearing(lastBearing);

        location.setTime(System.currentTimeMillis());
        // Test locations on API 17 and later need an elapsed-realtime stamp, or
        // setTestProviderLocation rejects them as incomplete. That rejection is caught below.
        if(Build.VERSION.SDK_INT >= 17) {
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }
        try {
            lm.setTestProviderEnabled(PROVIDER, true);
            lm.setTestProviderStatus(PROVIDER, LocationProvider.AVAILABLE, null, System.currentTimeMillis());
            lm.setTestProviderLocation(PROVIDER, location);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The first fix is stored only after it is published, so bearing calculation starts with
        // the second call.
        if (lastPos == null) {
            lastPos = new GPSPosition(gpsPosition);
        }
    }
}
