/*
 * Connects the map library's ClusterManager interface to the Google Maps utility clustering
 * manager, and keeps a cache from feature id to ClusterItem matched to the items that manager
 * holds. setFeatures splits clusterable point and bounded features into cluster candidates and
 * leftovers by viewport and zoom. It then compares the candidates against the cache to update,
 * remove or add items, and returns the leftovers for the caller to draw one by one. When
 * singletonPassThrough is set, one-item clusters of point features are taken back out as
 * leftovers. initializeClusterManager must run first; until then setFeatures returns its input
 * unchanged and the clear methods do nothing.
 */
package lt.aldeto.libraries.map.google

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.basemap.cluster.ClusterManager
import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.FeatureWithBounds
import lt.aldeto.libraries.basemap.feature.PointFeature
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.basemap.util.MyGeoUtils
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.measure.models.POIModelInterface

class GMSCLusterManager(val adapter: GMSMapAdapter) : ClusterManager {

    /**
     * Each value is the item currently added to clusterManager for that id; every add or remove in
     * this class changes both together so they stay paired.
     */
    val cached: MutableMap<String /* feature id */, ClusterItem> = mutableMapOf()
    var clusterManager: com.google.maps.android.clustering.ClusterManager<ClusterItem>? = null

    /**
     * When true, POIModelInterface features become candidates at any zoom, and one-item clusters
     * are returned as leftovers at the end of setFeatures.
     */
    var singletonPassThrough: Boolean = false

    /**
     * Reads the clusters for zoom while the algorithm is locked and collects the one-item clusters
     * whose item is a clusterable point feature. It unlocks before removing those items from the
     * cache and manager and appending their features to leftOvers.
     */
    private fun pullSingletonPoisIntoLeftovers(zoom: Float, leftOvers: MutableList<Feature>) {
        clusterManager?.let { clusterManager ->
            val algorithm = clusterManager.algorithm
            val popSingleton = mutableListOf<ClusterItem>()

            algorithm.lock()
            try {
                algorithm.getClusters(zoom)
                    .filter { it.size == 1 }
                    .forEach {
                        val pois = it.items

                        val possibleItem = pois.firstOrNull()
                        if (possibleItem?.feature is PointFeature && possibleItem.feature is ClusterableFeature) {
                            popSingleton.add(possibleItem)
                        }
                    }
            } finally {
                algorithm.unlock()
            }

            for (item in popSingleton) {
                cached.remove(item.feature.id)
                clusterManager.removeItem(item)

                leftOvers.add(item.feature)
            }
        }
    }

    /**
     * Features that are neither clusterable points nor clusterable bounded features, or that lie
     * outside the viewport, are put in neither list, so they drop out of the result. For example,
     * a point inside the viewport whose shouldDisplayCluster(zoom) is false, and which is not a
     * passthrough POI, is returned as a leftover.
     */
    override fun setFeatures(
        features: List<Feature>,
        viewPort: Pair<LatLong, LatLong>,
        zoom: Float
    ): List<Feature>? {

        if (clusterManager == null) {
            return features
        }

        val newCandidates: MutableList<Feature> = mutableListOf()
        val leftOvers: MutableList<Feature> = mutableListOf()

        for (feature in features) {
            if (feature is ClusterableFeature && feature is PointFeature) {
                val contains = with(MyGeoUtils) { viewPort.contains(feature.position) }
                if (contains && isClusterCandidate(
                        feature,
                        zoom,
                        singletonPassThrough = singletonPassThrough
                    )
                ) {
                    newCandidates.add(feature)
                } else if (contains) {
                    leftOvers.add(feature)
                }
                continue
            }

            if (feature is ClusterableFeature && feature is FeatureWithBounds) {
                val bounds = feature.bounds

                val contained = when (bounds) {
                    is Boundaries.Point -> with(MyGeoUtils) { viewPort.contains(bounds.point) }
                    is Boundaries.LatLongBounds -> with(MyGeoUtils) { viewPort.intersects(Pair(bounds.northEast, bounds.southWest)) }
                    // An empty bounds never counts as visible, so such a feature is dropped.
                    Boundaries.Empty -> false
                }

                if (contained && feature.shouldDisplayCluster(zoom)) {
                    newCandidates.add(feature)
                } else if (contained) {
                    leftOvers.add(feature)
                }
                continue
            }
        }

        val updateCached: MutableList<ClusterItem> = mutableListOf()
        val addToCache: MutableList<Feature> = mutableListOf()
        val removeFromCache: MutableList<ClusterItem> = mutableListOf()

        val featureMap: MutableMap<String, Feature> = mutableMapOf()

        for (newCandidate in newCandidates) {
            val possibleExisting = cached[newCandidate.id]
            // An unchanged feature keeps its item and is only updated. A changed feature with the
            // same id has its old item removed first, so the new item replaces it rather than
            // sitting beside it.
            if (possibleExisting != null && possibleExisting.feature == newCandidate) {
                updateCached.add(possibleExisting)
            } else {
                if (possibleExisting != null) {
                    cached.remove(newCandidate.id)
                    clusterManager?.removeItem(possibleExisting)
                }
                addToCache.add(newCandidate)
            }

            featureMap[newCandidate.id] = newCandidate
        }

        // Any cached id missing from this call's candidates is removed, including features that
        // left the viewport or no longer cluster at this zoom.
        cached.forEach { entry ->
            if (featureMap[entry.key] == null) {
                removeFromCache.add(entry.value)
            }
        }

        // update existing items first
        updateCached.forEach {
            clusterManager?.updateItem(it)
        }

        // then remove items no longer present
        removeFromCache.forEach {
            cached.remove(it.feature.id)
            clusterManager?.removeItem(it)
        }


        for (new in addToCache) {
            // Candidates are all ClusterableFeature, so the check gives access to position;
            // bounded features are also placed at that single position.
            if (new is ClusterableFeature) {
                val item = ClusterItem(new, new.position.asLatLng())
                cached[new.id] = item
                clusterManager?.addItem(item)
            }
        }

        // Runs after the adds so the clusters read include the new items. setFeatures itself never
        // calls cluster().
        if (singletonPassThrough) {
            pullSingletonPoisIntoLeftovers(zoom, leftOvers)
        }

        return leftOvers
    }

