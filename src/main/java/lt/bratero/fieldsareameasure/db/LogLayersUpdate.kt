/*
 * Logs at error level that layer visibility settings updated, without logging their values.
 */
package lt.bratero.fieldsareameasure.db

import android.util.Log

import lt.bratero.fieldsareameasure.data.PreferencesManager

internal fun logLayersUpdate(layersConfig: PreferencesManager.LayersVisibilityPrefs) {

    Log.e("SSSS", "DB update triggered layers")
}
