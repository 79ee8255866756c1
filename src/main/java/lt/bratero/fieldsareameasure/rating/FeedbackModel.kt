/*
 * Holds one feedback submission with its sender email and source app details.
 */
package lt.bratero.fieldsareameasure.rating

data class FeedbackModel(
    val email: String,
    val message: String,
    val platform: String,
    val app: String,
    val version: String
)
