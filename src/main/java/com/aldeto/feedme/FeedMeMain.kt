/*
 * Decides when to show the feedback prompt and shows it. init stores the config and reaction
 * callback in shared statics and calls add on the open and question triggers. showIfTriggered and
 * showSnackBarIfTriggered then go through runIfTriggered, which checks the triggers, the network
 * and the stored active flag before showing. Both reset trigger counts after showing, and only the
 * dialog path records its key in the shown set.
 */
package com.aldeto.feedme

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.aldeto.feedme.dialogs.SnackBarDialog
import com.aldeto.feedme.java_interfaces.OnReactionInterface
import com.aldeto.feedme.triggers.OpenCountTrigger
import com.aldeto.feedme.triggers.QuestionNumberTrigger
import com.aldeto.feedme.utils.set
import com.aldeto.feedme.utils.sp

class FeedMeMain {

    companion object {
        /**
         * It is static, so it outlives any instance, and every init call overwrites it.
         */
        var parentInterface: OnReactionInterface? = null
    }

    /**
     * The OneSignal user id, sent with each feedback.
     */
    internal var oneSignalUserId: String = ""

    /**
     * A null id is stored as an empty string.
     */
    fun setOneSignalId(id: String?) {
        oneSignalUserId = id ?: ""
    }

    /**
     * Returns true whenever an active network exists, without checking whether it is connected.
     */
    private fun FragmentActivity.isNetworkConnected(): Boolean {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork != null
    }

    private fun runIfTriggered(c: FragmentActivity, f: () -> Unit): Boolean {
        // When the question-number trigger fires, counts reset (only if some opens were counted)
        // and the active flag is cleared, so the check below can pass.
        if (QuestionNumberTrigger.isTriggered(c)) {
            if (OpenCountTrigger.get(c) > 0) {
                Triggers.clearCounts(c)
            }
            c.sp().set(KEY_IS_ACTIVE, false)
        }
        // The flag defaults to false when absent, so a first run is not blocked by it.
        if (Triggers.isTriggered(c) && c.isNetworkConnected() && !c.sp().getBoolean(KEY_IS_ACTIVE, false)) {
            f()
            return true
        }
        return false
    }

    fun init(
        context: Context,
        conf: Conf,
        parentInterface: OnReactionInterface
    ) {
        FeedMeMain.parentInterface = parentInterface
        Conf.ins = conf
        OpenCountTrigger.add(context)
        QuestionNumberTrigger.add(context)
    }

    fun show(activity: FragmentActivity) {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Removing the previous dialog under the same tag leaves one per show call. Container id 0
        // adds the fragment without a view container.
        val dialog: Fragment? = fragmentManager.findFragmentByTag("FeedBackDialog")
        if (dialog != null) {
            transaction.remove(dialog)
        }
        transaction.add(0, Networks.FeedBackNetwork().dialog, "FeedBackDialog")
        // The commit still runs after the activity has saved its state.
        transaction.commitAllowingStateLoss()
    }

    fun showIfTriggered(activity: FragmentActivity) =
        if (!Conf.ins.isEnabled) {
            false
        } else {
            runIfTriggered(activity) {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val dialog: Fragment? = fragmentManager.findFragmentByTag("FeedBackDialog")
                if (dialog != null) {
                    transaction.remove(dialog)
                }
                transaction.add(0, Networks.FeedBackNetwork().dialog, "FeedBackDialog")
                transaction.commitAllowingStateLoss()

                with(Triggers) {
                    // A new FeedBackNetwork is built here only for its key, "feedback".
                    addShownDialog(activity, Networks.FeedBackNetwork())
                    clearCounts(activity)
                }
            }
        }

    fun showSnackBarIfTriggered(activity: FragmentActivity, view: View, duration: Int) {
        if (!Conf.ins.isEnabled) return
        runIfTriggered(activity) {
            SnackBarDialog.showSnackBar(
                activity,
                view,
                Conf.ins.question,
                duration
            )
            Triggers.clearCounts(activity)
        }
    }
}
