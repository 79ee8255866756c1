// Stand-in for the Google Maps SDK's ButtCap: a square polyline end at the last point.
package com.google.android.gms.maps.model;

public final class ButtCap extends Cap {
}
