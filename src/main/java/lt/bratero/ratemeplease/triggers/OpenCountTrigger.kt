/*
 * Counts opens in shared preferences under its own key: add reads the stored count through get and
 * commits it one higher.
 */
package lt.bratero.ratemeplease.triggers

import android.content.Context
import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.abs.AbsTrigger
import lt.bratero.ratemeplease.utils.set
import lt.bratero.ratemeplease.utils.sp

object OpenCountTrigger : AbsTrigger<Int>() {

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
     * threshHold is read from Conf once, when this object loads, and a count equal to it does not
     * trigger.
     */
    override fun isTriggered(c: Context) = this[c] > threshHold

    override val default: Int = 0
    override val key: String = "open_count_trigger"

    override val threshHold = Conf.ins.minOpenCount
}
