/*
 * Last step of the chain: sets the noGroup flag on the builder and calls build, turning the
 * accumulated flags into LayersVisibilityPrefs.
 */
package lt.bratero.fieldsareameasure.data

internal class PreferencesManagerGetLayers5 : suspend (PreferencesManager.LayersVisibilityPrefs.Builder, Boolean) -> PreferencesManager.LayersVisibilityPrefs {
    override suspend fun invoke(builder: PreferencesManager.LayersVisibilityPrefs.Builder, noGroup: Boolean): PreferencesManager.LayersVisibilityPrefs {
        return builder.setNoGroup(noGroup).build()
    }
}
