/*
 * Defines a closed set of map overlay style values, each a data class holding one property, so
 * callers can match on them exhaustively with when.
 */
package lt.aldeto.libraries.basemap.style

import android.graphics.Bitmap
import android.graphics.drawable.Drawable


sealed class OverlayStyle {
    data class Visibility(val visible: Boolean) : OverlayStyle()
    data class ZIndex(val zIndex: Float) : OverlayStyle()
    data class Flat(val flat: Boolean) : OverlayStyle()
    data class Anchor(val x: Float, val y: Float) : OverlayStyle()
    data class Rotation(val rotation: Float) : OverlayStyle()
    data class Icon(val bitmap: Drawable) : OverlayStyle()
    data class IconBitmap(val bitmap: Bitmap) : OverlayStyle()
    /**
     * Icon supplied by a provider.
     *
     * @param key identifies the icon.
     * @param provider supplier of the icon.
     */
    data class IconProvider(val key: String, val provider: () -> IconSource) : OverlayStyle()
    /**
     * DrawableRes is the only source kind, so the when in iconKey needs no else branch, and adding
     * a subclass requires a new branch there.
     */
    sealed class IconSource {
        data class DrawableRes(val resId: Int) : IconSource()

        /**
         * Builds the key from the resource id, so resId 42 gives "res:42" and equal resources give
         * equal keys.
         */
        fun iconKey(): String = when (this) {
            is DrawableRes -> "res:$resId"
        }
    }

    data class FillColor(val color: Int) : OverlayStyle()
    data class StrokeColor(val color: Int) : OverlayStyle()
    data class StrokeWidth(val width: Float) : OverlayStyle()
}
