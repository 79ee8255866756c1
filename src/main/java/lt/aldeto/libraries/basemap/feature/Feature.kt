package lt.aldeto.libraries.basemap.feature

/**
 * Represents map feature
 */
interface Feature {
    /**
     * Unique id of the feature.
     */
    val id: String

    /**
     * Summary of the feature.
     */
    val summary: String
}
