/*
 * Starts a LayersVisibilityPrefs builder holding the map type and fields flag; GetLayers2 to 4
 * take a builder and GetLayers5 builds.
 */
package lt.bratero.fieldsareameasure.data

internal class PreferencesManagerGetLayers1 : suspend (Int, Boolean) -> PreferencesManager.LayersVisibilityPrefs.Builder {
    override suspend fun invoke(mapType: Int, fields: Boolean): PreferencesManager.LayersVisibilityPrefs.Builder {
        return PreferencesManager.LayersVisibilityPrefs.Builder().setMapType(mapType).setFields(fields)
    }
}
