/*
 * Reconciles the adapter's map measures with a new list of models. Incoming models are keyed by
 * idKey and sorted into new, changed and vanished sets. Vanished measures are destroyed first. New
 * and changed measures are then created or updated in chunks on the main thread, and a final pass
 * runs loadMeasure over every measure left in mMapMeasures. The projection, visible region and
 * zoom are read once and shared by every chunk. The new list is stored in mMeasureModels for the
 * next diff, and cluster icons are rebuilt for every touched model.
 */
package lt.aldeto.libraries.map.measure.adapter

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface

/**
 * Suspends until destruction and all loading chunks finish, but the cluster icon rebuild at the
 * end is launched and not awaited, so it may still be running when this returns.
 */
internal suspend fun CoroutineScope.setMeasuresBlock(
    adapter: MapMeasuresAdapter,
    measureModels: MutableList<out MapModelInterface>,
) {
    // Models whose idKey has no measure yet in adapter.mMapMeasures; these go to
    // updateOrCreateMeasure with the true flag.
    val fieldsToLoad: MutableMap<Any, MapModelInterface> = mutableMapOf()

    val allMeasureModels: MutableMap<Any, MapModelInterface> = mutableMapOf()
    val measuresToDestroy: MutableMap<Any, MapModelInterface> = mutableMapOf()

    // Only changed models whose existing measure is selected; the same map is handed to every
    // updateOrCreateMeasure and loadMeasure call.
    val measuresToUpdate: MutableMap<Any, MapModelInterface> = mutableMapOf()
    val allChangedMeasures: MutableMap<Any, MapModelInterface> = mutableMapOf()
    measureModels.forEach { measureModel ->
        val measure = adapter.mMapMeasures[measureModel.idKey]
        if (measure == null) {
            fieldsToLoad[measureModel.idKey] = measureModel
        } else if (measure.mMapModel.summaryKey != measureModel.summaryKey) {
            if (measure.isMeasureSelected) {
                measuresToUpdate[measureModel.idKey] = measureModel
            }
            allChangedMeasures[measureModel.idKey] = measureModel
        }

        // If measureModels holds duplicate idKeys, the later model replaces the earlier one in
        // each of these maps.
        allMeasureModels[measureModel.idKey] = measureModel
    }

    // Removal is judged against the previous list, so on the first call, when mMeasureModels is
    // null, nothing is destroyed.
    adapter.mMeasureModels?.forEach { measureModel ->
        if (!allMeasureModels.containsKey(measureModel.idKey)) {
            measuresToDestroy[measureModel.idKey] = measureModel
        }
    }

    // Awaited before loading so destroyed measures are already gone from mMapMeasures when the
    // final loadMeasure pass walks it.
    async(Dispatchers.Main) {
        measuresToDestroy.forEach { (_, measureModel) ->
            adapter.mMapMeasures[measureModel.idKey]?.onDestroy()
            adapter.mMapMeasures.remove(measureModel.idKey)
        }
    }.await()

    // When mMap is null, no measure is created, updated or loaded, yet mMeasureModels is still
    // replaced below.
    adapter.mMap?.let { map ->
        val projection = async(Dispatchers.Main) {
            // Captured once, so all chunks use the same viewport even if the camera moves during
            // the pauses between them.
            map.projection
        }.await()
        val visibleRegion = async(Dispatchers.Main) {
            projection.visibleRegion
        }.await()

        val currentZoom = async(Dispatchers.Main) {
            map.cameraPosition.zoom
        }.await()

        // Entries are processed in chunks of loadChunkSize.
        var i = 0
        var chunkSize = adapter.loadChunkSize
        var toLoadChunk: MutableList<MutableMap.MutableEntry<Any, MapModelInterface>> = mutableListOf()
        fieldsToLoad.entries.toMutableList().forEach { entry ->
            i++
            toLoadChunk.add(entry)

            // With 25 entries and a chunk size of 10, chunks run at i = 10 and i = 20, and the
            // last 5 run after the loop; loadChunkSize must be positive, since a zero modulus
            // throws.
            if (i % chunkSize == 0) {
                val currentChunk: List<MutableMap.MutableEntry<Any, MapModelInterface>> = toLoadChunk.toList()
                async(Dispatchers.Main) {
                    currentChunk.forEach { updateOrCreateMeasure(adapter, it, true, projection, visibleRegion, currentZoom, measuresToUpdate) }
                }.await()
                // The delay suspends off the main thread, freeing it between chunks.
                delay(adapter.loadPauseBetweenChunks)
                toLoadChunk.clear()
            }
        }

        if (toLoadChunk.size > 0) {
            val currentChunk = toLoadChunk.toList()
            async(Dispatchers.Main) {
                currentChunk.forEach { updateOrCreateMeasure(adapter, it, true, projection, visibleRegion, currentZoom, measuresToUpdate) }
            }.await()
            delay(adapter.loadPauseBetweenChunks)
        }

        i = 0
        chunkSize = adapter.loadChunkSize
        toLoadChunk = mutableListOf()
        // Changed models go through the same chunking, but with the false flag.
        allChangedMeasures.entries.toMutableList().forEach { entry ->
            i++
            toLoadChunk.add(entry)

            if (i % chunkSize == 0) {
                val currentChunk: List<MutableMap.MutableEntry<Any, MapModelInterface>> = toLoadChunk.toList()
                async(Dispatchers.Main) {
                    currentChunk.forEach { updateOrCreateMeasure(adapter, it, false, projection, visibleRegion, currentZoom, measuresToUpdate) }
                }.await()
                delay(adapter.loadPauseBetweenChunks)
                toLoadChunk.clear()
            }
        }

        if (toLoadChunk.size > 0) {
            val currentChunk = toLoadChunk.toList()
            async(Dispatchers.Main) {
                currentChunk.forEach { updateOrCreateMeasure(adapter, it, false, projection, visibleRegion, currentZoom, measuresToUpdate) }
            }.await()
            delay(adapter.loadPauseBetweenChunks)
        }

        i = 0
        chunkSize = adapter.loadChunkSize
        val measuresChunk: MutableList<MutableMap.MutableEntry<Any, MapMeasure<BaseMeasure>>> = mutableListOf()
        // Iterates a copied snapshot of the entries, and unlike the two loops above, this pass has
        // no pause between chunks.
        adapter.mMapMeasures.entries.toMutableList().forEach { entry ->
            i++
            measuresChunk.add(entry)

            if (i % chunkSize == 0) {
                val currentChunk = measuresChunk.toList()
                async(Dispatchers.Main) {
                    currentChunk.forEach { loadMeasure(adapter, it.value, true, visibleRegion, measuresToUpdate) }
                }.await()
                measuresChunk.clear()
            }
        }

        if (measuresChunk.size > 0) {
            val currentChunk = measuresChunk.toList()
            async(Dispatchers.Main) {
                currentChunk.forEach { loadMeasure(adapter, it.value, true, visibleRegion, measuresToUpdate) }
            }.await()
        }

        Log.e("MAP_LIB", "DONE LOADING")
    }

    // Stored only after loading, so the next call diffs against this list.
    adapter.mMeasureModels = measureModels

    // Runs in adapter.scope rather than this scope, so it is not tied to this call's completion or
    // cancellation.
    adapter.scope.launch(Dispatchers.Main) {
        measuresToDestroy.forEach { adapter.recreateClusterIcon(it.value) }
        allChangedMeasures.forEach { adapter.recreateClusterIcon(it.value) }
        fieldsToLoad.forEach { adapter.recreateClusterIcon(it.value) }
    }
}
