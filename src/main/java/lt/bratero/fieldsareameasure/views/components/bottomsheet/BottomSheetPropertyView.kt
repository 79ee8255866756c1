/*
 * A ConstraintLayout that inflates its row layout into itself and exposes the row's text as value.
 * Reading value returns whatever the text view currently shows, as a String, and writing it
 * replaces that text.
 */
package lt.bratero.fieldsareameasure.views.components.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.databinding.ItemMeasureCardPropertyBinding

/**
 * One property row of the measure sheet: a value between two dividers.
 */
class BottomSheetPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mViewBinding: ItemMeasureCardPropertyBinding =
        ItemMeasureCardPropertyBinding.inflate(LayoutInflater.from(context), this, true)

    var value: String
        get() = mViewBinding.value.text.toString()
        set(value) {
            mViewBinding.value.text = value
        }
}
