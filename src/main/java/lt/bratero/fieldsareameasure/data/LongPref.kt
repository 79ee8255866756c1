/*
 * Binds a Long preference to one SharedPreferences key: reads use getLong with the default as
 * fallback, and writes put the value into the given editor.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class LongPref(
        scope: CoroutineScope,
        key: String,
        default: Long,
        sharedPreferences: SharedPreferences
) : Preference<Long>(scope, key, default, sharedPreferences) {

    override val updated get() = sharedPreferences.getLong(key, default)
    override fun setValue(editor: SharedPreferences.Editor, value: Long) {
        editor.putLong(key, value)
    }
}
