/*
 * Tints a drawable, mutating it first so that drawables sharing its constant state keep their
 * colour.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tintCompat(@ColorInt color: Int) {
    DrawableCompat.wrap(this).mutate().also {
        DrawableCompat.setTint(it, color)
    }
}
