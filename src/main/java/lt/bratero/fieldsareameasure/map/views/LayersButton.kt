package lt.bratero.fieldsareameasure.map.views

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

/**
 * Applies one tint colour for every state, through ImageViewCompat so older API levels are
 * covered.
 */
fun AppCompatImageView.tintCompat(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
