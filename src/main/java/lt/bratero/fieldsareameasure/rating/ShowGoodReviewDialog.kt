package lt.bratero.fieldsareameasure.rating

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/**
 * Shows the good review dialog and starts the in-app review flow.
 */
private fun AppReviewManager.showGoodReviewDialog() {
    // once user marked as happy user we never ask again
    if (!goodReviewDialogShown) {
        goodReviewDialog.show()
        mUIAnalytics.logUiEvent(UIAnalytics.RateApp.HAPPY_SHOWN, null)
        // The flag is set before the review request, so a failed request never causes a second
        // prompt.
        goodReviewDialogShown = true
        val request = mReviewManager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                // Play In-App Review needs the activity to present its review UI.
                val flow = mReviewManager.launchReviewFlow(activityContext, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            }
        }

    }
}
