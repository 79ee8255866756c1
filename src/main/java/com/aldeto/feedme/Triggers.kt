/*
 * Runs checks and resets over every trigger in TRIGGER_ARRAY, and adds each shown network's key to
 * a stored set via sp().
 */
package com.aldeto.feedme

import android.content.Context

import com.aldeto.feedme.abs.AbsSocialNetwork
import com.aldeto.feedme.utils.addToSet
import com.aldeto.feedme.utils.sp

object Triggers {
    fun addShownDialog(
        c: Context,
        dialog: AbsSocialNetwork
    ) {
        c.sp().addToSet(KEY_TRIGGER_SHOWN_SET, dialog.getKey())
    }

    fun clearCounts(c: Context) = TRIGGER_ARRAY.forEach { it.reset(c) }

    fun isTriggered(c: Context) = TRIGGER_ARRAY.any { it.isTriggered(c) }
}
