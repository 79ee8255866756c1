/*
 * Material button with the same custom disabled drawable state as the other Disableable views. The
 * flag is set through setCustomEnabled, which triggers a drawable-state rebuild.
 * onCreateDrawableState then appends custom_state_disabled while the flag is false. The standard
 * enabled flag and click handling are left untouched.
 */
package lt.bratero.fieldsareameasure.utils.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import lt.bratero.fieldsareameasure.R

class DisableableMaterialButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Both shorter constructors fall back to the materialButtonStyle theme attribute, so buttons
     * built in code or inflated without a style still get the theme's button look.
     */
    constructor(context: Context) : this(context, null, lt.bratero.fieldsareameasure.R.attr.materialButtonStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, lt.bratero.fieldsareameasure.R.attr.materialButtonStyle)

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
