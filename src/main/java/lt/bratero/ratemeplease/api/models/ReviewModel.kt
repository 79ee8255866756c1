/*
 * Review request body; Gson writes each property under its own name as a JSON field.
 */
package lt.bratero.ratemeplease.api.models

class ReviewModel (val app_package_name: String, val message: String, val rating: Float, val user: UserModel) {
}
