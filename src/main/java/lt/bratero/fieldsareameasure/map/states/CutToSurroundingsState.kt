/*
 * Sets whether the More panel allows trimming and rebinds its cut-to-surroundings click handler to
 * match, replacing any handler set before.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/**
 * Manage option to cut out field shape from surroundings.
 */
internal fun MeasureSelectedState.applyCutToSurroundingsState(subtract: Boolean) {
    if (subtract) {
        mMore.setTrimmable(true)
        mMore.cutToSurroundingsClicked = {
            mUIAnalytics.logUiEvent(MeasureSelectedState.ANALYTICS_TAG + UIAnalytics.CROP + UIAnalytics.CLICK)
            cutFieldToSurroundings()
        }
    } else {
        mMore.setTrimmable(false)
        // Clicks still get a response while trimming is off: the handler shows the trimming error
        // toast instead of cutting the field.
        mMore.cutToSurroundingsClicked = {
            val text = mContext.getString(R.string.toast_field_trimming_error)
            mMore.showToast(text)
        }
    }
}
