/*
 * Binds a string-set value to its preference key: it reads the stored set, or the default when the
 * key is absent, and writes the set through an editor the caller supplies.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences

import kotlinx.coroutines.CoroutineScope

class SetPref(scope: CoroutineScope, key: String, default: Set<String>, sharedPreferences: SharedPreferences) : Preference<Set<String>>(scope, key, default, sharedPreferences) {

    override val updated: Set<String>
        get() = sharedPreferences.getStringSet(key, default)?: default

    override fun setValue(editor: SharedPreferences.Editor, value: Set<String>) {
        editor.putStringSet(key, value)
    }
}
