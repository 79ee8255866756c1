package lt.aldeto.libraries.basemap.feature

/**
 * Represents mutable feature ZIndex.
 */
interface FeatureWithZIndex {
    /**
     * Declared var so draw order can change after creation.
     */
    var zIndex: Int
}
