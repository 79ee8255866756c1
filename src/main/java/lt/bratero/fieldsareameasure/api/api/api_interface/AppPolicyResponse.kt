/*
 * Policy data for an app, with each field defaulting to null.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface

data class AppPolicyResponse(
    val app: String? = null,
    val minimumBuild: Int? = null,
    val blockBelowBuild: Int? = null
)
