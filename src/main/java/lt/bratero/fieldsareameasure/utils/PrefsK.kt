/*
 * Keeps integer usage counters in a private shared-preferences file, one key per Pref constant
 * named by that constant. Event hooks such as app opening and measurement drawing bump counters
 * through the Pref extension functions. Each bump reads the stored value, adds one and commits the
 * write at once, and the new value is returned. A key that was never written reads as 0, so every
 * counter starts from zero and starts again from zero after clear.
 */
package lt.bratero.fieldsareameasure.utils

import android.content.Context
import android.content.SharedPreferences
import lt.bratero.fieldsareameasure.FAMApp

object PrefsK {

    const val SHARED_PREFS_NAME = "lt.bratero.fieldsareameasure:preferences_kotlin"

    fun onSubEndFailed() {
        Pref.SUB_END_FAILED_COUNT.increment()
    }

    fun onAppOpened(isLoggedIn: Boolean) {
        // Every open bumps OPEN_COUNT; LOGGED_IN_OPEN_COUNT is bumped only when the user is logged
        // in.
        if (isLoggedIn) {
            Pref.LOGGED_IN_OPEN_COUNT.increment()
        }
        Pref.OPEN_COUNT.increment()
    }

    fun onMeasurementDraw() {
        Pref.MEASUREMENT_DRAW_COUNT.increment()
    }

    fun clear() {
        // Removes every key in this preferences file, which resets all counters to 0.
        getEditor().clear().commit()
    }

    fun Pref.set(value: Int): Int {
        val editor: SharedPreferences.Editor = getEditor()
        editor.putInt(this.name, value)
        editor.commit()
        return value
    }

    fun Pref.increment(): Int {
        return set(get() + 1)
    }

    fun Pref.get(): Int {
        return getSharedPrefs().getInt(this.name, 0)
    }

    /** The same counters for callers that name the counter as an argument. */
    @JvmName("getCount")
    fun get(pref: Pref): Int = pref.get()

    /**
     * The extension functions compile to the same JVM signatures, so these wrappers need distinct
     * JVM names.
     */
    @JvmName("incrementCount")
    fun increment(pref: Pref): Int = pref.increment()

    private fun getSharedPrefs(): SharedPreferences {
        return FAMApp.context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun getEditor(): SharedPreferences.Editor {
        return getSharedPrefs().edit()
    }

    enum class Pref {
        SUB_END_FAILED_COUNT,
        LOGGED_IN_OPEN_COUNT,
        OPEN_COUNT,
        MEASUREMENT_DRAW_COUNT,
        PROMO_V2_OPENED_COUNT,
        PROMO_DEFAULT_OPENED_COUNT,
        CLOUD_PROMO_OPENED_COUNT
    }
}
