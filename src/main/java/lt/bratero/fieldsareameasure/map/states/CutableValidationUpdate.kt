/*
 * Turns trimming on or off from the subtract flag and binds the cut-to-surroundings click to
 * match. Both branches set trimmability and the click handler together, so the trimmable state and
 * the click action agree.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal class CutableValidationUpdate constructor(
        val subtract: Boolean,
        val state: FieldCircularEditState
) {
    fun execute(){
        if (subtract){
            state.mMore.setTrimmable(true)
            state.mMore.setCutToSurroundingsClicked {
                // The crop click is logged before the cut runs.
                state.mUIAnalytics.logUiEvent(
                        FieldCircularEditState.ANALYTICS_TAG + UIAnalytics.CROP + UIAnalytics.CLICK)
                state.cutFieldToSurroundings()
            }

        } else {
            // Without subtract, a click only shows the trimming error toast.
            state.mMore.setTrimmable(false)
            state.mMore.setCutToSurroundingsClicked {
                state.mMore.showToast(state.mContext.getString(R.string.toast_field_trimming_error))
            }
        }
    }
}
