/*
 * Stores a non-null value as a JSON string through Gson, guaranteeing that reads never return
 * null.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

class GsonTypePrefNullSafe<T: Any>(
        scope: CoroutineScope,
        key: String,
        default: T,
        sharedPreferences: SharedPreferences,
        val type: KClass<T>,
        val gson: Gson
) : Preference<T>(scope, key, default, sharedPreferences) {

    override val updated: T get() = try {
        // The !! turns Gson's null for a missing or empty key into an exception, so the catch
        // returns the default instead.
        gson.fromJson(sharedPreferences.getString(key, ""), type.java)!!
    } catch (ex: Exception) {
        default
    }

    override fun setValue(editor: SharedPreferences.Editor, value: T) = editor.putString(key, gson.toJson(value)).run { Unit }
}
