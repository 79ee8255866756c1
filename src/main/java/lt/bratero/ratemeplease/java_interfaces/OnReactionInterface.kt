/*
 * Callback a host implements to learn how the user left each dialog: one method per dialog kind,
 * each given a context, that dialog's REACTION value and an optional data bundle.
 */
package lt.bratero.ratemeplease.java_interfaces

import android.content.Context
import android.os.Bundle
import lt.bratero.ratemeplease.FacebookDialogFragment
import lt.bratero.ratemeplease.TwitterDialogFragment
import lt.bratero.ratemeplease.dialogs.RateMeDialogFragment

// Reaction interface
interface OnReactionInterface {
    fun onFacebookReaction(context: Context, reaction: FacebookDialogFragment.REACTION, bundle: Bundle?)
    fun onRatingReaction(context: Context, reaction: RateMeDialogFragment.REACTION, bundle: Bundle?)
    fun onTwitterReaction(context: Context, reaction: TwitterDialogFragment.REACTION, bundle: Bundle?)
}
