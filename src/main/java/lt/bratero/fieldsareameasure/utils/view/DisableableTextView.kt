/*
 * Text view that exposes the custom disabled drawable state through setCustomEnabled, independent
 * of isEnabled. Changing the flag refreshes the drawable state. onCreateDrawableState merges
 * custom_state_disabled into the array whenever the flag is false. If merging throws, the error is
 * printed and the unmerged state is returned.
 */
package lt.bratero.fieldsareameasure.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import lt.bratero.fieldsareameasure.R

class DisableableTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    /**
     * The platform textViewStyle attribute is used as the default so the theme's text styling
     * still applies when no style is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    companion object {
        private val DISABLED_STATE = intArrayOf(R.attr.custom_state_disabled)
    }

    private var mCustomlyEnabled = true

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val additionalStates = 1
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
