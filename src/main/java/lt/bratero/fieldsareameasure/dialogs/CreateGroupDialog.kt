package lt.bratero.fieldsareameasure.dialogs

import android.graphics.Color

fun calculateLuminance(color: Int): Double {
    val R = Color.red(color) / 255.0
    val G = Color.green(color) / 255.0
    val B = Color.blue(color) / 255.0
    // Rec. 709 weights on unlinearised channels. Black gives 0.0 and white gives 1.0.
    return R * 0.2126 + G * 0.7152 + B * 0.0722
}
