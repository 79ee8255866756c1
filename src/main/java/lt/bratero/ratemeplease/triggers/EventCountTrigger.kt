/*
 * Keeps an event count in shared preferences: add reads it through get and commits it one higher,
 * and isTriggered compares it with the configured minimum.
 */
package lt.bratero.ratemeplease.triggers

import android.content.Context
import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.abs.AbsTrigger
import lt.bratero.ratemeplease.utils.set
import lt.bratero.ratemeplease.utils.sp

object EventCountTrigger : AbsTrigger<Int>() {

    override fun get(c: Context) =
        c.sp().getInt(key, default)

    override fun set(c: Context, data: Int) {
        c.sp().set(key, data)
    }

    override fun add(c: Context) {

        val inc_data = this[c].inc()
        c.sp().set(key, inc_data)
    }

    /**
     * The comparison is strictly greater, so with a minimum of 3 only the fourth add triggers.
     */
    override fun isTriggered(c: Context) = this[c] > Conf.ins.minEventCount

    override val default: Int = 0
    override val key: String = "event_trigger"

    override val threshHold = Conf.ins.minEventCount
}
