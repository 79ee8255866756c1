/*
 * Keeps a cache directory of map thumbnails in step with the stored field, distance and point
 * measures. On construction it starts two coroutines on one handler-backed dispatcher. The first
 * reads one snapshot of all measures and deletes cache files whose names match no hashed cache
 * key. The second combines change flows of the three Realm result sets and, on each emission,
 * renders a thumbnail for every content layer whose file is absent. buildList turns a change into
 * content layers, and the buildTarget overloads map each measure type to its layer.
 */
package lt.bratero.fieldsareameasure.core.observers

import android.content.Context
import android.util.Log
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.toChangesetFlow
import io.realm.rx.CollectionChange
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.db.MapMeasuresProvider
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator
import lt.bratero.fieldsareameasure.utils.thumbster.content.ContentLayer
import lt.bratero.fieldsareameasure.utils.thumbster.content.DistanceContentLayer
import lt.bratero.fieldsareameasure.utils.thumbster.content.FieldContentLayer
import lt.bratero.fieldsareameasure.utils.thumbster.content.PointContentLayer

class DatabaseMeasuresThumbGenerationObserver(
    val context: Context,
    val generator: ThumbMapGenerator,
    rlDbProviderLive: RlDbProviderLive
) {
    /**
     * Both coroutines, and the Realm access inside them, run on the thread this dispatcher is
     * named after.
     */
    var handler: MapMeasuresProvider.HandlerThreadDispatcher = MapMeasuresProvider.HandlerThreadDispatcher(
        "thumbObserver",
    )
    /**
     * With a SupervisorJob, a failure in one launched coroutine does not cancel the other.
     */
    val scope = CoroutineScope(SupervisorJob() + handler)

    init {
        // Remove cached thumbnails that no longer belong to any stored measure
        scope.launch {
            // Keys are hashed cache keys, so a cache file name can be looked up directly.
            val thumbnails = linkedMapOf<String, MeasurementModelInterface>()
            // Only the first emission is taken, so this cleanup runs once per construction.
            rlDbProviderLive.getAllMeasures().first().forEach {
                thumbnails[ContentLayer.getSHA256HashedFileName(it.thumbCacheKey)] = it
            }

            // listFiles returns null when the directory is missing or unreadable, and then nothing
            // is deleted.
            val files = generator.cacheDir.listFiles()
            files?.forEach {
                if (thumbnails[it.name] == null) {
                    it.delete()
                    Log.i("AppThumbObserver", "Deleted file ${it.name}")
                }
            }
        }

        // Generate missing thumbnails whenever measures are added or changed
        scope.launch {
            val db = rlDbProviderLive.database.realmInstance

            val fieldDef = db.where(RlFieldModel::class.java).findAll().toChangesetFlow()
            val distanceDef = db.where(RlDistanceModel::class.java).findAll().toChangesetFlow()
            val pointDef = db.where(RlPoiModel::class.java).findAll().toChangesetFlow()

            // combine emits only after all three flows have emitted once, then again on any
            // change, rebuilding layers from each flow's latest change, so the unchanged types'
            // last changes are reused.
            combine(fieldDef, distanceDef, pointDef) { change1, change2, poi ->
                buildList(db!!, change1) + buildList(db!!, change2) + buildList(db!!, poi)
            }.onEach {

                it.forEach { contentLayer ->
                    if (!File(generator.cacheDir, contentLayer.getThumbCacheFileName()).exists()){
                        generator.generate(contentLayer)
                    }
                }
            }.collect()
        }
    }

    private fun <T> buildList(
        db: Realm,
        change: CollectionChange<RealmResults<T>>
    ) : List<ContentLayer> where T : RealmModel, T : MeasurementModelInterface {
        val list = mutableListOf<ContentLayer>()
        val changeSet = change.changeset
        // A null changeset is handled by converting the whole collection, copied out of Realm in
        // one call.
        if (changeSet == null) {
            list.addAll(
                with(MyGeoUtils) { db.copyFromRealm(change.collection).transformNullSkipped {
                    buildTarget(context, it!!)
                } }
            )
        } else {
            val modved = mutableListOf<ContentLayer>()
            // Each range is a start index plus a length, and subList excludes its end, so start 2
            // with length 3 covers indexes 2 to 4.
            for (range in changeSet.changeRanges) {
                modved.addAll(
                    with(MyGeoUtils) {
                        change.collection.subList(
                            range.startIndex,
                            range.startIndex + range.length
                        )
                    .transformNullSkipped {
                        // Each element is copied out of Realm before its layer is built.
                        buildTarget(context, db.copyFromRealm(it))
                    } }
                )
            }
            // Insertions are handled like modifications, while deletion ranges are not read at
            // all.
            for (range in changeSet.insertionRanges) {
                modved.addAll(
                    with(MyGeoUtils) {
                        change.collection.subList(
                            range.startIndex,
                            range.startIndex + range.length
                        )
                    .transformNullSkipped {
                        buildTarget(context, db.copyFromRealm(it))
                    } }
                )
            }
            list.addAll(modved)
        }
        return list
    }


    /**
     * Dispatches on the runtime type, and any other measure type yields null.
     */
    private fun buildTarget(context: Context, measure: MeasurementModelInterface): ContentLayer? {
        return when (measure) {
            is RlFieldModel -> buildTarget(measure)
            is RlDistanceModel -> buildTarget(measure)
            is RlPoiModel -> buildTarget(context, measure)
            else -> null
        }
    }

    private fun buildTarget(field: RlFieldModel): FieldContentLayer? {
        val colorModel = ColorModel.initializeColorModel(field.color)
        val polys = field.getPolygonGeometryCoordinates()
        // The first ring is the outline and any later rings become holes, so three rings give
        // outline 0 and holes 1 and 2. No layer is built when there are no rings or the outline is
        // empty.
        if (polys.isNotEmpty() && polys[0].isNotEmpty()) {
            val outer = polys[0].toMutableList()
            val inner = if (polys.size > 1) {
                MyGeoUtils.transform(polys.subList(1, polys.size)) { it.toMutableList() }.toMutableList()
            } else {
                mutableListOf()
            }
            return FieldContentLayer(outer, inner, colorModel.fill, colorModel.stroke, field.thumbCacheKey)
        }
        return null
    }

    private fun buildTarget(field: RlDistanceModel): DistanceContentLayer? {
        val colorModel = ColorModel.initializeColorModel(field.color)

        val list = field.coordinateList.toMutableList()
        // A distance without coordinates yields no layer.
        if (list.isEmpty()) {
            return null
        }
        return DistanceContentLayer(list, colorModel.stroke, field.thumbCacheKey)
    }

    /**
     * Unlike the other overloads, this one always returns a layer and needs the context.
     */
    private fun buildTarget(context: Context, field: RlPoiModel): PointContentLayer {
        val colorModel = ColorModel.initializeColorModel(field.color)

        return PointContentLayer(context, field.latLng, colorModel.stroke, field.thumbCacheKey)
    }
}
