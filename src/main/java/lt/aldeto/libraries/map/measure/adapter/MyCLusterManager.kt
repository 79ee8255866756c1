/*
 * Keeps a ClusterManager's items in step with the visible clusterable features and hands back the
 * rest for ordinary drawing. Each setFeatures call filters by viewport and zoom, compares the
 * result with the idKey-keyed cache of items the manager holds, and then updates, removes and adds
 * items. It does not call cluster(), which is what recomputes the clusters. Nothing is managed
 * until initializeClusterManager supplies a manager.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.FeatureWithBounds
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.basemap.util.MyGeoUtils
import lt.aldeto.libraries.map.google.asLatLng
import com.google.maps.android.clustering.ClusterManager
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.POIModelInterface

class MyCLusterManager {

    /**
     * Mirrors the items currently added to the manager, keyed by feature idKey.
     */
    val cached: MutableMap<String, ClusterItem> = LinkedHashMap()
    var clusterManager: ClusterManager<ClusterItem>? = null

    fun initializeClusterManager(clusterManager: ClusterManager<ClusterItem>) {
        this.clusterManager = clusterManager

    }

    /**
     * With no manager set, the input list is returned unchanged. Otherwise only in-viewport
     * ClusterableFeatures that are POIs or have bounds are kept. Those whose
     * shouldDisplayCluster(zoom) is true go to the manager, and the others are returned. Features
     * outside the viewport, or of other kinds, end up in neither list.
     */
    fun setFeatures(features: List<MapModelInterface>, viewPort: Pair<LatLong, LatLong>, zoom: Float): List<MapModelInterface>? {
        if (clusterManager == null) return features
        val clusterableFeatures = ArrayList<MapModelInterface>()
        val normalFeatures = ArrayList<MapModelInterface>()

        for (feature in features) {
            if (feature is ClusterableFeature && feature is POIModelInterface) {
                val inViewPort = with(MyGeoUtils) { viewPort.contains(feature.position) }
                if (inViewPort && feature.shouldDisplayCluster(zoom)) {
                    clusterableFeatures.add(feature)
                } else if (inViewPort) {
                    normalFeatures.add(feature)
                }
            } else if (feature is ClusterableFeature && feature is FeatureWithBounds) {
                val bounds = feature.bounds
                // Area features count as visible when their box intersects the viewport, point
                // bounds when the point lies inside it, and empty bounds never do.
                val inViewPort = when (bounds) {
                    is Boundaries.LatLongBounds -> with(MyGeoUtils) { viewPort.intersects(Pair(bounds.northEast, bounds.southWest)) }
                    is Boundaries.Point -> with(MyGeoUtils) { viewPort.contains(bounds.point) }
                    Boundaries.Empty -> false
                }
                if (inViewPort && (feature as ClusterableFeature).shouldDisplayCluster(zoom)) {
                    clusterableFeatures.add(feature)
                } else if (inViewPort) {
                    normalFeatures.add(feature)
                }
            }
        }


        val clustersToUpdate = ArrayList<ClusterItem>()
        val clustersToAdd = ArrayList<MapModelInterface>()
        val clustersToDelete = ArrayList<ClusterItem>()
        val toRemoveMap = LinkedHashMap<String , MapModelInterface>()
        // Example: the cache holds A and B, and the clusterable set is A and C. A is rebuilt and
        // updated, and C is queued for adding. B is deleted below because it is absent from
        // toRemoveMap.
        for(feature in clusterableFeatures){
            val feat = cached.get(feature.idKey)
            if(feat != null) {
                if (feature is ClusterableFeature) {
                    // A new item is built so the manager gets the feature's current position, and
                    // its matching idKey lets updateItem replace the old item.
                    val updated = ClusterItem(feature, feature.position.asLatLng())
                    cached[feature.idKey] = updated
                    clustersToUpdate.add(updated)
                } else clustersToUpdate.add(feat)
            }
            else clustersToAdd.add(feature)
            toRemoveMap[feature.idKey]  = feature
        }
        // Deletions are collected first and applied later, because removing from cached inside its
        // own forEach would throw a concurrent modification error.
        cached.forEach {  (key, value) ->
            if(toRemoveMap[key] == null){
                clustersToDelete.add(value)
            }
        }
        clustersToUpdate.forEach { clusterManager?.updateItem(it) }
        clustersToDelete.forEach { cached.remove(it.feature.idKey); clusterManager?.removeItem(it) }
        clustersToAdd.forEach { if(it is ClusterableFeature){
            val clusterItem = ClusterItem(it, it.position.asLatLng())
            cached[it.idKey] = clusterItem
            clusterManager?.addItem(clusterItem)
        } }
        return normalFeatures
    }

    fun cluster(){
        clusterManager?.cluster()
    }

    /**
     * Drops the ids from the cache and the manager, and only once a manager is set.
     */
    fun clearClusterIds(feature: List<String>) {
        if (clusterManager != null) for (f in feature) {
            cached.remove(f)?.let { clusterManager?.removeItem(it) }
        }
    }

    fun clearCluster(feature: List<MapModelInterface>) {
    }

    class ClusterItem(
        val feature: MapModelInterface,
        val coordinates: LatLng,
    ) : com.google.maps.android.clustering.ClusterItem {

        override fun getPosition(): LatLng {
            return coordinates
        }

        override fun getTitle(): String? {
            return null
        }

        override fun getSnippet(): String? {
            return null
        }

        /**
         * Equality and hash use only idKey, so items for the same feature match whatever their
         * coordinates.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClusterItem) return false
            return feature.idKey == other.feature.idKey
        }

        override fun hashCode(): Int {
            return feature.idKey.hashCode()
        }


        override fun getZIndex(): Float {
            return 800.0f
        }
    }
}
