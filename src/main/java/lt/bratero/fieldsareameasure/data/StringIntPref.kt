/*
 * Keeps an integer preference stored as text. Reads parse the stored string and writes store the
 * number's decimal string.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences

import kotlinx.coroutines.CoroutineScope

@Deprecated("legacy usage do not use for new shit")
class StringIntPref(scope: CoroutineScope, key: String, default: Int, sharedPreferences: SharedPreferences) : Preference<Int>(scope, key, default, sharedPreferences) {

    /**
     * A missing key or text that does not parse, such as "abc", gives the default; "42" gives 42.
     */
    override val updated: Int
        get() = sharedPreferences
            .getString(key, null)
            ?.toIntOrNull()
            ?: default

    override fun setValue(editor: SharedPreferences.Editor, value: Int) {
        editor.putString(key, value.toString())
    }

}
