/*
 * Sets the cluster flag on the given LayersVisibilityPrefs builder; the returned builder matches
 * the input GetLayers5 needs to finish.
 */
package lt.bratero.fieldsareameasure.data

internal class PreferencesManagerGetLayers4 : suspend (PreferencesManager.LayersVisibilityPrefs.Builder, Boolean) -> PreferencesManager.LayersVisibilityPrefs.Builder {
    override suspend fun invoke(builder: PreferencesManager.LayersVisibilityPrefs.Builder, cluster: Boolean): PreferencesManager.LayersVisibilityPrefs.Builder {
        return builder.setCluster(cluster)
    }
}
