/*
 * Turns each fix from an external GPS receiver into an Android Location, derives the bearing from
 * movement, and forwards the result to the listener. A fix is forwarded only if more than 500 ms
 * have passed since the last one was forwarded and the position is more than 1 unit of distance
 * from it. lastPos anchors the bearing and lastaccountedPoss holds the last forwarded fix. Both
 * start null, so the first fix is always forwarded when a listener is set.
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;

import lt.aldeto.libraries.externalgps.GPSLocation;
import lt.bratero.fieldsareameasure.utils.Mathematics;

public class GPSLocationMaker
{
	private float lastBearing = 0;
	private Context ctx;
	private static final String PROVIDER = "externtal_provider";
	private GPSLocation lastPos;
	
	
	public GPSLocationMaker(Context ctx)
	{
		this.ctx = ctx;
	}
	private long lastrenewTime = 0;
	private GPSLocation lastaccountedPoss;
	public void renewLocation(GPSLocation gpsLoc)
	{
		Location androidLoc = new Location(PROVIDER);
		// The receiver's dilution value goes into the accuracy field unchanged, with no unit
		// conversion.
		androidLoc.setAccuracy(gpsLoc.dilution);
		androidLoc.setAltitude(gpsLoc.altitude);
		androidLoc.setLatitude(gpsLoc.lat);
		androidLoc.setLongitude(gpsLoc.lon);
		androidLoc.setSpeed(gpsLoc.velocity);
		// Until lastPos holds a fix, the previous bearing is kept, which starts at 0.
		lastBearing = (lastPos != null)? getBearingFromLast(gpsLoc): lastBearing;
		androidLoc.setBearing(lastBearing);
		androidLoc.setTime(gpsLoc.time);
		// Elapsed realtime comes from this device's clock at the moment of conversion, not from
		// the fix's own time.
		androidLoc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		
		boolean hasListener, hasTimegapPassed, hasMoved;
		
		hasListener = (locationUpdateListener != null);
		hasTimegapPassed = ((System.currentTimeMillis() - lastrenewTime) > 500);
		// Example: the first fix has a null lastaccountedPoss, so getDistance returns its huge
		// value and hasMoved is true. A later fix 0.8 away is held back even after 500 ms.
		hasMoved = (getDistance(lastaccountedPoss,gpsLoc) > 1);
		if( hasListener && hasTimegapPassed && hasMoved)
		{
			locationUpdateListener.onExternalLocationChanged(androidLoc);
			lastrenewTime = System.currentTimeMillis();
			lastaccountedPoss = new GPSLocation(gpsLoc);
		}
		// This assignment happens only once; after that, only getBearingFromLast moves lastPos.
		if(lastPos == null)
			lastPos = new GPSLocation(gpsLoc);
	}
	
	private double getDistance(GPSLocation a, GPSLocation b)
	{
		// This value is returned when either fix is missing, so the caller's "has moved" test
		// passes.
		final float LARGE_DISTANCE = 1000000000000000000000000000000.0f;
		if(a == null || b == null)
			return LARGE_DISTANCE;
		
		return Mathematics.distanceBetween(new LatLng(a.lat, a.lon), new LatLng(b.lat,b.lon));
	}

	private float getBearingFromLast(GPSLocation gpsLoc)
	{
		float bearing = 0;
		LatLng last = new LatLng(lastPos.lat, lastPos.lon);
		LatLng current = new LatLng(gpsLoc.lat, gpsLoc.lon);
		// Steps shorter than 0.5 keep the old bearing and leave lastPos unchanged. Small jitter
		// therefore builds up against a fixed anchor until the total distance passes 0.5.
		if( Mathematics.distanceBetween(last, current) < 0.5)
		{
			return lastBearing;
		}
		
		lastPos = new GPSLocation(gpsLoc);
		bearing = (float) Mathematics.lineSegmentBearing(last, current);
		
		return bearing;
	}

	private LocationUpdateListener locationUpdateListener;
	public LocationUpdateListener getLocationUpdateListener() {
		return locationUpdateListener;
	}
	public void setLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
		this.locationUpdateListener = locationUpdateListener;
	}

	public interface LocationUpdateListener
	{
		void onExternalLocationChanged(Location androidLoc);
	}
}
