/*
 * Holds a snapshot of app, account and content counts and turns it into a flat JSONObject with one
 * key per property. toJSON is declared to throw JSONException because org.json put calls can throw
 * it.
 */
package lt.bratero.fieldsareameasure.stats

import org.json.JSONException
import org.json.JSONObject

data class AppStatsModel(
    val appVersion: Int,
    val appFlavor: String,
    val isLoggedIn: Boolean,
    val subscriptionInfo: String?,
    val subscriptionId: String?,
    val accountId: String?,
    val fieldCount: Int,
    val distanceCount: Int,
    val poiCount: Int,
    val groupCount: Int
) {
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("appVersion", appVersion)
        jsonObject.put("appFlavor", appFlavor)
        jsonObject.put("isLoggedIn", isLoggedIn)
        // With org.json, putting a null value removes the key, so absent subscription or account
        // values are left out rather than written as JSON null.
        jsonObject.put("subscriptionInfo", subscriptionInfo)
        jsonObject.put("subscriptionId", subscriptionId)
        jsonObject.put("accountId", accountId)
        jsonObject.put("fieldCount", fieldCount)
        jsonObject.put("distanceCount", distanceCount)
        jsonObject.put("poiCount", poiCount)
        jsonObject.put("groupCount", groupCount)
        return jsonObject
    }
}
