/*
 * Describes a geographic point, with latitude and longitude always present and altitude optional.
 */
package com.aldeto.geocommons

interface LatLngAlt {
    val latitude:Double
    val longitude:Double
    val altitude:Double?
}
