package lt.aldeto.libraries.basemap.feature

import lt.aldeto.libraries.basemap.model.Boundaries

/**
 * Mutable feature with [bounds].
 */
interface FeatureWithBounds {
    /**
     * Current bounds.
     */
    var bounds: Boundaries
}
