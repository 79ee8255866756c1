/*
 * Shows the bad review dialog, logs UNHAPPY_SHOWN and sets badReviewDialogShown, without checking
 * that flag first.
 */
package lt.bratero.fieldsareameasure.rating

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/**
 * Shows the bad review dialog.
 */
private fun AppReviewManager.showBadReviewDialog() {
    badReviewDialog.show()
    mUIAnalytics.logUiEvent(UIAnalytics.RateApp.UNHAPPY_SHOWN, null)
    badReviewDialogShown = true
}
