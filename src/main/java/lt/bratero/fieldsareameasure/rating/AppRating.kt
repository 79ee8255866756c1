/*
 * Immutable snapshot of rating-prompt state: measure and trigger counts, trigger timestamp,
 * pending review text and email, and current RatingState.
 */
package lt.bratero.fieldsareameasure.rating

class AppRating(
    val ratingMeasuresCount: Int,
    val ratingTriggeredAtMeasuresCount: Int,
    val ratingTriggeredCount: Int,
    val ratingTriggeredAtDate: Long,
    val ratingPendingReview: String,
    val ratingPendingReviewEmail: String,
    val ratingState: RatingState,
) {
}
