package lt.aldeto.libraries.basemap.cluster

import lt.aldeto.libraries.basemap.feature.Feature
import unnamed.AspectRatio

/**
 * Represent a cluster manager
 */
interface ClusterManager {

    /**
     * Cluster all features.
     */
    fun cluster()

    /**
     * Clear clusters of the given features.
     */
    fun clearCluster(feature: List<Feature>)

    /**
     * Clear clusters by id
     */
    fun clearClusterIds(feature: List<String>)

    /**
     * Set clusterable features.
     */
    fun setFeatures(
        feature: List<Feature>,
        viewPort: AspectRatio,
        zoom: Float,
    ): List<Feature>
}
