/*
 * Estimates a bitmap's colour and brightness from its edge pixels, and offers a simple timing
 * logger.
 */
package lt.bratero.fieldsareameasure.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log

object UtilsK {
    /**
     * Samples only the top row and the left column, so the pixel at (0,0) is counted twice. A 4x3
     * bitmap gives 7 samples, and integer division truncates each channel mean.
     */
    fun getAverageColorRGB(bitmap: Bitmap): IntArray {
        var red = 0
        var green = 0
        var blue = 0
        var pixels = 0

        //TOP
        for (x in 0 until bitmap.width) {
            val pixel = bitmap.getPixel(x, 0)
            pixels++
            red += Color.red(pixel)
            green += Color.green(pixel)
            blue += Color.blue(pixel)
        }
        //LEFT
        for (y in 0 until bitmap.height) {
            val pixel = bitmap.getPixel(0, y)
            pixels++
            red += Color.red(pixel)
            green += Color.green(pixel)
            blue += Color.blue(pixel)
        }
        red /= pixels
        green /= pixels
        blue /= pixels

        return intArrayOf(red, green, blue)
    }

    fun brightness(bitmap: Bitmap): Int {
        return brightness(getAverageColorRGB(bitmap))
    }

    fun brightness(rgb: IntArray): Int {
        return brightness(rgb[0], rgb[1], rgb[2])
    }

    /**
     * Weights green by 3, red by 2 and blue by 1 out of 6. Pure red (255,0,0) gives 85, and white
     * gives 255.
     */
    fun brightness(r: Int, g: Int, b: Int): Int {
        return ((r + r + b + g + g + g)) / 6
    }

    /**
     * Logs the elapsed wall-clock milliseconds at error level. If the function throws, the log is
     * skipped.
     */
    fun timeTest(string: String, function: () -> Unit) {
        val startTime = System.currentTimeMillis()
        function.invoke()
        val endTime = System.currentTimeMillis()
        Log.e("TIME TST", string + " : " + (endTime - startTime) + " ms")

    }
}
