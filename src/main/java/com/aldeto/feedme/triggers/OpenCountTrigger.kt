/*
 * Keeps a count of app opens in shared preferences. add stores the count plus one, and isTriggered
 * is true once that count is strictly greater than threshHold.
 */
package com.aldeto.feedme.triggers

import android.content.Context
import com.aldeto.feedme.Conf
import com.aldeto.feedme.abs.AbsTrigger
import com.aldeto.feedme.utils.sp
import com.aldeto.feedme.utils.set

object OpenCountTrigger : AbsTrigger<Int>() {

    override val default: Int = 0
    override val key: String = "feed_me_open_count_trigger"
    /**
     * This is read from the configuration once, when the object is first initialised.
     */
    override val threshHold: Int = Conf.ins.minOpenCount

    override fun isTriggered(c: Context): Boolean {
        // The comparison is strict. With a threshold of 5 starting from 0, the sixth add is the
        // first one that triggers.
        return get(c) > threshHold
    }

    override fun set(c: Context, data: Int) {
        c.sp().set(key, data)
    }

    override fun add(c: Context) {
        val value = get(c)
        set(c, value + 1)
    }

    override fun get(c: Context): Int {
        return c.sp().getInt(key, default)
    }
}
