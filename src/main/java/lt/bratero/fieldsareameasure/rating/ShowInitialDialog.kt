/*
 * Shows the initial dialog first, then logs the SHOWN event and sets initialDialogShown.
 */
package lt.bratero.fieldsareameasure.rating

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/**
 * Shows the initial rating dialog.
 */
private fun AppReviewManager.showInitialDialog() {
    initialDialog.show()
    mUIAnalytics.logUiEvent(UIAnalytics.RateApp.SHOWN, null)
    initialDialogShown = true
}
