/*
 * Pairs a device string with its enabled flag, keeping both values exactly as given.
 */
package lt.bratero.fieldsareameasure.data

internal class PreferencesManagerGetLastConnectedExternalGPS1 : suspend (String, Boolean) -> Pair<String, Boolean> {
    override suspend fun invoke(device: String, enabled: Boolean): Pair<String, Boolean> {
        return Pair(device, enabled)
    }
}
