/*
 * Image view that carries an extra custom disabled drawable state, separate from the standard
 * enabled flag. setCustomEnabled stores the flag and asks the view to rebuild its drawable state.
 * Android then calls onCreateDrawableState, which adds custom_state_disabled while the flag is
 * off, so selectors can style the view without blocking its input.
 */
package lt.bratero.fieldsareameasure.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import lt.bratero.fieldsareameasure.R

class DisableableImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        private val DISABLED_STATE = intArrayOf(R.attr.custom_state_disabled)
    }

    private var mCustomlyEnabled = true

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val additionalStates = 1
        // One slot more than requested is reserved so the merged custom state fits in the returned
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + additionalStates)
        if (!mCustomlyEnabled) {
            try {
                mergeDrawableStates(drawableState, DISABLED_STATE)
            } catch (t: Throwable) { t.printStackTrace() }
        }
        return drawableState
    }

    fun setCustomEnabled(customlyEnabled: Boolean) {
        mCustomlyEnabled = customlyEnabled
        refreshDrawableState()
    }
}
