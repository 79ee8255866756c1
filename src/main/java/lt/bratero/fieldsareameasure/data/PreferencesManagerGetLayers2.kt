/*
 * Takes a partly filled LayersVisibilityPrefs builder and sets its distances flag, returning a
 * builder so the next step can extend it.
 */
package lt.bratero.fieldsareameasure.data

internal class PreferencesManagerGetLayers2 : suspend (PreferencesManager.LayersVisibilityPrefs.Builder, Boolean) -> PreferencesManager.LayersVisibilityPrefs.Builder {
    override suspend fun invoke(builder: PreferencesManager.LayersVisibilityPrefs.Builder, distances: Boolean): PreferencesManager.LayersVisibilityPrefs.Builder {
        return builder.setDistances(distances)
    }
}
