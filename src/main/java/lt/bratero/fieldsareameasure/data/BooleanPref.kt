/*
 * Binds a Boolean preference to one SharedPreferences key: reads go straight to getBoolean with
 * the default as fallback, and writes put the value into the editor passed in.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class BooleanPref(
        scope: CoroutineScope,
        key: String,
        default: Boolean,
        sharedPreferences: SharedPreferences
) : Preference<Boolean>(scope, key, default, sharedPreferences) {

    override val updated get() = sharedPreferences.getBoolean(key, default)
    override fun setValue(editor: SharedPreferences.Editor, value: Boolean) {
        editor.putBoolean(key, value)
    }
}
