/*
 * Keeps a count of events in shared preferences under its own key. add reads the stored count and
 * writes it back plus one. isTriggered is true once the count is strictly greater than the
 * configured minimum event count.
 */
package com.aldeto.feedme.triggers

import android.content.Context
import com.aldeto.feedme.Conf
import com.aldeto.feedme.abs.AbsTrigger
import com.aldeto.feedme.utils.sp
import com.aldeto.feedme.utils.set

object EventCountTrigger : AbsTrigger<Int>() {

    override val default: Int = 0
    override val key: String = "feed_me_event_trigger"
    override val threshHold: Int = Conf.ins.minEventCount

    override fun isTriggered(c: Context): Boolean {
        // This reads the configured minimum on every call rather than using threshHold. For
        // example, with a minimum of 3 and a start at 0, only the fourth add makes this true.
        return get(c) > Conf.ins.minEventCount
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
