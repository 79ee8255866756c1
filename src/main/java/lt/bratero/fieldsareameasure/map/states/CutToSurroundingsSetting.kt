/*
 * Switches the cut-to-surroundings action on the more-menu object between a working mode and a
 * disabled mode, replacing both its trimmable flag and its click handler each time it is applied.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics

internal fun FieldEditState.applyCutToSurroundingsSetting(
    enabled: Boolean,
) {
    if (enabled) {
        mMore.trimmable = true
        mMore.cutToSurroundingsClicked = {
            mUIAnalytics.logUiEvent(
                FieldEditState.ANALYTICS_TAG +
                        UIAnalytics.CROP +
                        UIAnalytics.CLICK
            )
            cutFieldToSurroundings()
        }
    } else {
        // When disabled, the action still reacts to a click, but only by showing the trimming
        // error toast.
        mMore.trimmable = false
        mMore.cutToSurroundingsClicked = {
            mMore.showToast(
                mContext.getString(R.string.toast_field_trimming_error)
            )
        }
    }
}
