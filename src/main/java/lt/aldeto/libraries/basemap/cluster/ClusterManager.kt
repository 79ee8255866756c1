package lt.aldeto.libraries.basemap.cluster

import lt.aldeto.libraries.basemap.feature.Feature
import com.aldeto.geocommons.LatLong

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
        viewPort: Pair<LatLong, LatLong>,
        zoom: Float,
    ): List<Feature>?
}
