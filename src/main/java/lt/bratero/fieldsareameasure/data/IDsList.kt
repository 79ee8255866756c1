/*
 * Persists a collection of Long ids as a SharedPreferences string set and exposes it as a map in
 * which each id maps to itself.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class IDsList(
        scope: CoroutineScope,
        key: String,
        default: Map<Long, Long>,
        sharedPreferences: SharedPreferences
) : Preference<Map<Long, Long>>(scope, key, default, sharedPreferences) {

    /**
     * Entries that do not parse as Long are skipped, and a missing key gives an empty map.
     */
    override val updated: Map<Long, Long> get() =
            HashMap<Long, Long>().also { map ->
                sharedPreferences.getStringSet(key, emptySet()).orEmpty().forEach { item ->
                    item?.toLongOrNull()?.let { data ->
                        map[data] = data
                    }
                }
            }

    /**
     * Only map values are stored, and on read each one becomes both key and value, so {1=5} reads
     * back as {5=5}.
     */
    override fun setValue(editor: SharedPreferences.Editor, value: Map<Long, Long>) =
            editor.putStringSet(key, value.map { it.value.toString() }.toSet()).run { Unit }
}
