/*
 * Keeps the social networks the rating flow can use: AVAILABLE is a shared mutable list that
 * starts empty. Each nested class ties a dialog fragment to a target app's package name and a
 * string key.
 */
package lt.bratero.ratemeplease

import lt.bratero.ratemeplease.abs.AbsDialogFragment
import lt.bratero.ratemeplease.abs.AbsSocialNetwork
import lt.bratero.ratemeplease.dialogs.RateMeDialogFragment

object Networks {
    var AVAILABLE = mutableListOf<AbsSocialNetwork>()
     /**
      * Creates its own RateMeDialogFragment, whereas the other two networks take their dialog from
      * the caller.
      */
     class PlayStoreNetwork : AbsSocialNetwork(RateMeDialogFragment()){
        override val packageName = Const.GOOGLE_PLAY_PACKAGE_NAME
        override val key = "play_store"
    }
    class FacebookNetwork(dialog: AbsDialogFragment) : AbsSocialNetwork(dialog){
        override val packageName: String = Const.FACEBOOK_PACKAGE_NAME
        override val key: String = "facebook"
    }
    class TwitterNetwork(dialog: AbsDialogFragment): AbsSocialNetwork(dialog){
        override val packageName = Const.TWITTER_PACKAGE_NAME
        override val key: String = "twitter"
    }
}
