/*
 * Keeps a clustering manager in step with the clusterable map features that are visible in the
 * current viewport, and tracks each clustered item in a cache keyed by feature id. setFeatures
 * splits the incoming features into those that should be clustered at this zoom and those to draw
 * directly. It then compares the cluster set with the cache to update known ids, remove ids that
 * are gone and add new ones. initializeClusterManager must be called first; until then setFeatures
 * returns its input unchanged and clearClusterIds does nothing.
 */
package lt.aldeto.libraries.map.map2

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.FeatureWithBounds
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.basemap.util.MyGeoUtils
import lt.aldeto.libraries.map.google.asLatLng
import lt.aldeto.libraries.map.google.cluster.ClusterManager
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.POIModelInterface
import com.google.maps.android.clustering.ClusterItem as ClusterItemInterface
import kotlin.Pair as LatLongPair

class MapCLusterManager {

    var clusterManager: ClusterManager<ClusterItem>? = null
    /**
     * Holds the item last handed to the manager for each feature id, so later removals and updates
     * can find it.
     */
    val cached: MutableMap<String, ClusterItem> = mutableMapOf()

    fun clearCluster(feature: List<MapModelInterface>) {
    }

    /**
     * Drops the ids from the cache and the manager, and only once a manager is set.
     */
    fun clearClusterIds(feature: List<String>) {
        clusterManager?.let { manager ->
            feature.forEach {
                cached.remove(it)?.let { item -> manager.removeItem(item) }
            }
        }
    }

    fun cluster() {
        clusterManager?.cluster()
    }

    fun initializeClusterManager(clusterManager: ClusterManager<ClusterItem>) {
        this.clusterManager = clusterManager
    }

    /**
     * Syncs the cluster items with the clusterable features inside the viewport and
     * returns the visible features that are not shown as clusters at this zoom.
     */
    fun setFeatures(
        features: List<MapModelInterface>,
        viewPort: LatLongPair,
        zoom: Float
    ): List<MapModelInterface> {
        // With no manager, every feature is returned for direct drawing, including non-clusterable
        // ones and ones outside the viewport.
        if (clusterManager == null) return features
        val toCluster = mutableListOf<MapModelInterface>()
        val nonClusteredFeatures = mutableListOf<MapModelInterface>()
        features.forEach {
            // Features that are not ClusterableFeature go into neither list, so they are dropped
            // from the result.
            if (it is ClusterableFeature && it is POIModelInterface) {
                val result = MyGeoUtils.contains(
                    viewPort,
                    it.position
                )
                if (result && it.shouldDisplayCluster(zoom)) {
                    toCluster.add(it)
                } else if (result) {
                    nonClusteredFeatures.add(it)
                }
            } else if (it is ClusterableFeature && it is FeatureWithBounds) {
                // A rectangle counts as visible if it intersects the viewport, and a point counts
                // if it lies inside it; empty bounds are never visible.
                val result = when (val bounds = it.bounds) {
                    is Boundaries.LatLongBounds -> MyGeoUtils.intersects(
                        viewPort,
                        LatLongPair(bounds.northEast, bounds.southWest)
                    )
                    is Boundaries.Point -> MyGeoUtils.contains(
                        viewPort,
                        bounds.point
                    )
                    Boundaries.Empty -> false
                }
                if (result && it.shouldDisplayCluster(zoom)) {
                    toCluster.add(it)
                } else if (result) {
                    nonClusteredFeatures.add(it)
                }
            }
        }
        val update = mutableListOf<ClusterItem>()
        val insert = mutableListOf<MapModelInterface>()
        val toRemove = mutableListOf<ClusterItem>()
        // If two features share an id, associateBy keeps the last one.
        val toClusterMap = toCluster.associateBy {
            it.idKey
        }
        // Update replaces the cached item with one built from the current feature and
        // coordinates.
        toCluster.forEach {
            if (cached[it.idKey] != null) {
                // The item is rebuilt from the current position so that a moved feature reaches
                // the manager with new coordinates.
                val item = if (it is ClusterableFeature) ClusterItem(it, it.position.asLatLng()) else cached[it.idKey]!!
                cached[it.idKey] = item
                update.add(item)
            } else {
                insert.add(it)
            }
        }
        // A cached id missing from this call's cluster set, for example after scrolling away or
        // zooming past the threshold, is queued for removal. It is not removed inside this loop,
        // because changing the map while iterating it would throw.
        cached.forEach { (t, u) ->
            if (toClusterMap[t] == null) {
                toRemove.add(u)
            }
        }
        update.forEach {
            clusterManager?.updateItem(it)
        }
        toRemove.forEach {
            // Dropping the id from the cache means a later call with the same feature takes the
            // insert path.
            cached.remove(it.feature.idKey)
            clusterManager?.removeItem(it)
        }
        insert.forEach {
            if (it is ClusterableFeature) {
                val item = ClusterItem(it, it.position.asLatLng())
                cached[it.idKey] = item
                clusterManager?.addItem(
                    item
                )
            }
        }
        return nonClusteredFeatures
    }


    /**
     * Equality and hash depend only on the feature's idKey, so a rebuilt item for the same id
     * equals the old one even when its coordinates differ.
     */
    class ClusterItem(val feature: MapModelInterface, val coordinates: LatLng) :
        ClusterItemInterface {
        override val position: LatLng
            get() = coordinates
        override val title: String? = null
        override val snippet: String? = null
        override val zIndex: Float? = 800f
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> {
                other as ClusterItem
                feature.idKey == other.feature.idKey
            }
        }

        override fun hashCode(): Int {
            return feature.idKey.hashCode()
        }
    }
}
