/*
 * Holds the library's settings as mutable properties with defaults, shared through one companion
 * instance that callers can read, edit in place or replace wholesale.
 */
package lt.bratero.ratemeplease

import lt.bratero.ratemeplease.java_interfaces.RateMePlsTranslationInterface

class Conf(
    var apiUrl: String = "http://rate-me-api.example/",
    var isEnabled: Boolean = true,
    var minEventCount: Int = 10,
    var minOpenCount: Int = 3,
    var minTimeInMillsPassed: Long = 100L,
    var accentColor: Int = -1,
    var ratingThreshold: Float = 3.0f,

    var facebookPageId: String? = null,
    var facebookPageName: String? = null,
    var facebookShareDescription: String? = null,
    var facebookMessageText: String? = null,

    var twitterPageId: String? = null,
    var twitterHashTag: String? = null,
    var twitterTweetMessage: String? = null,

    var stringInterface: RateMePlsTranslationInterface = DefaultTranslation
) {

    companion object {
        /**
         * Assigning a new Conf here swaps every setting at once; code reading Conf.ins sees
         * whichever instance is current.
         */
        var ins = Conf()
    }
}
