package com.aldeto.geocommons

import java.io.Serializable

/**
 * A point on the map in degrees, with no altitude.
 */
data class LatLong(override val latitude: Double, override val longitude: Double) : LatLngAlt, Serializable {
    override val altitude: Double?
        get() = null
}
