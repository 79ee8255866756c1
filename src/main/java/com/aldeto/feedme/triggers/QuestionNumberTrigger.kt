/*
 * Stores in shared preferences the last question number that was seen. isTriggered is true only
 * while the stored number is below the configured question number. Each check then records the
 * configured number, so a given question triggers at most once.
 */
package com.aldeto.feedme.triggers

import android.content.Context
import com.aldeto.feedme.Conf
import com.aldeto.feedme.abs.AbsTrigger
import com.aldeto.feedme.utils.sp
import com.aldeto.feedme.utils.set

object QuestionNumberTrigger : AbsTrigger<Int>() {

    override val default: Int = 0
    override val key: String = "feed_me_question_number_trigger"
    override val threshHold: Int = Conf.ins.questionNumber

    override fun isTriggered(c: Context): Boolean {
        // The result is taken before the write on the next line. For example, stored 0 and
        // configured 2 gives true and stores 2, so the next call compares 2 < 2 and returns false.
        val ret = get(c) < threshHold
        set(c, threshHold)
        return ret
    }

    override fun set(c: Context, data: Int) {
        c.sp().set(key, data)
    }

    // Stores the current value back unchanged
    override fun add(c: Context) {
        set(c, get(c))
    }

    override fun get(c: Context): Int {
        return c.sp().getInt(key, default)
    }
}
