/*
 * Styles a text view as a settings section header: every constructor applies the same text
 * appearance, a secondary color taken from the theme, and fixed padding whose larger top value
 * spaces it from the content above.
 */
package lt.bratero.fieldsareameasure.views.components.settings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.color.MaterialColors
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R

class PreferenceHeaderView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context)
    }

    fun inflate(context: Context) {
        TextViewCompat.setTextAppearance(this, R.style.Aldeto_TextAppearance_Roboto_light_13_accent_light)
        // This runs after the text appearance so that the theme color replaces any color the style
        // sets; in the other order the style's color would win.
        setTextColor(MaterialColors.getColor(this, R.attr.colorSecondary))
        setPadding(16.getPx(), 24.getPx(), 16.getPx(), 8.getPx())
    }
}
