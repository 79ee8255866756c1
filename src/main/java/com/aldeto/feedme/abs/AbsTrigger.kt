package com.aldeto.feedme.abs

import android.content.Context

import com.aldeto.feedme.utils.sp

/**
 * A trigger requires a key (used to the rank in sharedPreferences) default value for Cold Start and threshold to be triggered.
 * Also requires a unique key value.
 */
abstract class AbsTrigger<T> {
    abstract val key: String
    abstract val default: T
    abstract val threshHold: T
    abstract fun isTriggered(c: Context): Boolean
    abstract fun set(c: Context, data: T)
    abstract fun get(c: Context): T
    abstract fun add(c: Context)

    fun reset(c: Context){
        // Removes only this trigger's key. commit() writes synchronously and blocks the caller,
        // unlike apply().
        c.sp().edit().remove(key).commit()
    }
}
