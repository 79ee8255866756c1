/*
 * Stores a value of any type T as a JSON string, serialized and parsed with Gson against the given
 * class.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

class GsonTypePref<T : Any?>(
        scope: CoroutineScope,
        key: String,
        default: T,
        sharedPreferences: SharedPreferences,
        val type: KClass<T & Any>,
        val gson: Gson
) : Preference<T>(scope, key, default, sharedPreferences) {

    /**
     * A missing key yields an empty string, which Gson parses to null, and that null is returned.
     * Only a parse exception returns the default.
     */
    override val updated: T get() = try {
        gson.fromJson(sharedPreferences.getString(key, ""), type.java)
    } catch (ex: Exception) {
        default
    }

    override fun setValue(editor: SharedPreferences.Editor, value: T) {
        // A null value removes the key, so the next read takes the empty-string path.
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, gson.toJson(value))
        }
    }
}
