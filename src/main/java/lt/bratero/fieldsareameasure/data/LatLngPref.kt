/*
 * Stores a nullable LatLng as JSON. It goes through LatLngMiddleMan, which holds only lat and lng,
 * so Gson never serializes or builds LatLng itself.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.data.LatLngPref.LatLngMiddleMan.Companion.toLatLngMiddleMan

class LatLngPref(
        scope: CoroutineScope,
        key: String,
        default: LatLng?,
        sharedPreferences: SharedPreferences,
        val gson: Gson
) : Preference<LatLng?>(scope, key, default, sharedPreferences) {

    override val updated: LatLng? get() = try {
        // A missing key parses to null, and calling toLatLng on that null throws, so the default
        // is returned. Malformed JSON also returns the default.
        gson.fromJson(sharedPreferences.getString(key, ""), LatLngMiddleMan::class.java).toLatLng()
    } catch (ex: Exception) {
        default
    }

    override fun setValue(editor: SharedPreferences.Editor, value: LatLng?) {
        // A null value removes the key instead of writing JSON.
        if (value == null || editor.putString(key, gson.toJson(value.toLatLngMiddleMan())) == null) {
            editor.remove(key)
        }
    }

    class LatLngMiddleMan(val lat: Double, val lng: Double) {
        companion object {

            fun LatLng.toLatLngMiddleMan() = LatLngMiddleMan(latitude, longitude)
        }

        fun toLatLng() = LatLng(lat, lng)
    }
}
