/*
 * Holds a stroke and fill colour pair that can be parcelled or serialized, and derives lighter
 * variants of each. The factories build pairs whose fill keeps the stroke's RGB and replaces only
 * its alpha, or a pair that is fully transparent.
 */
package lt.bratero.fieldsareameasure.core.models

import android.graphics.Color
import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Model
 * @param stroke border color [Int] value
 * @param fill fill color [Int] value
 * */
@Parcelize
class ColorModel(
    val stroke: Int,
    val fill: Int
) : Parcelable, Serializable {

    val whitenedFill: Int get() {
        return getWhitened(
            fill,
            0.3f
        )
    }

    val whitenedStroke: Int get() {
        return getWhitened(
            stroke,
            0.3f
        )
    }

    /**
     * Moves each RGB channel toward 255 by the given fraction and keeps alpha unchanged. With
     * ratio 0.3, a red channel of 100 becomes 100 + 155 * 0.3 = 146 after truncation.
     */
    fun getWhitened(
        color: Int,
        ratio: Float
    ): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(
            Color.alpha(color),
            (red + (255 - red) * ratio).toInt(),
            (green + (255 - green) * ratio).toInt(),
            (blue + (255 - blue) * ratio).toInt()
        )
    }

    companion object {
        /**
         * An alpha of 160 out of 255 makes the fill about 63% opaque.
         */
        fun calculateFill(stroke: Int): Int {
            return ColorUtils.setAlphaComponent(
                stroke,
                160
            )
        }

        fun initializeColorModel(stroke: Int): ColorModel {
            val fill = calculateFill(stroke)
            return ColorModel(
                stroke,
                fill
            )
        }

        fun initializeColorModel(
            stroke: Int,
            fill_alfa: Float
        ): ColorModel {
            // fill_alfa is a 0..1 fraction scaled to 0..255. For example, 0.5 gives alpha 127
            // because toInt truncates.
            val fill = ColorUtils.setAlphaComponent(
                stroke,
                (255 * fill_alfa).toInt()
            )
            return ColorModel(
                stroke,
                fill
            )
        }

        fun initializeTransparent(): ColorModel {
            val transparent =
                Color.argb(
                    0,
                    0,
                    0,
                    0
                )
            return ColorModel(
                transparent,
                transparent
            )
        }


    }
}
