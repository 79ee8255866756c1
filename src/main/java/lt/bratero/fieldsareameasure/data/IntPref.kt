/*
 * Binds an Int preference to one SharedPreferences key: reads use getInt with the default as
 * fallback, and writes put the value into the given editor.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class IntPref(
        scope: CoroutineScope,
        key: String,
        default: Int,
        sharedPreferences: SharedPreferences
) : Preference<Int>(scope, key, default, sharedPreferences) {

    override val updated get() = sharedPreferences.getInt(key, default)
    override fun setValue(editor: SharedPreferences.Editor, value: Int) {
        editor.putInt(key, value)
    }
}
