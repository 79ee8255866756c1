/*
 * Binds a plain string preference to its key, giving the default when the key is absent and
 * writing through an editor the caller supplies.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences

import kotlinx.coroutines.CoroutineScope

class StringPref(scope: CoroutineScope, key: String, default: String, sharedPreferences: SharedPreferences) : Preference<String>(scope, key, default, sharedPreferences) {

    override val updated: String
        get() = sharedPreferences
            .getString(key, default)
            ?: default

    override fun setValue(editor: SharedPreferences.Editor, value: String) {
        editor.putString(key, value)
    }

}
