/*
 * Posts the user's feedback through feeedbackApi and records the result in preferences. A
 * successful response marks rating finished and clears the pending feedback. A failed response or
 * any exception stores the message and email as pending and sets FEED_BACK_POST_PENDING.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun AppReviewManager.sendReviewFeedback(email: String, message: String) {
    try {
        // An empty email is replaced by a fixed anonymous sender, but the pending record below
        // keeps the original, possibly empty, email.
        val from = if (email.isNotEmpty()) email else "anonymous@feedback.example"
        val response =
                feeedbackApi
                        .postFeedback(
                                FeedbackModel(
                                        from,
                                        message,
                                        "Android",
                                        "Fields Area Measure",
                                        "5.0.2"
                                )
                        )
                        .execute()
        if (response.isSuccessful) {
            preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED)
            // need to clean pending messages
            preferenceManager.appFeedbackPending(activityContext, "", "")
        } else {
            preferenceManager.appFeedbackPending(activityContext, message, email)
            preferenceManager.appRatingSetState(activityContext, RatingState.FEED_BACK_POST_PENDING)
        }
    } catch (exc: Exception) {
        exc.printStackTrace()
        preferenceManager.appFeedbackPending(activityContext, message, email)
        preferenceManager.appRatingSetState(activityContext, RatingState.FEED_BACK_POST_PENDING)
    }
    // This runs after success and after both failure paths, so the main-thread refresh always sees
    // the state just written.
    scope.launch(Dispatchers.Main) {
        updateRatingStuff()
    }
}
