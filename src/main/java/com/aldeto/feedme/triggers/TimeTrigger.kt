/*
 * Tracks elapsed time against a start timestamp in shared preferences. isTriggered compares the
 * time passed since then with the configured minimum. add does nothing, so the start time changes
 * only through set.
 */
package com.aldeto.feedme.triggers

import android.content.Context
import com.aldeto.feedme.Conf
import com.aldeto.feedme.abs.AbsTrigger
import com.aldeto.feedme.utils.sp
import com.aldeto.feedme.utils.set
import unnamed.NoOp

object TimeTrigger : AbsTrigger<Long>() {

    override val key: String = "feed_me_time_trigger"
    /**
     * This is fixed when the object initialises. Until set is called, time is measured from that
     * moment in the current process.
     */
    override val default: Long = System.currentTimeMillis()
    override val threshHold: Long = Conf.ins.minTimeInMillsPassed

    override fun isTriggered(c: Context): Boolean {
        // With a stored start of 1,000 ms, a threshold of 500 and a current time of 1,600, the
        // elapsed 600 is greater than 500, so this returns true.
        return System.currentTimeMillis() - get(c) > threshHold
    }

    override fun set(c: Context, data: Long) {
        c.sp().set(key, data)
    }

    @NoOp
    override fun add(c: Context) {
        // Do nothing
    }

    override fun get(c: Context): Long {
        return c.sp().getLong(key, default)
    }
}
