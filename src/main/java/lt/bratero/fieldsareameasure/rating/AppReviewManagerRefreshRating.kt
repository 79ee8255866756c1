/*
 * Runs updateRatingStuff directly on the caller's thread, without saving any rating state first.
 */
package lt.bratero.fieldsareameasure.rating

internal fun AppReviewManager.refreshRating() {
    updateRatingStuff()
}
