// Stand-in for com.google.android.gms.location.LocationRequest: interval, fastest interval, smallest displacement and priority of a location request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private float smallestDisplacement;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        this.interval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("illegal fastest interval: " + millis);
        }
        this.fastestInterval = millis;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0) {
            throw new IllegalArgumentException("invalid displacement: " + meters);
        }
        this.smallestDisplacement = meters;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        // Any value is kept here; the real class rejects unknown priorities with
        // IllegalArgumentException.
        this.priority = priority;
        return this;
    }
}
