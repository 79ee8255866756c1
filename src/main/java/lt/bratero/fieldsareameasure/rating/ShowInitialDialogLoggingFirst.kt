/*
 * Same steps as showInitialDialog, but logs SHOWN before the dialog is shown, then sets
 * initialDialogShown.
 */
package lt.bratero.fieldsareameasure.rating

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

private fun AppReviewManager.showInitialDialogLoggingFirst() {
    mUIAnalytics.logUiEvent(UIAnalytics.RateApp.SHOWN, null)
    initialDialog.show()
    initialDialogShown = true

}
