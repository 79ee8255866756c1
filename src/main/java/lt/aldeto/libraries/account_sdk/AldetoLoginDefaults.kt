/*
 * Holds constant account-service server addresses for production and development, and the string
 * keys that name the supported sign-in methods.
 */
package lt.aldeto.libraries.account_sdk

object AldetoLoginDefaults {

    const val PRODUCTION_SERVER = "https://app.accounts.vendor.example/"
    const val DEVELOPMENT_SERVER = "http://accounts.dev.vendor.example/"
    const val PRODUCTION_IMAGES_SERVER = "https://images.accounts.vendor.example/"
    const val DEVELOPMENT_IMAGES_SERVER = "http://files.dev.vendor.example"


    /**
     * Keys name the email, Google, Apple and Facebook sign-in methods.
     */
    const val DEFAULT_EMAIL_METHOD_KEY = "email"
    const val DEFAULT_GOOGLE_METHOD_KEY = "google"
    const val DEFAULT_APPLE_METHOD_KEY = "apple"
    const val DEFAULT_FACEBOOK_METHOD_KEY = "facebook"
}
