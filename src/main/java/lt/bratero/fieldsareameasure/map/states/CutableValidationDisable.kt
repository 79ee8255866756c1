package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

/**
 * Disables trimming; clicking "cut to surroundings" only shows the trimming error toast.
 */

internal class CutableValidationDisable constructor(val state: FieldCircularEditState) {
    fun execute(){
        state.mMore.setTrimmable(false)
        // The handler is replaced, not cleared, so clicking still explains why trimming is
        // unavailable.
        state.mMore.setCutToSurroundingsClicked {
            state.mMore.showToast(state.mContext.getString(R.string.toast_field_trimming_error))
        }
    }
}
