/*
 * Shows the trimming error toast through the edit state itself, leaving trimmability and the
 * cut-to-surroundings handler untouched.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

internal class CutableValidationError constructor(val state: FieldCircularEditState){
    fun execute(){
        state.showToast(
                state.mContext.getString(R.string.toast_field_trimming_error))
    }
}
