package lt.bratero.fieldsareameasure.utils.coordinates.geo

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A point on the unit sphere: its latitude and longitude in degrees and the same point as a
 * 3D unit vector (x towards 0/0, y towards 0/90E, z towards the north pole).
 */
class Geo private constructor(val latitude: Double, val longitude: Double, val x: Double, val y: Double, val z: Double) {

    fun dot(other: Geo): Double = x * other.x + y * other.y + z * other.z

    /**
     * The normal of the plane through the origin, this point and the other, unnormalised.
     */
    fun cross(other: Geo): DoubleArray = doubleArrayOf(
        y * other.z - z * other.y,
        z * other.x - x * other.z,
        x * other.y - y * other.x
    )

    fun antipode(): Geo = fromVector(-x, -y, -z)!!

    companion object {
        @JvmStatic
        fun makeGeoDegrees(latitude: Double, longitude: Double): Geo {
            val phi = Math.toRadians(latitude)
            val lambda = Math.toRadians(longitude)
            return Geo(latitude, longitude, cos(phi) * cos(lambda), cos(phi) * sin(lambda), sin(phi))
        }

        /**
         * The point a vector points at, or null for a zero vector.
         */
        @JvmStatic
        fun fromVector(x: Double, y: Double, z: Double): Geo? {
            val length = sqrt(x * x + y * y + z * z)
            if (length < 1e-15) return null
            val nx = x / length
            val ny = y / length
            val nz = z / length
            return Geo(Math.toDegrees(atan2(nz, hypot(nx, ny))), Math.toDegrees(atan2(ny, nx)), nx, ny, nz)
        }

        @JvmStatic
        fun fromVector(v: DoubleArray): Geo? = fromVector(v[0], v[1], v[2])
    }
}
