package lt.bratero.fieldsareameasure.views.components.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.databinding.ItemMeasureCardGroupBinding

/**
 * The group row of the measure sheet: the group's colour and its name.
 */
class BottomSheetGroupPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mViewBinding: ItemMeasureCardGroupBinding =
        ItemMeasureCardGroupBinding.inflate(LayoutInflater.from(context), this, true)

    var name: String
        get() = mViewBinding.value.text.toString()
        set(value) {
            mViewBinding.value.text = value
        }

    /**
     * Without an assigned group the colour is shown faded.
     */
    fun setGroupColor(color: Int, assigned: Boolean) {
        mViewBinding.groupColor.imageTintList = ColorStateList.valueOf(color)
        mViewBinding.groupColor.alpha = if (assigned) 1f else 0.4f
    }
}
