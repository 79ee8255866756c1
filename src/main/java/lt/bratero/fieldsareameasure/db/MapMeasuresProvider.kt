/*
 * Turns live Realm query results for fields, distances and points of interest into map model
 * lists, then merges them with user preferences into one filtered list for the map. Each per-type
 * flow takes a flow of Realm instances and turns a findAll() query into a change flow. It maps
 * each change set, and flatMapLatest drops an unfinished mapping when newer results arrive. flowOn
 * runs the upstream work on one HandlerThread dispatcher, so each Realm, its queries and its
 * change listeners stay on that single looper thread. The combined flow re-emits whenever any
 * source or preference changes.
 */
package lt.bratero.fieldsareameasure.db

import android.os.Handler
import android.os.HandlerThread
import io.realm.Realm
import io.realm.kotlin.toFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import kotlin.coroutines.CoroutineContext

/*
    Provides measure model changes as Flow of list of measureinterface changes
 */
class MapMeasuresProvider(
    val rlDbProvider: RlDbProviderLive,
    val mBitmapProvider: PoiMapModel.BitmapProvider,
    val mPreferencesManager: PreferencesManager
) {

    /**
     * All three per-type flows use this dispatcher, so every Realm they open and query is used
     * only on its one thread; Realm instances are tied to the thread that opened them.
     */
    val mapModelFlowDispatcher: HandlerThreadDispatcher =
        HandlerThreadDispatcher("mapModelFlowDispatcher")

    /**
     * The flow{} passed in is cold, so the Realm is obtained on the provider's dispatcher
     * thread. flowOn moves the query and its change listener there too.
     */
    fun getFieldsFlow(realmInstance : Flow<Realm>): Flow<List<FieldMapModel>> =
        realmInstance.flatMapMerge { realm ->
            realm.where(RlFieldModel::class.java).findAll().toFlow().transform { results ->
                emit(Pair<Realm, List<RlFieldModel>>(realm, results))
            }.flatMapLatest(FieldsFlowLambda(this@MapMeasuresProvider))
        }.flowOn(mapModelFlowDispatcher)

    /**
     * Same path as getFieldsFlow, except results are not paired with the realm; each result set
     * goes to a new DistancesMapper built with that realm.
     */
    fun getDistancesFlow(realmInstance : Flow<Realm>): Flow<List<DistanceMapModel>> =
        realmInstance.flatMapMerge { realm ->
            realm.where(RlDistanceModel::class.java)
                .findAll().toFlow().transform { results -> emit(results) }
                .flatMapLatest { results -> DistancesMapper(this@MapMeasuresProvider, realm)(results) }
        }.flowOn(mapModelFlowDispatcher)

    /**
     * For each result set this also subscribes to the pictures flow for those pois and hands each
     * emission to a PoisMapCollector that emits into this inner flow. A new result set cancels the
     * previous picture subscription.
     */
    fun getPoisFlow(realmInstance : Flow<Realm>, bitmapProvider : PoiMapModel.BitmapProvider): Flow<List<PoiMapModel>> =
        realmInstance.flatMapMerge { realm ->
            realm.where(RlPoiModel::class.java)
                .findAll().toFlow().transform { results -> emit(results) }
                .flatMapLatest { list -> flow { rlDbProvider.getPoisPicturesFlow(list).collect(PoisMapCollector(this, list, realm, bitmapProvider)) } }
        }.flowOn(mapModelFlowDispatcher)


    /**
     * The cold realm flow is collected separately by each per-type flow, so each one reads
     * realmInstance on the dispatcher thread. combine emits nothing until every source has emitted
     * at least once.
     */
    fun geMapModelInterfaceListFlow(): Flow<List<MapModelInterface>> = flow { emit(rlDbProvider.database.realmInstance) }
        .let { realmFlow ->
            val flowFields = combine(getFieldsFlow(realmFlow),
                    mPreferencesManager.fieldTransparency.subscribe(),
                    mPreferencesManager.fieldStrokeWidth.subscribe()
                ) { mdlList, transparency, strokeWidth ->
                    MyGeoUtils.transform(mdlList) { m -> m.clone().apply {
                        // A clone is styled, not the model from the source list, so a preference
                        // change builds fresh styled copies each time.
                        setOpts(strokeWidth, transparency) }
                    }
                }
            val flowDistances = combine(getDistancesFlow(realmFlow),
                    mPreferencesManager.distanceStrokeWidth.subscribe()
                ) { mdlList, strokeWidth ->
                    MyGeoUtils.transform(mdlList) { m -> m.clone().apply {
                        // Only stroke width follows preferences for distances; the second option
                        // is fixed at 1f.
                        setOpts(strokeWidth, 1f) }
                    }
                }
            combine(mPreferencesManager.getFilterFlow(),
                    flowFields,
                    flowDistances,
                    getPoisFlow(realmFlow, mBitmapProvider)) {
                    filter, fields, distances, pois ->
               // Emits map models marked for rendering
                     with(ArrayList<MapModelInterface>()) {
                         // A field passes only if its group is visible, its area is within range,
                         // and it meets both the description check (a non-empty uniqueMeasureId)
                         // and the photo check.
                         if (filter.fieldsEnabled)
                             fields.forEach { m ->
                                 if (groupIncluded(m.field.group, filter) &&
                                     inBounds(m.field.area, filter.areaRangeMin, filter.areaRangeMax) &&
                                     isWithinCondition(m.field.uniqueMeasureId?.length?:0 > 0, filter.description) &&
                                     isWithinCondition(!m.photos.isEmpty(), filter.pictures))
                                     this.add(m)
                             }
                         if (filter.distancesEnabled)
                             distances.forEach { m ->
                                 if (groupIncluded(m.distance.group, filter) &&
                                     inBounds(m.distance.distance, filter.lengthRangeMin, filter.lengthRangeMax) &&
                                     isWithinCondition(m.distance.uniqueMeasureId?.length?:0 > 0, filter.description)&&
                                     isWithinCondition(!m.photos.isEmpty(), filter.pictures))
                                     this.add(m)
                             }
                         if (filter.poisEnabled)
                             // Pois have no size range, and their description check uses the
                             // description text rather than uniqueMeasureId.
                             pois.forEach { m ->
                                 if (groupIncluded(m.poi.group, filter) &&
                                     isWithinCondition(m.poi.description?.length?:0 > 0, filter.description) &&
                                     isWithinCondition(!m.photos.isEmpty(), filter.pictures))
                                          this.add(m)
                             }
                         return@combine this
                    }
                }
            }

    /**
     * A model with no group follows filter.isNoGroupVisible; otherwise the group's own isVisible
     * decides.
     */
    private fun groupIncluded(rlGroupModel: RlGroupModel?, filter: PreferencesManager.Filter): Boolean {
        return rlGroupModel?.isVisible?:filter.isNoGroupVisible
    }

    /**
     * A negative bound means unset, and each set bound has a tolerance of 0.05. For example, with
     * min 1 and max 5, the value 5.04 passes and 5.06 fails; with min -1 and max 5, the value 0
     * passes.
     */
    private fun inBounds(value: Double, min: Float, max: Float):Boolean {
        if (min < 0f && max < 0f) return true // no bounds
        if (min < 0f) return value <= (max + 0.05) // no min
        if (max < 0f) return value >= (min - 0.05) // no max
        return value <= (max + 0.05) && value >= (min - 0.05) // both bounds set
    }

    /**
     * Filter codes: 1 keeps only items meeting the condition, 2 keeps only items not meeting it,
     * and 3 keeps all items. Any other code rejects everything; for example, code 2 rejects an
     * item with photos.
     */
    private fun isWithinCondition(condition:Boolean, filter:Int): Boolean {
        return ((condition && filter == 1) || (!condition && filter == 2) || filter == 3)
    }

    class HandlerThreadDispatcher(name: String) : CoroutineDispatcher() {

        /**
         * The thread starts at construction, and the handler posts blocks to its looper, so every
         * dispatched block runs in order on that one thread.
         */
        private val handlerThread = HandlerThread(name).apply { start() }
        private val handler = Handler(handlerThread.looper)

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }

        /**
         * After quitSafely the looper ends, so blocks dispatched later no longer run and flows
         * using this dispatcher stop making progress.
         */
        fun stop() {
            handlerThread.quitSafely()
        }
    }

}
