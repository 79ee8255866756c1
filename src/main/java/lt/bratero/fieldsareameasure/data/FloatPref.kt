/*
 * Binds a Float preference to one SharedPreferences key: reads use getFloat with the default as
 * fallback, and writes put the value into the given editor.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class FloatPref(
        scope: CoroutineScope,
        key: String,
        default: Float,
        sharedPreferences: SharedPreferences
) : Preference<Float>(scope, key, default, sharedPreferences) {

    override val updated get() = sharedPreferences.getFloat(key, default)
    override fun setValue(editor: SharedPreferences.Editor, value: Float) {
        editor.putFloat(key, value)
    }
}
