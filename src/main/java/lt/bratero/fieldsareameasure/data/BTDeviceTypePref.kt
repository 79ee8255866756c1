/*
 * Persists a BTDeviceType preference in SharedPreferences as its integer type code, converting in
 * both directions.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.core.peripherals.BTDeviceType

class BTDeviceTypePref(
        scope: CoroutineScope,
        key: String,
        default: BTDeviceType,
        sharedPreferences: SharedPreferences
) : Preference<BTDeviceType>(scope, key, default, sharedPreferences) {

    /**
     * When the key is missing, the default's type code is passed to BTDeviceType.parse instead.
     */
    override val updated get() = BTDeviceType.parse(sharedPreferences.getInt(key, default.type))

    override fun setValue(editor: SharedPreferences.Editor, value: BTDeviceType) {
        editor.putInt(key, value.type)
    }
}
