/*
 * Runs callbacks when a draw or failure counter read from PrefsK is a multiple of a given modulus.
 * The counters are only read here and never incremented.
 */
package lt.bratero.fieldsareameasure.utils

import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.login.Account

class AppHooks (
    val account: Account,
    val featureLockManager: FeatureLockManager
) {

    /**
     * Runs f on every modulus-th recorded subscription-end failure.
     */
    fun eachSubEndFailed(modulus: Int, f: () -> Unit) {
        if (PrefsK.get(PrefsK.Pref.SUB_END_FAILED_COUNT) % modulus == 0) f.invoke()
    }

    /**
     * Requires a logged-out, unsubscribed user as well, e.g. count 10 with modulus 5 runs f.
     */
    fun eachDrawingMeasurementNotLoggedInNotSubscribed(modulus: Int, f: () -> Unit) {
        val drawCount = PrefsK.get(PrefsK.Pref.MEASUREMENT_DRAW_COUNT)
        if (!account.isLoggedIn() && !featureLockManager.isSubscribed() && drawCount % modulus == 0) {
            f.invoke()
        }
    }

    fun eachDrawingMeasurementNotLoggedInSubscribe(modulus: Int, f: () -> Unit) {
        val drawCount = PrefsK.get(PrefsK.Pref.MEASUREMENT_DRAW_COUNT)
        if (!account.isLoggedIn() && !featureLockManager.isSubscribed() && drawCount % modulus == 0) {
            f.invoke()
        }
    }

    /**
     * A modulus of 0 reports an ad without dividing. With count 6, modulus 3 gives f(false) and
     * modulus 4 gives f(true).
     */
    fun drawingMeasurementAdOrPromo(modulus: Int, f: (isAd: Boolean) -> Unit) {
        val drawCount = PrefsK.get(PrefsK.Pref.MEASUREMENT_DRAW_COUNT)
        if (modulus != 0 && drawCount % modulus == 0) f(false)
        else f(true)
    }
}