    /**
     * Re-clusters after emptying so markers already drawn are dropped as well.
     */
    fun clearAll() {
        cached.clear()
        clusterManager?.clearItems()
        clusterManager?.cluster()
    }

    /**
     * Ids that are not cached are ignored, and repeated ids change nothing.
     */
    override fun clearClusterIds(feature: List<String>) {
        if (clusterManager == null) {
            return
        }

        val cachedToDelete = cached.filterKeys { it in feature.toSet() }.values.toList()

        cachedToDelete.forEach { cached.remove(it.feature.id) }

        clusterManager?.removeItems(cachedToDelete)
        clusterManager?.cluster()
    }

    /**
     * Works the same as clearClusterIds but matches the given features by their id.
     */
    override fun clearCluster(feature: List<Feature>) {

        if (clusterManager == null) {
            return
        }


        // collect cached items for the given feature ids
        val featureIds = feature.map { it.id }.toSet()
        val cachedToDelete = cached
            .filterKeys { it in featureIds }.values.toList()

        // remove from cached structure
        cachedToDelete.forEach {
            cached.remove(it.feature.id)
        }
        // and remove from cluster manager
        clusterManager?.removeItems(cachedToDelete)
        clusterManager?.cluster()

    }
    override fun cluster() {
        clusterManager?.cluster()
    }

    /**
     * Must be called before the other methods do anything. A minimum cluster size of 1 is set only
     * when the renderer is a DefaultClusterRenderer.
     */
    fun initializeClusterManager(clusterManager: com.google.maps.android.clustering.ClusterManager<ClusterItem>) {
        this.clusterManager = clusterManager
        val renderer = clusterManager.renderer
        if (renderer is DefaultClusterRenderer<*>) {
            renderer.setMinClusterSize(MIN_CLUSTER_SIZE)
        }
    }

    /**
     * Equality is by feature id only, so a set or list removal finds an item even when the stored
     * feature differs in other fields.
     */
    class ClusterItem(val feature: Feature, val coordinates: LatLng) :
        com.google.maps.android.clustering.ClusterItem {

        override fun getPosition(): LatLng {
            return coordinates
        }

        override fun getSnippet(): String? {
            return null
        }

        override fun getTitle(): String? {
            return null
        }

        override fun getZIndex(): Float {
            // Every item gets the same fixed z-index.
            return 800f
        }

        override fun hashCode(): Int {
            return this.feature.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ClusterItem

            if (feature.id != other.feature.id) return false

            return true
        }
    }

    companion object {
        const val MIN_CLUSTER_SIZE = 1
    }
}

/**
 * A POI under passthrough is always a candidate, whatever the zoom; any other feature decides for
 * itself through shouldDisplayCluster.
 */
fun isClusterCandidate(
    feature: ClusterableFeature,
    zoom: Float,
    singletonPassThrough: Boolean
): Boolean {
    return feature.let {
        // POIs are candidates for cluster
        if (singletonPassThrough && it is POIModelInterface) return@let true

        it.shouldDisplayCluster(zoom)
    }
}
