/*
 * Wraps the persistent values behind the promo show rules: how often the host app was opened, how
 * many times the promo was shown, when it was last shown, and the current campaign id. Each
 * accessor reads or writes a Magic preference object using the stored context.
 */
package lt.aldeto.libraries.apps_promo

import android.content.Context
import android.content.SharedPreferences

import lt.taltavo.magicpreferences.MagicBooleanPreference
import lt.taltavo.magicpreferences.MagicIntegerPreference
import lt.taltavo.magicpreferences.MagicLongPreference

public class AppsPromoPrefs {
    var context: Context
    val sharedPrefs: SharedPreferences
    val SHARED_PREF_FILENAME = "apps_promo_shared_prefs"
    val DEFAULT_SET = "lt.aldeto.libraries.apps-promo"

    constructor(context: Context) {
        this.context = context
        sharedPrefs = this.context.getSharedPreferences(SHARED_PREF_FILENAME, 0)
    }

    fun increaseOpenCounter() = OPEN_COUNT.set(context, getOpenCounter() + 1)
    fun resetOpenCounter() = OPEN_COUNT.set(context, 0)
    fun isShown() = KEY_PROMO_SHOWN.get(context)
    fun setIsShown(isShown: Boolean) = KEY_PROMO_SHOWN.set(context, isShown)
    fun getLastShownTime() = LAST_SHOWN_TIME.get(context)
    fun setLastShownTime(time: Long) = LAST_SHOWN_TIME.set(context, time)

    fun getCampaignId() = CAMPAIGN_ID.get(context)
    fun setCampaignId(campaignId: Int) = CAMPAIGN_ID.set(context, campaignId)

    fun increaseOpenedTimeCounter() = OPENED_TIMES.set(context, getOpenedTimes() + 1)
    fun getOpenedTimes() = OPENED_TIMES.get(context)

    /**
     * Keeps the campaign id and the shown flag.
     */
    fun resetAllPref() {
        resetOpenCounter()
        LAST_SHOWN_TIME.set(context, 0)
        OPENED_TIMES.set(context, 0)

    }

    fun getOpenCounter(): Int = OPEN_COUNT.get(context)

    /**
     * These initializers depend on DEFAULT_SET, which is declared above them. Property
     * initializers run top to bottom, so it is already set.
     */
    val OPEN_COUNT = MagicIntegerPreference(DEFAULT_SET, "open_count", 0)
    val KEY_PROMO_SHOWN = MagicBooleanPreference(DEFAULT_SET, "key_promo_show", false)
    val LAST_SHOWN_TIME = MagicLongPreference(DEFAULT_SET, "last_shown_time", 0)
    val OPENED_TIMES = MagicIntegerPreference(DEFAULT_SET, "opened_times", 0)
    val CAMPAIGN_ID = MagicIntegerPreference(DEFAULT_SET, "campaign_id", 0)

}
