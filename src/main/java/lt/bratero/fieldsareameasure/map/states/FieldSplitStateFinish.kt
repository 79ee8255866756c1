/*
 * Closes the progress dialog, announces a successful split and switches the map back to its idle
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

internal fun FieldSplitState.finishFieldSplit() {
    progressDialog.dismiss()
    showToast(mContext.getString(R.string.toast_field_split_successful))
    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
}
