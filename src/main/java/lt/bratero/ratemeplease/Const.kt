/*
 * Holds base URLs and Android package names for the store and social apps.
 */
package lt.bratero.ratemeplease

object Const {
    val GOOGLE_PLAY_BASE = "https://play.google.com/store/apps/details?id="
    val TWITTER_BASE = "https://twitter.com/"
    val FACEBOOK_BASE = "https://www.facebook.com/"

    /**
     * Declared var, so reassigning it changes which package AppIntents checks for and targets.
     */
    var GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending"
    val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
    val TWITTER_PACKAGE_NAME = "com.twitter.android"
    val MESSENGER_PACKAGE_NAME = "com.facebook.orca"
}
