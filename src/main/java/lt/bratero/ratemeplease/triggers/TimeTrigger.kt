/*
 * Tells whether a configured span has passed since a timestamp stored with set, and add does
 * nothing here.
 */
package lt.bratero.ratemeplease.triggers

import android.content.Context
import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.abs.AbsTrigger
import lt.bratero.ratemeplease.utils.set
import lt.bratero.ratemeplease.utils.sp

object TimeTrigger : AbsTrigger<Long>() {

    override fun get(c: Context) =
            c.sp().getLong(key, default)

    override fun set(c: Context, data: Long) {
        c.sp().set(key, data)
    }

    @Deprecated("Do not use this. For this trigger this is useless", ReplaceWith("@null"))
    override fun add(c: Context) {}

    override fun isTriggered(c: Context): Boolean {
        // For example, stored 1000, now 5000 and threshold 3000 give a diff of 4000, which
        // triggers.
        val diff = System.currentTimeMillis() - this[c]
        return diff > threshHold
    }

    /**
     * This is taken once when the object loads and is never saved, so until set runs, elapsed time
     * counts from that load in the current process.
     */
    override val default = System.currentTimeMillis()
    override val key: String = "time_trigger"
    override val threshHold = Conf.ins.minTimeInMillsPassed
}
