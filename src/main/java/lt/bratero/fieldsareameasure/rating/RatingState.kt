/*
 * Rating prompt states, each with an integer code from 0 to 7.
 */
package lt.bratero.fieldsareameasure.rating

enum class RatingState(val int: Int) {
    NOT_RATED(0),
    RATED_GOOD(1),
    RATED_BAD(2),
    RATE_POSTPONED(3),
    RATE_REFUSED(4),
    GOOGLE_PLAY_RATE_POSTPONED(5),
    RATING_FINISHED(6),
    FEED_BACK_POST_PENDING(7)

}
