/*
 * Builds the live, filtered list of map measurements. Field, distance and POI rows are read from
 * Realm, detached with copyFromRealm, and joined with their pictures by the owner's rlLocalId.
 * Field and distance lists are then restyled whenever the stroke width or transparency preferences
 * change. A final combine applies the user filter from PreferencesManager to all three kinds and
 * emits one mixed list. The Realm instance is opened once in geMapModelInterfaceListFlow and
 * shared by the three per-kind builders.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.kotlin.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.MeasurementModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

class MapMeasuresProvider2(val rlDbProvider: RlDbProviderLive, val mBitmapProvider: PoiMapModel.BitmapProvider, val mPreferencesManager: PreferencesManager) {

    /**
     * combine emits only after both the query flow and the pictures flow have emitted once; after
     * that, a change to either rebuilds every FieldMapModel. The Realm query and copyFromRealm are
     * pinned to Main by flowOn, so only detached copies reach the joining step on IO.
     */
    fun getFieldsFlow(db: Realm): Flow<List<FieldMapModel>> {
        val fieldsWithPicturesFlow: Flow<List<FieldMapModel>> = combine(
            // 1. Flow of fields
            db.where(RlFieldModel::class.java).findAllAsync().toFlow()
                .map { fields ->
                    db.copyFromRealm(fields)
                }
                .flowOn(Dispatchers.Main),

            // 2. Flow of pictures
            rlDbProvider.getFieldsPicturesFlow().map {
                db.copyFromRealm(it)
            }
                .flowOn(Dispatchers.Main)
        ) { fields, pictures ->
            // 3. Combine fields with their corresponding pictures
            val picturesMap = pictures.filter { it.field != null }
                .groupBy { it.field!!.rlLocalId }

            // For example, pictures owned by ids 7, 7 and 9 give {7: [a, b], 9: [c]}, and a field
            // with id 8 gets an empty list rather than null.
            fields.map { field ->
                val photos = picturesMap[field.rlLocalId] ?: emptyList()
                FieldMapModel(field, photos)
            }
        }
            .flowOn(Dispatchers.IO)
        return fieldsWithPicturesFlow
    }

    /**
     * Works the same way as getFieldsFlow, but joins RlDistanceModel rows with distance pictures;
     * the lambda parameter named field holds a distance.
     */
    fun getDistancesFlow(db: Realm): Flow<List<DistanceMapModel>> {
        val distancesWithPicturesFlow: Flow<List<DistanceMapModel>> = combine(
            // 1. Flow of distances
            db.where(RlDistanceModel::class.java).findAllAsync().toFlow()
                .map { fields ->
                    db.copyFromRealm(fields)
                }
                .flowOn(Dispatchers.Main),

            // 2. Flow of pictures
            rlDbProvider.getDistancesPicturesFlow()
                .map {
                    db.copyFromRealm(it)
                }
                .flowOn(Dispatchers.Main)
        ) { distances, pictures ->
            // 3. Combine distances with their corresponding pictures
            val picturesMap = pictures.filter { it.distance != null }
                .groupBy { it.distance!!.rlLocalId }

            distances.map { field ->
                val photos = picturesMap[field.rlLocalId] ?: emptyList()
                DistanceMapModel(field, photos)
            }
        }
            .flowOn(Dispatchers.IO)
        return distancesWithPicturesFlow
    }


    /**
     * Works the same way as getFieldsFlow for POIs; each model receives the bitmapProvider
     * argument, which the caller passes as mBitmapProvider.
     */
    fun getPoisFlow(db: Realm, bitmapProvider: PoiMapModel.BitmapProvider): Flow<List<PoiMapModel>> {
        val fieldsWithPicturesFlow: Flow<List<PoiMapModel>> = combine(
            // 1. Flow of pois
            db.where(RlPoiModel::class.java).findAllAsync().toFlow()
                .map { fields ->
                    db.copyFromRealm(fields)
                }
                .flowOn(Dispatchers.Main),

            // 2. Flow of pictures
            rlDbProvider.getPoisPicturesFlow().map {
                db.copyFromRealm(it)
            }
                .flowOn(Dispatchers.Main)
        ) { pois, pictures ->
            // 3. Combine pois with their corresponding pictures
            val picturesMap = pictures.filter { it.poi != null }
                .groupBy { it.poi!!.rlLocalId }


            pois.map { field ->
                val photos = picturesMap[field.rlLocalId] ?: emptyList()
                PoiMapModel(bitmapProvider, field, photos)
            }
        }
            .flowOn(Dispatchers.IO)
        return fieldsWithPicturesFlow
    }


    fun geMapModelInterfaceListFlow(): Flow<List<MeasurementModel>> {
        // This single instance is non-null asserted and handed to all three builders, so every
        // query and copyFromRealm uses it.
        val db = rlDbProvider.database.getRealmInstance()
        val fieldsFlow = combine(
            getFieldsFlow(db!!),
            mPreferencesManager.fieldTransparency.subscribe(),
            mPreferencesManager.fieldStrokeWidth.subscribe()
        ) { list, transparency, fieldStrokeWidth ->
            MyGeoUtils.transform(list) {
                // setOpts is applied to the clone with the latest stroke width and transparency,
                // so a change to either preference re-emits the whole styled list.
                it.clone().apply { setOpts(fieldStrokeWidth, transparency) }
            }
        }.flowOn(Dispatchers.IO)


        val distanceFlow = combine(
            getDistancesFlow(db),
            mPreferencesManager.distanceStrokeWidth.subscribe()
        ) { list, distanceStrokeWidth ->
            MyGeoUtils.transform(list) {
                // Only the stroke width follows a preference for distances; transparency is fixed
                // at 1f.
                it.clone().apply { setOpts(distanceStrokeWidth, 1f) }
            }
        }.flowOn(Dispatchers.IO)

        // POIs take no style preferences and pass straight into the filter step.
        val poiFlow = getPoisFlow(db, mBitmapProvider)

        // The result lists fields first, then distances, then POIs, each in query order. Nothing
        // is emitted until the filter and all three lists have each emitted once.
        return combine(
            mPreferencesManager.getFilterFlow(),
            fieldsFlow,
            distanceFlow,
            poiFlow
        ) { filter, fields, distances, pois ->
            val result = mutableListOf<MeasurementModel>()
            if (filter.fieldsEnabled) {
                fields.forEach { field ->
                    val f = field.field
                    // Group visibility and the area range are checked first; the remaining
                    // criteria are checked only for items that pass both.
                    if (groupIncluded(f.group, filter) && inBounds(f.area, filter.areaRangeMin, filter.areaRangeMax)) {
                        // For fields and distances the description criterion tests
                        // uniqueMeasureId, and a null value counts as absent.
                        if (isWithinCondition(f.uniqueMeasureId?.isNotEmpty() ?: false, filter.description) &&
                            isWithinCondition(field.photos.isNotEmpty(), filter.pictures) &&
                            filterGroupIncluded(f.group, filter.groups) &&
                            withinDateRange(f.creationDate, filter.dateStart, filter.dateEnd)
                        ) {
                            result += field
                        }
                    }
                }
            }

            if (filter.distancesEnabled) {
                distances.forEach { distance ->
                    val d = distance.distance
                    // Distances use the length range, with the same tolerance rules as the area
                    // range.
                    if (groupIncluded(d.group, filter) && inBounds(d.distance, filter.lengthRangeMin, filter.lengthRangeMax)) {
                        if (isWithinCondition(d.uniqueMeasureId?.isNotEmpty() ?: false, filter.description) &&
                            isWithinCondition(distance.photos.isNotEmpty(), filter.pictures) &&
                            filterGroupIncluded(d.group, filter.groups) &&
                            withinDateRange(d.creationDate, filter.dateStart, filter.dateEnd)
                        ) {
                            result += distance
                        }
                    }
                }
            }
            if (filter.poisEnabled) {
                pois.forEach { poi ->
                    val p = poi.poi
                    if (groupIncluded(p.group, filter)) {
                        // POIs have no size range, and their description criterion tests the
                        // description text itself.
                        if (isWithinCondition(p.description?.isNotEmpty() ?: false, filter.description) &&
                            isWithinCondition(poi.photos.isNotEmpty(), filter.pictures) &&
                            filterGroupIncluded(p.group, filter.groups) &&
                            withinDateRange(p.creationDate, filter.dateStart, filter.dateEnd)
                        ) {
                            result += poi
                        }
                    }
                }
            }
            return@combine result
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A grouped item follows its group's isVisible flag, and an ungrouped item follows
     * filter.isNoGroupVisible.
     */
    private fun groupIncluded(rlGroupModel: RlGroupModel?, filter: PreferencesManager.Filter): Boolean{
        if(rlGroupModel != null){
            return rlGroupModel.isVisible
        }else{
            return filter.isNoGroupVisible
        }
    }
    /**
     * An empty map turns the group filter off. Otherwise only key presence counts: ungrouped items
     * match key -1. For example, {3: x, -1: y} keeps group 3 and ungrouped items but drops group
     * 4.
     */
    private fun filterGroupIncluded(rlGroupModel: RlGroupModel?, rlid: Map<Long, Long>): Boolean{
        if(rlid.isEmpty()){
            return true
        }
        if(rlGroupModel == null){
            return rlid[-1L] != null
        }else{
            return rlid[rlGroupModel.rlLocalId] != null
        }
    }
    /**
     * Only the exact pair -1, -1 turns the check off. Otherwise min..max is tested inclusively,
     * with a -1 kept as a literal bound, and a null date never passes.
     */
    private fun withinDateRange(date: Long?, min: Long, max: Long): Boolean {
        if (min == -1L && max == -1L) {
            return true
        }
        if(date != null){
            return (min..max).contains(date)
        }else{
            return false
        }
    }


    /**
     * A negative bound means that side is unset. Each set bound is widened by 0.05, so with min 10
     * and max -1 a value of 9.96 passes because 9.96 >= 9.95.
     */
    private fun inBounds(value: Double, min: Float, max: Float): Boolean {
        val e = 0.05
        if (min < 0 && max < 0) {
            return true
        } else if (min < 0) {
            return value <= max + e
        } else if (max < 0) {
            return value >= min - e
        }

        return value <= max + e && value >= min - e
    }




    /**
     * Filter codes: 1 keeps items where the condition holds, 2 keeps items where it does not, and
     * 3 keeps all items; any other code rejects every item.
     */
    private fun isWithinCondition(condition: Boolean, filter: Int): Boolean {
        return ((condition && filter == 1) || // condition must hold
                (!condition && filter == 2) || // condition must not hold
                filter == 3) // include all
    }
}
