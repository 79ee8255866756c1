package com.aldeto.geocommons

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A point on the globe in degrees, with an optional altitude in metres. Equal when all three
 * values are equal.
 */
data class LatLong @JvmOverloads constructor(
    override val latitude: Double,
    override val longitude: Double,
    override val altitude: Double? = null
) : LatLngAlt, Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeValue(altitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLong> = object : Parcelable.Creator<LatLong> {
            override fun createFromParcel(source: Parcel) =
                LatLong(source.readDouble(), source.readDouble(), source.readValue(Double::class.java.classLoader) as Double?)

            override fun newArray(size: Int) = arrayOfNulls<LatLong>(size)
        }
    }
}
