/*
 * Holds one GPS fix as mutable fields that parsers fill in place. It offers a copy constructor for
 * taking snapshots and a conversion to the platform Location type.
 */
package lt.aldeto.libraries.externalgps

import android.location.Location

class GPSLocation {
  var fixed: Boolean = false
  @JvmField
  var lat: Float = 0f
  @JvmField
  var lon: Float = 0f
  @JvmField
  var quality: Int = 0
  @JvmField
  var sattelites: Int = 0
  /**
   * Stays at -1 until a sentence supplies a dilution value.
   */
  @JvmField
  var dilution: Float = -1f
  @JvmField
  var time: Long = 0
  @JvmField
  var dir: Float = 0f
  @JvmField
  var altitude: Float = 0f
  @JvmField
  var velocity: Float = 0f
  @JvmField
  var messageType: String = ""
  @JvmField
  var accuracy: Double? = null

  constructor()

  constructor(copy: GPSLocation) {
    this.time = copy.time
    this.lat = copy.lat
    this.lon = copy.lon
    this.fixed = copy.fixed
    this.quality = copy.quality
    this.dir = copy.dir
    this.altitude = copy.altitude
    this.velocity = copy.velocity
    this.dilution = copy.dilution
    this.messageType = copy.messageType
    this.sattelites = copy.sattelites
  }

  fun toLocation(): Location {
    val location = Location("")
    location.time = time
    location.latitude = lat.toDouble()
    location.longitude = lon.toDouble()
    location.bearing = dir
    location.altitude = altitude.toDouble()
    location.speed = velocity
    // A null accuracy becomes -1 in the platform Location.
    location.accuracy = (accuracy ?: -1.0).toFloat()
    return location
  }

  override fun toString(): String {
    return String.format("POSITION: lat: %f, lon: %f, time: %d, Q: %d, dir: %f, alt: %f, vel: %f", lat, lon, time, quality, dir, altitude, velocity)
  }

  /**
   * Derives fixed from quality: any value above 0 counts as a fix, while 0 or a negative value
   * leaves fixed false.
   */
  fun updatefix() {
    fixed = quality > 0
  }

}
