/*
 * Generic trigger whose value of type T is stored under its key in the store returned by sp();
 * subclasses define counting, reading and threshold checks.
 */
package lt.bratero.ratemeplease.abs

import android.content.Context

import lt.bratero.ratemeplease.utils.sp

abstract class AbsTrigger<T>(){
    abstract val default: T
    abstract val threshHold: T
    abstract val key: String
    abstract fun isTriggered(c: Context): Boolean
    abstract fun add(c: Context)
    abstract fun set(c: Context, data: T)
    abstract operator fun get(c: Context): T

    /**
     * Removes the stored value with commit, which writes synchronously before returning.
     */
    fun reset(c: Context){
        c.sp().edit().remove(key).commit()
    }
}
