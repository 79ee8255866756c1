/*
 * Adds the pois flag to the incoming LayersVisibilityPrefs builder and returns the resulting
 * builder, the input type GetLayers4 accepts.
 */
package lt.bratero.fieldsareameasure.data

internal class PreferencesManagerGetLayers3 : suspend (PreferencesManager.LayersVisibilityPrefs.Builder, Boolean) -> PreferencesManager.LayersVisibilityPrefs.Builder {
    override suspend fun invoke(builder: PreferencesManager.LayersVisibilityPrefs.Builder, pois: Boolean): PreferencesManager.LayersVisibilityPrefs.Builder {
        return builder.setPois(pois)
    }
}
