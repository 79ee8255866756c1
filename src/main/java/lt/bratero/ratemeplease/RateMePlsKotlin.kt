/*
 * Picks and shows one rate-or-share dialog when the app asks for it. init must run first: it
 * stores the Conf in Conf.ins and registers the optional Facebook and Twitter networks, and every
 * later call reads Conf.ins through a non-null assertion. showIfTriggered checks the enabled flag
 * and the triggers, and asks getSocialNetwork which network to show. Showing a dialog, whether
 * triggered or forced, records that network's key as shown and resets every trigger count. The
 * saved rating and the shown-key set both live in shared preferences.
 */
package lt.bratero.ratemeplease

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import lt.bratero.ratemeplease.abs.AbsSocialNetwork
import lt.bratero.ratemeplease.java_interfaces.OnReactionInterface
import lt.bratero.ratemeplease.triggers.OpenCountTrigger
import lt.bratero.ratemeplease.utils.getSet
import lt.bratero.ratemeplease.utils.isPackageExists
import lt.bratero.ratemeplease.utils.sp

class RateMePlsKotlin
{

    // Returns the Play Store network while no rating is stored (-1). Otherwise it returns the
    // first network in Networks.AVAILABLE whose package is installed and whose key has not been
    // shown yet, and only when the rating is above the threshold. For example, with threshold 3.5
    // and rating 4, the first installed, unshown network wins. With rating 3, every network is
    // skipped and the result is null.
    internal fun getSocialNetwork(c:Context):AbsSocialNetwork?
    {
        val set =  c.sp().getSet(KEY_TRIGGER_SHOWN_SET)
        val rating = c.sp().getFloat(KEY_RATING,-1f)
        val ratingEnabled = rating > Conf.ins!!.ratingThreshold

        // Nothing rated yet: the store rating dialog comes first
        if(rating == -1f)
            return Networks.PlayStoreNetwork()

        for(n in Networks.AVAILABLE)
        {
            if(!isPackageExists(c, n.packageName) ||
                    set.contains(n.key) ||
                    !ratingEnabled
                    )
            {
                continue
            }

            return n
        }
        return null
    }

    // Runs f only when at least one trigger fires, and returns f's result. Otherwise it returns
    // false without calling f.
    private fun runIfTriggered(c: Context, f:()->Boolean):Boolean
    {
        if (Triggers.isTriggered(c))
            return f()
        return false
    }

    fun init(context: Context, conf:Conf, parentInterface: OnReactionInterface)
    {
        // Stored in the companion so the dialog fragments can report reactions without holding a
        // reference to this instance.
        RateMePlsKotlin.parentInterface = parentInterface

        Conf.ins = conf
        // If a Facebook page id is set, the other Facebook fields must also be non-null, because
        // they are force-unwrapped below. The same rule holds for the Twitter fields.
        if(Conf.ins!!.facebookPageId != null)
            Networks.AVAILABLE.add(Networks.FacebookNetwork(FacebookDialogFragment(
                    Conf.ins!!.facebookPageId!!,
                    Conf.ins!!.facebookMessageText!!,
                    Conf.ins!!.facebookShareDescription!!,
                    Conf.ins!!.facebookPageName!!
            )))

        if(Conf.ins!!.twitterPageId != null)
            Networks.AVAILABLE.add(Networks.TwitterNetwork(TwitterDialogFragment(
                    Conf.ins!!.twitterPageId!!,
                    Conf.ins!!.twitterHashTag!!,
                    Conf.ins!!.twitterTweetMessage!!
            )))

        OpenCountTrigger.add(context)
    }

    // Bypasses isEnabled and the triggers, but still marks the network as shown and resets the
    // counts, so it also affects later triggered showings.
    fun showForced(activity:FragmentActivity, network: AbsSocialNetwork)
    {
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        // Any dialog already under the "dialog" tag is removed, so at most one of these dialogs is
        // added at a time.
        val prev = fm.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }

        ft.add(network.dialog, "dialog").commitAllowingStateLoss()
        Triggers.addShownDialog(activity, network)
        Triggers.clearCounts(activity)
    }

    // Returns true only when a dialog was actually added. It returns false when disabled, when
    // nothing is triggered, or when no network qualifies.
    fun showIfTriggered(activity:FragmentActivity):Boolean
    {
        if(!Conf.ins!!.isEnabled)
        {
            Log.w(RateMePlsKotlin::class.java.simpleName, RateMePlsKotlin::class.java.simpleName + " is DISABLED.")
            return false
        }

        return runIfTriggered(activity) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag("dialog")
            val mySocialNetwork = getSocialNetwork(activity)
            if (mySocialNetwork != null) {
                if (prev != null) {
                    ft.remove(prev)
                }

                ft.add(mySocialNetwork.dialog, "dialog").commitAllowingStateLoss()
                Triggers.addShownDialog(activity, mySocialNetwork)
                Triggers.clearCounts(activity)
                return@runIfTriggered true
            } else {
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
            }
            return@runIfTriggered false
        }


    }

    // Holds the callback shared by all instances. It stays null until init runs, and callers use
    // safe calls on it.
    companion object S
    {
        var parentInterface: OnReactionInterface? = null
    }

}
