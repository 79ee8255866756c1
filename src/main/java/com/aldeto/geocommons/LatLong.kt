package com.aldeto.geocommons

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A point on the map in degrees, with no altitude.
 */
data class LatLong(override val latitude: Double, override val longitude: Double) : LatLngAlt, Parcelable, Serializable {
    override val altitude: Double?
        get() = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLong> = object : Parcelable.Creator<LatLong> {
            override fun createFromParcel(source: Parcel) = LatLong(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLong>(size)
        }
    }
}
