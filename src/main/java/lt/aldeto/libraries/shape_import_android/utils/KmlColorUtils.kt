package lt.aldeto.libraries.shape_import_android.utils

import android.graphics.Color

/**
 * Colour ints (ARGB) as the strings KML and the marker icons use. KML orders a colour as
 * alpha, blue, green, red: opaque red is "ff0000ff".
 */
object KmlColorUtils {

    /**
     * Alpha of area fills, so the map stays visible under a field.
     */
    private const val FILL_ALPHA = 0x80

    /**
     * The colour, opaque, as KML "aabbggrr".
     */
    fun colorToStringKML(color: Int): String = kml(0xFF, color)

    /**
     * The colour, half transparent, as KML "aabbggrr", for area fills.
     */
    fun colorToStringWithAlphaKML(color: Int): String = kml(FILL_ALPHA, color)

    /**
     * The colour as "rrggbb", without alpha.
     */
    fun colorToStringNoAlpha(color: Int): String = String.format("%06x", color and 0xFFFFFF)

    private fun kml(alpha: Int, color: Int): String =
        String.format("%02x%02x%02x%02x", alpha, Color.blue(color), Color.green(color), Color.red(color))
}
