/*
 * Draws a black scale bar and its label in the bottom-left corner of a mutable ARGB_8888 copy of a
 * map snapshot, leaving the input bitmap as it is. The bar's length comes from the camera's
 * latitude and zoom.
 */
package lt.bratero.fieldsareameasure.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.GoogleMap
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Draws a scale bar for the map's camera onto a copy of a map snapshot.
 */
class MapScaleCanvasOverlayGenerator {

    fun gneretate(context: Context, map: GoogleMap, mapImage: Bitmap): Bitmap {
        val result = mapImage.copy(Bitmap.Config.ARGB_8888, true)
        val camera = map.cameraPosition
        // Web-Mercator ground resolution at the camera's latitude and zoom
        val metersPerPx = 156543.03392 * cos(Math.toRadians(camera.target.latitude)) /
                2.0.pow(camera.zoom.toDouble())
        // The bar shows the largest power of ten metres that fits in a quarter of the image width.
        // At latitude 0, zoom 10 and 1080 px: about 152.87 m/px, a limit of about 41,275 m, so
        // 10,000 m, drawn as a 65.4 px bar labelled "10 km".
        val maxMeters = metersPerPx * result.width / 4
        val meters = 10.0.pow(floor(log10(maxMeters)))
        val barPx = (meters / metersPerPx).toFloat()
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            strokeWidth = 2 * density
            textSize = 12 * density
        }
        // The bar starts 8 dp from the left edge and 8 dp above the bottom; the label sits 4 dp
        // above it.
        val x = 8 * density
        val y = result.height - 8 * density
        val canvas = Canvas(result)
        canvas.drawLine(x, y, x + barPx, y, paint)
        // Whole kilometres from 1000 m up, whole metres below.
        val label = if (meters >= 1000) "${(meters / 1000).toInt()} km" else "${meters.toInt()} m"
        canvas.drawText(label, x, y - 4 * density, paint)
        return result
    }
}
