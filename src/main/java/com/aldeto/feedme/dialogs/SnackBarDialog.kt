/*
 * Shows a snackbar whose Answer action opens the feedback dialog. Tapping it removes any fragment
 * already tagged FeedBackDialog and adds a fresh dialog from a new FeedBackNetwork. It then
 * records the shown dialog and clears the trigger counts.
 */
package com.aldeto.feedme.dialogs

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.aldeto.feedme.Networks
import com.aldeto.feedme.Triggers

import com.google.android.material.snackbar.Snackbar

object SnackBarDialog {

    fun showSnackBar(activity: FragmentActivity, view: View, text: String, duration: Int){
        Snackbar.make(view, text, duration).apply {
            setAction("Answer") {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = fragmentManager.beginTransaction()

                // Removing the old instance first avoids stacking two fragments under the same
                // tag.
                val prev: Fragment? = fragmentManager.findFragmentByTag("FeedBackDialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                // State-loss-tolerant commits let the action run even after the activity has saved
                // its state.
                ft.commitAllowingStateLoss()

                val addFt: FragmentTransaction = fragmentManager.beginTransaction()
                // Create and show the dialog.
                val newFragment = Networks.FeedBackNetwork().dialog
                addFt.add(0, newFragment, "FeedBackDialog")
                addFt.commitAllowingStateLoss()
                Triggers.addShownDialog(activity, Networks.FeedBackNetwork())
                Triggers.clearCounts(activity)
            }
            show()
        }
    }
}
