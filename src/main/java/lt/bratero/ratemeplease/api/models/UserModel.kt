/*
 * Device and user details nested in each review; ApiClient fills them from Build, Locale and the
 * bundle.
 */
package lt.bratero.ratemeplease.api.models

class UserModel (val email: String, val device_id: String, val device_language: String, val device_country: String, val device_manufacturer: String, val device_model: String, val device_operating_system: String, val app_version: String) {
}
