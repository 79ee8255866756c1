/*
 * Stores a location snapshot as plain values and converts to and from android.location.Location.
 * fromLocation copies each reading out of a Location, and toLocation builds a fresh one from the
 * stored values. Coordinates and altitude are checked with isFinite, and the float readings go
 * through FloatUtils.sanitize, so the constructor is the single place where incoming values are
 * cleaned. Speed and bearing accuracy exist only from Android O, so on older devices they are
 * stored as 0f and never written back.
 */
package lt.bratero.fieldsareameasure.data

import android.location.Location
import android.os.Build

import unnamed.FloatUtils

/**
 * The constructor parameters are shadowed by same-named properties below, which hold the cleaned
 * values; only provider and time are stored unchanged.
 */
class LastLocation(
    val mProvider: String? = null,
    val mTimeMs: Long = 0,
    mLatitudeDegrees: Double = 0.0,
    mLongitudeDegrees: Double = 0.0,
    mHorizontalAccuracyMeters: Float = 0f,
    mAltitudeMeters: Double = 0.0,
    mSpeedMetersPerSecond: Float = 0f,
    mSpeedAccuracyMetersPerSecond: Float = 0f,
    mBearingDegrees: Float = 0f,
    mBearingAccuracyDegrees: Float = 0f
) {

    // Non-finite values are replaced with 0.0
    val mLatitudeDegrees = if (mLatitudeDegrees.isFinite()) {
        mLatitudeDegrees
    } else {
        0.0
    }
    val mLongitudeDegrees = if (mLongitudeDegrees.isFinite()) {
        mLongitudeDegrees
    } else {
        0.0
    }
    val mHorizontalAccuracyMeters = FloatUtils.sanitize(mHorizontalAccuracyMeters)
    /**
     * Example: a NaN altitude becomes 0.0, so the rebuilt Location reports zero altitude.
     */
    val mAltitudeMeters = if (mAltitudeMeters.isFinite()) {
        mAltitudeMeters
    } else {
        0.0
    }
    val mSpeedMetersPerSecond = FloatUtils.sanitize(mSpeedMetersPerSecond)
    val mSpeedAccuracyMetersPerSecond = FloatUtils.sanitize(mSpeedAccuracyMetersPerSecond)
    val mBearingDegrees = FloatUtils.sanitize(mBearingDegrees)
    val mBearingAccuracyDegrees = FloatUtils.sanitize(mBearingAccuracyDegrees)

    fun toLocation(): Location {
        return Location(mProvider).apply {
            time = mTimeMs
            longitude = mLongitudeDegrees
            latitude = mLatitudeDegrees
            accuracy = mHorizontalAccuracyMeters
            altitude = mAltitudeMeters
            speed = mSpeedMetersPerSecond

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                speedAccuracyMetersPerSecond = mSpeedAccuracyMetersPerSecond
            }
            bearing = mBearingDegrees

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bearingAccuracyDegrees = mBearingAccuracyDegrees
            }
        }
    }

    companion object {
        fun fromLocation(location: Location) = LastLocation(
            location.provider,
            location.time,
            location.latitude,
            location.longitude,
            location.accuracy,
            location.altitude,
            location.speed,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.speedAccuracyMetersPerSecond else 0f,
            location.bearing,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.bearingAccuracyDegrees else 0f
        )
    }

}
