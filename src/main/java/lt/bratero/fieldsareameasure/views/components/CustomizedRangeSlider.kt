/*
 * Lets callers show the range slider in a custom disabled look without changing its enabled flag.
 * It does this by adding a custom drawable state that style selectors can match.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider
import lt.bratero.fieldsareameasure.R

class CustomizedRangeSlider : RangeSlider {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the single entry of
        // DISABLED_STATE.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (!mCustomlyEnabled) {
            try {
                mergeDrawableStates(drawableState, DISABLED_STATE)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return drawableState!!
    }

    private var mCustomlyEnabled = true

    /**
     * Changing the flag alone does not redraw; refreshDrawableState rebuilds the state through
     * onCreateDrawableState.
     */
    fun setCustomEnabled(customlyEnabled: Boolean) {
        mCustomlyEnabled = customlyEnabled
        refreshDrawableState()
    }

    companion object {
        private val DISABLED_STATE: IntArray = intArrayOf(R.attr.custom_state_disabled)
    }
}
