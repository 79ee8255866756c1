/*
 * Wraps the app's Realm store behind plain and reactive calls. Most calls open an instance from
 * database.realmInstance, run queries or one write transaction, copy results out with
 * copyFromRealm so callers hold detached objects, and close the instance in a finally block.
 * Writes of synchronizable records go through save, saveSync, saveTransaction and delete, which
 * report creates, updates and deletes to mFamSynchronizer alongside the Realm write.
 * Flow-returning methods leave their Realm open, because Realm results and their change
 * notifications stay valid only while the instance is open. Most transaction bodies are separate
 * classes that get the realm and this provider and call back into helpers such as saveTransaction,
 * delete(realm, model) and removeGroupFromObject.
 */
package lt.bratero.fieldsareameasure.db

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareablePictureInterface
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.aldeto.libraries.synchronization.annotations.NoAssociation
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.MeasurementModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.stats.UserStatsModel
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils.transform
import lt.bratero.fieldsareameasure.utils.pdf.MeasurePdfInfoModel
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import java.util.ArrayList
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Logic class for Realm database.
 */

class RlDbProviderLive(val database: Database
                       , val mPreferencesManager: PreferencesManager
                       , val mFamSynchronizer: FamSynchronizer
                       , val mBitmapProvider : PoiMapModel.BitmapProvider
) {

    /**
     * A dispatcher backed by one dedicated thread, handed out by getMapModelFlowDistpacher; work
     * sent to it runs one task at a time in submission order, and Realm instances opened there
     * stay on that one thread.
     */
    private val mapModelFlowDistpacher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Returns user who is loged in.
     * @return RlFamUserModel? - null if no user is loged in.
     */
    fun getFamUser(): RlFamUserModel? {
        val mRealm = database.realmInstance

        try {
            // With several user rows, findFirst takes whichever Realm returns first; the row is
            // copied out because a managed object becomes invalid once the finally block closes
            // the realm.
            val data = mRealm.where(RlFamUserModel::class.java).findFirst()
            return if (data != null) mRealm.copyFromRealm(data) else null
        } finally {
            mRealm.close()
        }
    }

    fun validateUniqueId(item: FamSynchronizableModelInterface, f: () -> Unit) {

        // f runs when the id is null, empty, or not 30 to 80 characters drawn only from ASCII
        // letters, digits and hyphens; for example "abc" fails the length check and triggers f,
        // while a 36-character hyphenated id made of hex digits passes and f is not called.
        if (item.uniqueId == null || item.uniqueId.isEmpty() || !"^[a-zA-Z0-9\\-]{30,80}$".toRegex().matches(item.uniqueId)) {
           f()
        }
    }

    /**
     * Removes specific group from all fields, distances and pois that has this group assigned.
     * @param realm Realm - transaction realm
     * @param group RlGroupModel - group that will be removed from all items.
     */
    fun removeGroupFromAllItems(realm: Realm, group: RlGroupModel) {
        // Must be called inside an open write transaction on realm, since removeGroupFromObject
        // writes with copyToRealmOrUpdate; each of the three tables is matched through the group
        // link's rlLocalId.
        realm.where(RlDistanceModel::class.java).equalTo("group.rlLocalId", group.rlLocalId).findAll().forEach { distance->
            removeGroupFromObject(distance, realm)
        }
        realm.where(RlFieldModel::class.java).equalTo("group.rlLocalId", group.rlLocalId).findAll().forEach { field->
            removeGroupFromObject(field, realm)
        }
        realm.where(RlPoiModel::class.java).equalTo("group.rlLocalId", group.rlLocalId).findAll().forEach { poi->
            removeGroupFromObject(poi, realm)
        }
    }
    /**
     * Removes group from specific measurement item.
     * @param obj MeasurementModelInterface - measurement item.
     * @param realm Realm - transaction realm.
     */
    fun removeGroupFromObject(obj: MeasurementModelInterface, realm: Realm) {
        // Two separate detached copies are needed: newObj is edited, while oldObj keeps the
        // before-state that mFamSynchronizer.update compares against; editing a single copy would
        // leave the synchronizer no old value.
        val newObj = realm.copyFromRealm(obj.realmModel) as MeasurementModelInterface
        val oldObj = realm.copyFromRealm(obj.realmModel) as MeasurementModelInterface

        newObj.groupModel = null
        mFamSynchronizer.update(newObj, oldObj)

        // Overwrites the stored row with the same primary key, so the group link is cleared in
        // Realm after the change has been reported for synchronization.
        realm.copyToRealmOrUpdate(newObj.realmModel)
    }

    /**
     * Loads whole tables through the fields, distance and pois properties, each opening its own
     * realm; the result always lists fields, then distances, then points, for whichever classes
     * are present in modelClassArgs.
     */
    fun getMeasurements(modelClassArgs: List<Class<out RealmModel>>) : List<MeasurementModelInterface>{

        val measurements : MutableList<MeasurementModelInterface> = ArrayList()
        if(modelClassArgs.contains(RlFieldModel::class.java)) measurements.addAll(fields)
        if(modelClassArgs.contains(RlDistanceModel::class.java)) measurements.addAll(distance)
        if(modelClassArgs.contains(RlPoiModel::class.java)) measurements.addAll(pois)

        return measurements
    }

    /**
     * Returns only measurements not yet in alreadyLaoded, for paging-like reloads: ids are
     * gathered per runtime type, and items of any other type are ignored.
     */
    fun getMeasurements(modelClassArgs: List<Class<out RealmModel>>,  alreadyLaoded : List<MeasurementModelInterface>) : List<MeasurementModelInterface>{
        val fields : MutableList<Long> = ArrayList()
        val distance : MutableList<Long> = ArrayList()
        val pois : MutableList<Long> = ArrayList()

        alreadyLaoded.forEach {
            when(it){
                is RlFieldModel -> fields.add(it.id)
                is RlDistanceModel -> distance.add(it.id)
                is RlPoiModel -> pois.add(it.id)
            }
        }

        val measurements = ArrayList<MeasurementModelInterface>()
        // Each getX(except) excludes the collected ids; for example with loaded fields 3 and 5 and
        // modelClassArgs [RlFieldModel], only fields whose rlLocalId is neither 3 nor 5 are
        // returned, and with nothing loaded the whole table comes back.
        if(modelClassArgs.contains(RlFieldModel::class.java)) measurements.addAll(getFields(fields.toTypedArray()))
        if(modelClassArgs.contains(RlDistanceModel::class.java)) measurements.addAll(getDistances(distance.toTypedArray()))
        if(modelClassArgs.contains(RlPoiModel::class.java)) measurements.addAll(getPois(pois.toTypedArray()))

        return measurements
    }

    fun groupExists(name : String): Boolean {
        val realm = database.realmInstance
        // Counts groups that are not soft-deleted and whose name equals the argument exactly;
        // Realm's equalTo on strings is case-sensitive by default, so "North" and "north" are
        // different names here.
        val groups =  realm.where(RlGroupModel::class.java).notEqualTo("deleted", true).equalTo("name", name).count()
        realm.close()
        return groups > 0
    }

    fun getFieldMapModel(id: Long): FieldMapModel? {
        val mRealm = database.realmInstance
        try {
            // The photo query runs even when no field matches; in that case the method still
            // returns null and the photo results are discarded.
            val data = mRealm.where(RlFieldModel::class.java).equalTo("rlLocalId", id).findFirst()
            val photos = mRealm.where(RlFieldPhotoModel::class.java).equalTo("field.rlLocalId", id).findAll()
            return if (data == null) null
            else FieldMapModel(mRealm.copyFromRealm(data), mRealm.copyFromRealm(photos))
        } finally {
            mRealm.close()
        }
    }

    /**
     * A cold flow: nothing is queried until it is collected, and the queries run on the
     * collector's context each time it is collected.
     */
    fun search(query : String): Flow<List<RlSearchModel>> = flow{
        val list = ArrayList<RlSearchModel>()

        val realm = database.realmInstance
        try{

            // Points match on name, description or group name, while fields and distances match on
            // name, uniqueMeasureId or group name; every test is a case-insensitive substring
            // match joined with or().
            val pois = realm.copyFromRealm(realm.where(RlPoiModel::class.java).contains("name", query, Case.INSENSITIVE).or().contains("description", query, Case.INSENSITIVE).or().contains("group.name", query, Case.INSENSITIVE).findAll())
            val fields = realm.copyFromRealm(realm.where(RlFieldModel::class.java).contains("name", query, Case.INSENSITIVE).or().contains("uniqueMeasureId", query, Case.INSENSITIVE).or().contains("group.name", query, Case.INSENSITIVE).findAll())
            val distances = realm.copyFromRealm(realm.where(RlDistanceModel::class.java).contains("name", query, Case.INSENSITIVE).or().contains("uniqueMeasureId", query, Case.INSENSITIVE).or().contains("group.name", query, Case.INSENSITIVE).findAll())

            // Results are ordered points, then areas, then distances; each entry carries the
            // shape's numeral, the local id as a string and the display name.
            pois.forEach {
                list.add(RlSearchModel(ShapeType.POI.numeral, it.rlLocalId.toString(), it.name))
            }

            fields.forEach {
                list.add(RlSearchModel(ShapeType.AREA.numeral, it.rlLocalId.toString(), it.name))
            }
            distances.forEach {
                list.add(RlSearchModel(ShapeType.DISTANCE.numeral, it.rlLocalId.toString(), it.name))
            }

        }finally {
            realm.close()
        }

        // The emit happens after the finally block, so the realm is already closed when downstream
        // code runs and the list holds only detached copies.
        emit(list)
    }

    fun getPoiMapModel(context : Context, id: Long): PoiMapModel? {
        val mRealm = database.realmInstance
        try {
            val data = mRealm.where(RlPoiModel::class.java).equalTo("rlLocalId", id).findFirst()
            val photos = mRealm.where(RlPoiPhotoModel::class.java).equalTo("poi.rlLocalId", id).findAll()

            // The stored point and its photos are copied out and paired with the class-level
            // mBitmapProvider; the context argument plays no part in building the result.
            return if (data == null) null else PoiMapModel(mBitmapProvider, mRealm.copyFromRealm(data), mRealm.copyFromRealm(photos))
        } finally {
            mRealm.close()
        }
    }

    fun getOldModel(association: Class<out RealmModel>, id: Long) : RealmModel?{
        val mRealm = database.realmInstance
        // Looks up any model class by its rlLocalId column and returns a detached copy, or null
        // when no row has that id.
        val model = mRealm.where(association)
                .equalTo("rlLocalId", id)
                .findFirst()?.let { mRealm.copyFromRealm(it) }
        mRealm.close()

        return model
    }

    /**
     * Every read of this property opens a realm and copies the entire field table, so callers that
     * need it several times should keep the returned list.
     */
    val fields: List<RlFieldModel> get() {
        val mRealm = database.realmInstance

        return try {
            val data = mRealm.where(RlFieldModel::class.java).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getFieldMapModel(): List<FieldMapModel> {
        val mRealm = database.realmInstance
        try {
            val data = mRealm.where(RlFieldModel::class.java).findAll()
            // The mapping lambda queries photos per field through mRealm, so it has to finish
            // before the finally block closes the realm; that is one extra query per stored field.
            return mRealm.copyFromRealm(data).transform {
                val photos = mRealm.where(RlFieldPhotoModel::class.java).equalTo("field.rlLocalId", it.rlLocalId).findAll()
                FieldMapModel(it, mRealm.copyFromRealm(photos))
            }
        } finally {
            mRealm.close()
        }
    }

    fun getFields(except : Array<Long>): List<RlFieldModel> {
        val mRealm = database.realmInstance

        return try {
            val query = mRealm.where(RlFieldModel::class.java)
            // The guard applies the exclusion only when ids were given, so an empty array returns
            // every field.
            if( except.isNotEmpty() )query.not().`in`("rlLocalId", except)
            mRealm.copyFromRealm(query.findAll())
        } finally {
            mRealm.close()
        }
    }

    fun getField(id: Long): RlFieldModel? = database.realmInstance.let { realm ->
        try{
            // Returns a detached copy of the field with this local id, or null when none is
            // stored.
            realm.where(RlFieldModel::class.java).equalTo("rlLocalId", id).findFirst()?.let{ realm.copyFromRealm(it) }
        }finally {
            realm.close()
        }
    }

    /**
     * Like fields, each read opens a realm and copies the whole distance table.
     */
    val distance: List<RlDistanceModel> get() {
        val mRealm = database.realmInstance

        return try {
            val data = mRealm.where(RlDistanceModel::class.java).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getDistanceMapModel(id: Long): DistanceMapModel? {
        val mRealm = database.realmInstance
        try {
            val data = mRealm.where(RlDistanceModel::class.java).equalTo("rlLocalId", id).findFirst()

            return if (data == null) null else {
                val distance = mRealm.copyFromRealm(data)
                // Photos come from getDistancePictures, which opens and closes its own second
                // realm instance while mRealm is still open; the detached copy is passed so only
                // its rlLocalId is needed.
                DistanceMapModel(distance, getDistancePictures(distance))
            }
        } finally {
            mRealm.close()
        }
    }

    fun getDistances(except : Array<Long>): List<RlDistanceModel> {
        val mRealm = database.realmInstance

        return try {
            val query = mRealm.where(RlDistanceModel::class.java)
            // Same exclusion rule as getFields: with an empty array no filter is applied and every
            // distance is returned.
            if( except.isNotEmpty() )query.not().`in`("rlLocalId", except)
            mRealm.copyFromRealm(query.findAll())
        } finally {
            mRealm.close()
        }
    }

    fun getDistance(id: Long): RlDistanceModel? = database.realmInstance.let { realm ->
        try{
            // Detached copy of the distance with this local id, or null.
            realm.where(RlDistanceModel::class.java).equalTo("rlLocalId", id).findFirst()?.let{ realm.copyFromRealm(it) }
        }finally {
            realm.close()
        }
    }

    /**
     * Reads and copies the whole point table on every access.
     */
    val pois: List<RlPoiModel> get() {
        val mRealm = database.realmInstance

        return try {
            val data = mRealm.where(RlPoiModel::class.java).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getPois(except : Array<Long>): List<RlPoiModel> {
        val mRealm = database.realmInstance


        return try {
            val query = mRealm.where(RlPoiModel::class.java)
            // Same exclusion rule as getFields: nothing to exclude means every point.
            if( except.isNotEmpty() )query.not().`in`("rlLocalId", except)
            mRealm.copyFromRealm(query.findAll())
        } finally {
            mRealm.close()
        }
    }

    fun getPoi(id: Long): RlPoiModel? = database.realmInstance.let { realm ->
        try{
            // Detached copy of the point with this local id, or null.
            realm.where(RlPoiModel::class.java).equalTo("rlLocalId", id).findFirst()?.let{ realm.copyFromRealm(it) }
        }finally {
            realm.close()
        }
    }

    fun getPoiManaged(id : Long) : RlPoiModel?{
        val mRealm = database.realmInstance

        try {
            // Unlike getPoi, the object returned here is the Realm-managed one and is not copied
            // out.
            return  mRealm.where(RlPoiModel::class.java).equalTo("rlLocalId",id).findFirst()
        }finally {
            mRealm.close()
        }
    }

    val groups: List<RlGroupModel> get() {
        val mRealm = database.realmInstance
        try {
            // Only groups not soft-deleted are listed, sorted by name A to Z; they are copied out
            // so groupItemCount can be set on the copies without a write transaction.
            val data = mRealm.where(RlGroupModel::class.java).notEqualTo("deleted",true).sort("name", Sort.ASCENDING).findAll()

            val groups = mRealm.copyFromRealm(data)

            // set count for each group
            groups.forEach {
                // Counts are taken with the same open realm; for example a group holding 2 fields,
                // 1 distance and no points gets groupItemCount 3.
                val count = getGroupItemsCount(mRealm, it)
                it.groupItemCount = count.sum()
            }

            return groups
        } finally {
            mRealm.close()
        }
    }

    /** The groups shown on the map. */
    val activeGroups: List<RlGroupModel> get() = groups.filter { it.isVisible() }

    /** Whether measurements without a group are hidden on the map. */
    val isNoGroupGroupHidden: Boolean get() = !mPreferencesManager.isNoGroupVisible.value

    /**
     * Returns counts in the fixed order [fields, distances, points] for items whose group link has
     * this group's rlLocalId; the caller supplies and owns the realm.
     */
    fun getGroupItemsCount(realm: Realm, rlGroupModel: RlGroupModel) : Array<Long> {

        val fields = realm.where(RlFieldModel::class.java).equalTo("group.rlLocalId",rlGroupModel.rlLocalId).count()
        val distances = realm.where(RlDistanceModel::class.java).equalTo("group.rlLocalId",rlGroupModel.rlLocalId).count()
        val pois = realm.where(RlPoiModel::class.java).equalTo("group.rlLocalId",rlGroupModel.rlLocalId).count()

        return Array(3){ index ->
            when(index){
                0 -> fields
                1 -> distances
                2 -> pois
                else -> 0
            }
        }
    }

    fun getWithoutGroupItemsCount() : Array<Long> {
        val realm = database.realmInstance

        try{
            // Same index order as getGroupItemsCount, but counting items whose group link is null,
            // that is measurements without any group.
            val fields = realm.where(RlFieldModel::class.java).isNull("group").count()
            val distances = realm.where(RlDistanceModel::class.java).isNull("group").count()
            val pois = realm.where(RlPoiModel::class.java).isNull("group").count()

            return Array(3, { index ->
                when(index){
                    0 -> fields
                    1 -> distances
                    2 -> pois
                    else -> 0
                }
            })

        }finally{
            realm.close()
        }
    }

    fun getWMSCapabilities(): Flow<Map<RlTileProviderModel, List<RlWMSLayer>>> {

       // The inner flow reads all WMS layers once per collection and emits them as detached
       // copies.
       val flow = flow {
           val mRealm = database.realmInstance
           val providers = try {
               val data = mRealm.where(RlWMSLayer::class.java).findAll()
               mRealm.copyFromRealm(data)
           } finally {
               mRealm.close()
           }
           emit(providers)
       }

        // The returned flow's body runs wmsCapabilitiesTransform on the inner layer flow; how
        // layers are arranged per provider is decided there.
        return kotlinx.coroutines.flow.flow { wmsCapabilitiesTransform(flow) }
    }

    fun getWMSCapabilities(providerId : String): Flow<List<RlWMSLayer>> = flow{
            val mRealm = database.realmInstance
            val capabilities = try {
                // Layers are matched through their provider link's id; a provider with no layers
                // gives an empty list.
                val data = mRealm.where(RlWMSLayer::class.java).equalTo("provider.id",  providerId).findAll()
                mRealm.copyFromRealm(data)
            } finally {
                mRealm.close()
            }
            emit(capabilities)
    }

    /**
     * Depth-first, parent before children: with parentMap {null: [A], A: [B, C], B: [D]} and
     * parent null, result becomes A, B, D, C; a parent with no entry in the map adds nothing.
     */
    fun traverseAndCollect(parent: RlWMSLayer?, parentMap: Map<RlWMSLayer, List<RlWMSLayer>>, result: MutableList<RlWMSLayer>) {
        parentMap[parent]?.forEach { child ->
            result.add(child)
            traverseAndCollect(child, parentMap, result)
        }
    }

    fun getWMSCapabilitiesFlow(): Flow<Map<RlTileProviderModel, List<RlWMSLayer>>> {

            val mRealm = database.realmInstance
            // findAllAsync runs the query in the background and needs a thread with a Looper; the
            // realm opened here backs the returned flow and is not closed in this method.
            val data = mRealm.where(RlWMSLayer::class.java).findAllAsync()

        // Live layer results feed wmsLayersFlowTransform together with the open realm, and its
        // output feeds wmsLayersGroupTransform, which yields the provider-keyed map.
        return flow { wmsLayersGroupTransform(flow<List<RlWMSLayer>> { wmsLayersFlowTransform(data.toFlow(), mRealm) }) }
    }

    fun getWMSCapabilitiesLive(): Flow<List<RlWMSLayer>> {

       val mRealm = database.realmInstance

       val data = mRealm.where(RlWMSLayer::class.java).findAllAsync()
      // Emits the live layer results each time the WMS layer table changes; the objects are
      // managed by the realm opened above.
      return data.toFlow()

    }

    fun getInvisibleGroupCount(): Flow<Long> {

        val mRealm = database.realmInstance

        // Selects groups that are not soft-deleted and are hidden; although findAll is
        // synchronous, toFlow still re-emits the results on every later change.
        val data = mRealm.where(RlGroupModel::class.java).notEqualTo("deleted", true).equalTo("isVisible", false).findAll()

        // InvisibleGroupCountTransform is built from the live results and then invoked with this
        // flow's collector, which receives the emitted counts.
        return flow { InvisibleGroupCountTransform(data.toFlow())(this) }
    }

    /**
     * The filter preferences flow is handed to FilterActivationStatusFlow, which maps it to a
     * single on/off value.
     */
    fun filterActivationStatus(): Flow<Boolean> = FilterActivationStatusFlow(mPreferencesManager.getFilterFlow())

    fun setGroupsVisible(list: List<RlGroupModel>) {

        // Only local ids are passed into the transaction, so the caller's group objects may be
        // detached copies.
        val ids = list.transform { it.rlLocalId }

        val mRealm = database.realmInstance

            try {
                // SetGroupsVisibleTransaction gets the realm, this provider and the ids; the realm
                // is closed after the transaction commits or is cancelled.
                mRealm.executeTransaction(SetGroupsVisibleTransaction(mRealm, this, ids))
            } finally {
                mRealm.close()
            }

    }

    fun getGroupsDEBUG(realm: Realm): RealmResults<RlGroupModel> {

        // Returns asynchronous live results tied to the caller's realm, so the caller owns that
        // realm and must keep it open while reading them.
        return realm.where(RlGroupModel::class.java).notEqualTo("deleted",true).sort("name", Sort.ASCENDING).findAllAsync()
    }

    fun getGroup(id : Long): RlGroupModel? {
        val mRealm = database.realmInstance

        try {
            // Returns a detached copy even when the group is soft-deleted, since this lookup does
            // not test the deleted flag.
            val data = mRealm.where(RlGroupModel::class.java).equalTo("rlLocalId",id).findFirst()
            return if(data == null) null else mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    /**
     * filter selects tables: 0 all, 2 fields, 4 points, 1 distances; a group id of -2 keeps only
     * ungrouped items, an id above 0 keeps items in that group, and any other id applies no group
     * filter.
     */
    fun getMeasurementList(filter: Int = 0, group: RlGroupModel = RlGroupModel()): List<MeasurementModelInterface> {
        val measurementItems = ArrayList<MeasurementModelInterface>()
        // The list is built fields, points, distances; for example filter 2 with group id 7
        // returns only the fields whose group local id is 7.
        if (filter == 0 || filter == 2) measurementItems.addAll(fields)
        if (filter == 0 || filter == 4) measurementItems.addAll(pois)
        if (filter == 0 || filter == 1) measurementItems.addAll(distance)

        if(group.rlLocalId == -2L){
            measurementItems.removeAll {it.groupModel != null}
        }

        if(group.rlLocalId > 0){
            measurementItems.removeAll {
                // Ungrouped items have a null groupModel, so the comparison is true for them and
                // they are dropped too.
                it.groupModel?.localId != group.rlLocalId
            }
        }

        return measurementItems
    }

    /**
     * Uses the same filter codes as getMeasurementList but counts rows in Realm instead of loading
     * them, opening a separate realm per selected table.
     */
    fun getMeasurementCount(filter: Int = 0): Int {
        var count = 0
        if (filter == 0 || filter == 2){
            val realm = database.realmInstance
            try{
                count += realm.where(RlFieldModel::class.java).count().toInt()
            }finally {
                realm.close()
            }
        }
        if (filter == 0 || filter == 4){
            val realm = database.realmInstance
            try{
                count += realm.where(RlPoiModel::class.java).count().toInt()
            }finally {
                realm.close()
            }
        }
        if (filter == 0 || filter == 1){
            val realm = database.realmInstance
            try{
                count += realm.where(RlDistanceModel::class.java).count().toInt()
            }finally {
                realm.close()
            }
        }

        return count
}

    /**
     * Builds one live count stream per table; the realm is opened on the calling thread and stays
     * open behind the flows.
     */
    fun getMeasurementsCount(): Flow<Map<Int, Long>> {

        val list = mutableListOf<Flow<Pair<Int, Long>>>()
        val realm = database.realmInstance

        // Live results are collected on the main dispatcher, where Realm can deliver async change
        // notifications, and are mapped to a (key, count) pair by MeasurementsCountMap1 on the IO
        // dispatcher; the points and distances lines follow the same shape.
        val fields = MeasurementsCountMap1(realm.where(RlFieldModel::class.java).findAllAsync().toFlow().flowOn(Dispatchers.Main)).flowOn(Dispatchers.IO)
        list.add(fields)
        val pois = MeasurementsCountMap2(realm.where(RlPoiModel::class.java).findAllAsync().toFlow().flowOn(Dispatchers.Main)).flowOn(Dispatchers.IO)
        list.add(pois)
        val distances = MeasurementsCountMap3(realm.where(RlDistanceModel::class.java).findAllAsync().toFlow().flowOn(Dispatchers.Main)).flowOn(Dispatchers.IO)
        list.add(distances)

        // MeasurementsCountFlow turns the three pair streams into the single map-valued flow the
        // caller receives.
        return MeasurementsCountFlow(list.toList().toTypedArray()).flowOn(Dispatchers.IO)

    }


    fun getMeasurementsFromGroup(rlGroupModel: RlGroupModel): List<MeasurementModelInterface> {

        val realm = database.realmInstance

        try {
        // An id above 0 returns only that group's items; any other id returns every measurement,
        // grouped or not, in the order fields, points, distances.
        if (rlGroupModel.rlLocalId > 0) {
            val fields = realm.copyFromRealm(realm.where(RlFieldModel::class.java).equalTo("group.rlLocalId", rlGroupModel.rlLocalId).findAll())
            val pois = realm.copyFromRealm(realm.where(RlPoiModel::class.java).equalTo("group.rlLocalId", rlGroupModel.rlLocalId).findAll())
            val distances = realm.copyFromRealm(realm.where(RlDistanceModel::class.java).equalTo("group.rlLocalId", rlGroupModel.rlLocalId).findAll())

            return fields + pois + distances
        } else {

            val fields = realm.copyFromRealm(realm.where(RlFieldModel::class.java).findAll())
            val pois = realm.copyFromRealm(realm.where(RlPoiModel::class.java).findAll())
            val distances = realm.copyFromRealm(realm.where(RlDistanceModel::class.java).findAll())

            return (fields + pois + distances)
        }
        } finally {
            realm.close()
        }
    }

    /**
     * Combines the layer preference with live results of all three tables; combine waits for one
     * value from each source, then re-emits whenever any of them changes.
     */
    fun getMeasurementListFlow(): Flow<List<MeasurementModelInterface>> {
        val mRealm = database.realmInstance

        val fields = mRealm.where(RlFieldModel::class.java).findAll();

        val distances = mRealm.where(RlDistanceModel::class.java).findAll();
        val pois = mRealm.where(RlPoiModel::class.java).findAll();

        return combine(
                mPreferencesManager.getLayers().onEach { layers ->

                    android.util.Log.d("RlDbProviderLive", "layers.onEach")
                },

                fields
                        .toFlow()
                        .onEach { fields ->
                            fields.forEach{
                                android.util.Log.d("RlDbProviderLive", "field changed ${fields.size}")
                            }
                        },

                distances
                        .toFlow()
                        .onEach { distances ->
                            distances.forEach{
                                android.util.Log.d("RlDbProviderLive", "distances changed")
                            }
                        },

                pois
                        .toFlow()
                        .onEach { pois ->
                            pois.forEach{
                                android.util.Log.d("RlDbProviderLive", "pois changed")
                            }
                        }
        )

            { layers,
              fieldsResults,
              distanceResults,
              poiResults ->

                val meResult = ArrayList<MeasurementModelInterface>();
                // A layer is included only when the preference says true; a null layers value
                // therefore yields an empty list, and the items added are managed Realm objects,
                // not copies.
                if (layers?.fields == true) meResult.addAll(fieldsResults)
                if (layers?.distances == true) meResult.addAll(distanceResults)
                if (layers?.pois == true) meResult.addAll(poiResults)

                meResult


            }
    }

    /**
     * Callers that use this dispatcher share the single thread created for mapModelFlowDistpacher.
     */
    fun getMapModelFlowDistpacher(): ExecutorCoroutineDispatcher = mapModelFlowDistpacher

    fun geMapModelInterfaceListFlow(): Flow<List<MeasurementModel>> {
        // Uses the bitmap provider given at construction.
        return geMapModelInterfaceListFlow(mBitmapProvider)
    }

    /**
     * Each call builds a new MapMeasuresProvider2 over this provider and the preferences, so
     * separate calls do not share state.
     */
    fun geMapModelInterfaceListFlow(bitmapProvider : PoiMapModel.BitmapProvider): Flow<List<MeasurementModel>> = MapMeasuresProvider2(this, bitmapProvider, mPreferencesManager).geMapModelInterfaceListFlow()

    /**
     * Counts how many measurements the map filter would show: every measurement is loaded with its
     * photos as a map model, then the filter is applied in memory and only the size is returned.
     */
    fun geMapModelFilterCount(filter : PreferencesManager.Filter, groups : Map<Long,RlGroupModel>) : Long {

        val realm = database.realmInstance
        val fieldsMap = ArrayList<FieldMapModel>()
        realm.where(RlFieldModel::class.java).findAll().forEach { it ->
            val photos = getFieldPictures(it)
            fieldsMap.add(FieldMapModel(realm.copyFromRealm(it), photos))
        }

        val distanceMap = ArrayList<DistanceMapModel>()
        realm.where(RlDistanceModel::class.java).findAll().forEach { distance ->
            val photos = getDistancePictures(distance)
            distanceMap.add(DistanceMapModel(realm.copyFromRealm(distance), photos))

        }

        val poiMap = ArrayList<PoiMapModel>()
        realm.where(RlPoiModel::class.java).findAll().forEach { poi ->
            val photos = getPoiPictures(poi)
            poiMap.add(PoiMapModel(realm.copyFromRealm(poi), photos))
        }
        // Closed after all copies are made, so the filtering below works only on detached objects.
        realm.close()

        // a group counts as visible when it is present in the given map
        fun groupVisible(rlGroupModel : RlGroupModel?) : Boolean? = if(rlGroupModel != null) groups[rlGroupModel.rlLocalId] != null else null

        // filter
        val filtered = (fieldsMap.filter {
            // Fields must pass every test: type enabled, group shown, area within range,
            // uniqueMeasureId condition, photo condition, group selection and date range; for
            // example area 10.02 with range 5 to 10 passes because inBounds allows 10.05.
            filter.fieldsEnabled && groupIncluded(groupVisible(it.field.group), filter) && inBounds(it.field.area,filter.areaRangeMin,filter.areaRangeMax)
                                      && isWithinCondition(!it.field.uniqueMeasureId.isNullOrEmpty(),filter.description) && isWithinCondition(it.photos.isNotEmpty(),filter.pictures) && filterGroupIncluded(it.field.group, filter.groups)
                                      && withinDateRange(it.field.creationDate, filter.dateStart, filter.dateEnd)
        } + distanceMap.filter {
            // Distances are tested like fields, using the measured length against the length range
            // instead of area.
            filter.distancesEnabled && groupIncluded(groupVisible(it.distance.group), filter) && inBounds(it.distance.distance,filter.lengthRangeMin,filter.lengthRangeMax)
                                      && isWithinCondition(!it.distance.uniqueMeasureId.isNullOrEmpty(),filter.description) && isWithinCondition(it.photos.isNotEmpty(),filter.pictures) && filterGroupIncluded(it.distance.group,filter.groups)
                                      && withinDateRange(it.distance.creationDate, filter.dateStart, filter.dateEnd)
        } + poiMap.filter {
            // Points have no size range, and their description condition uses the description text
            // instead of uniqueMeasureId.
            filter.poisEnabled && groupIncluded(groupVisible(it.poi.group), filter)
                    && isWithinCondition(!it.poi.description.isNullOrEmpty(),filter.description)
                    && isWithinCondition(it.photos.isNotEmpty(),filter.pictures)
                    && filterGroupIncluded(it.poi.group,filter.groups)
                    && withinDateRange(it.poi.creationDate, filter.dateStart, filter.dateEnd)
        })

        return filtered.size.toLong()
    }

    private fun groupIncluded(rlGroupModel : RlGroupModel?, filter : PreferencesManager.Filter) : Boolean {
        // Uses the group's own stored visibility flag; an item without a group falls back to the
        // filter's setting for ungrouped items.
        if(rlGroupModel != null) return rlGroupModel.isVisible
        return filter.isNoGroupVisible
    }

    private fun groupIncluded(groupVisible : Boolean?, filter : PreferencesManager.Filter) : Boolean {
        // null stands for an ungrouped item, whose inclusion follows filter.isNoGroupVisible;
        // otherwise the precomputed visibility decides.
        if(groupVisible != null) return groupVisible
        return filter.isNoGroupVisible
    }

    private fun filterGroupIncluded(rlGroupModel : RlGroupModel?, rlid : Map<Long, Long>) : Boolean {
        // An empty selection means no group restriction; otherwise ungrouped items pass only when
        // the key -1 is present, so {-1: x, 4: y} lets ungrouped items and group 4 through.
        if(rlid.isEmpty()) return true
        if(rlGroupModel == null) return rlid[-1L] != null
        return rlid[rlGroupModel.rlLocalId] != null
    }

    /**
     * Same sources as getMeasurementListFlow without the logging, but the list is built by
     * buildMeasurementList, which also gets the open realm.
     */
    fun getMeasurementListFlow2(): Flow<List<MeasurementModelInterface>> {
        val mRealm = database.realmInstance

        val fields = mRealm.where(RlFieldModel::class.java).findAll()
                .toFlow()

        val distances = mRealm.where(RlDistanceModel::class.java).findAll()
                .toFlow()

        val pois = mRealm.where(RlPoiModel::class.java).findAll()
                .toFlow()

        return combine(
                mPreferencesManager.getLayers(),
                fields,
                distances,
                pois
        )
        { layers, fieldsResults, distanceResults, poiResults -> buildMeasurementList(mRealm, layers, fieldsResults, distanceResults, poiResults) }
    }


    /**
     * Like getMeasurementListFlow2 without the layer preference: every change in any of the three
     * tables re-runs GetAllMeasuresCombiner over the current results.
     */
    fun getAllMeasures(): Flow<List<MeasurementModelInterface>> {
        val mRealm = database.realmInstance

        val fields = mRealm.where(RlFieldModel::class.java).findAll()
                .toFlow()

        val distances = mRealm.where(RlDistanceModel::class.java).findAll()
                .toFlow()

        val pois = mRealm.where(RlPoiModel::class.java).findAll()
                .toFlow()
           return combine(
            fields,
            distances,
            pois
        )
        { fieldsResults, distanceResults, poiResults -> GetAllMeasuresCombiner(mRealm)(fieldsResults, distanceResults, poiResults) }
    }


    fun getMeasurementListAsync(filter: Int = 0, group: RlGroupModel = RlGroupModel(), listener: (List<MeasurementModelInterface>) -> Unit): Disposable {

        // Schedulers.single is one shared RxJava worker thread, so these loads queue behind other
        // work on it and the listener is called on that thread, not on the main thread.
        val scheduler = Schedulers.single()

        // The source emits a single list; disposing the returned Disposable before delivery stops
        // the listener from being called.
        return Observable.create<List<MeasurementModelInterface>> { emitter ->

            emitter.onNext(getMeasurementList(filter, group))

        }.subscribeOn(scheduler).observeOn(scheduler).subscribe { results -> listener(results) }
    }

    /**
     * Each pair is (type code, local id) with 2 field, 4 point, 1 distance, and other codes
     * skipped; for example [(2, 5), (1, 9)] gives field 5 then distance 9, and an id with no
     * stored row throws NullPointerException at the !!.
     */
    fun getMeasurementListById(array: ArrayList<Pair<Int, Long>>): List<MeasurementModelInterface> {
        val localList = ArrayList<MeasurementModelInterface>()
        array.forEach {

            if (it.first == 2) localList.add(getField(it.second)!!)
            if (it.first  == 4) localList.add(getPoi(it.second)!!)
            if (it.first  == 1) localList.add(getDistance(it.second)!!)
        }

        return localList
    }

    /**
     * Uses the same type codes as getMeasurementListById, pairing each measurement with its
     * pictures for the PDF model; a missing id throws NullPointerException the same way.
     */
    fun getMeasurementPDFListById(array: ArrayList<Pair<Int, Long>>): List<MeasurePdfInfoModel> {
        val localList = ArrayList<MeasurePdfInfoModel>()
        array.forEach {

            if (it.first == 2) {
                val field = getField(it.second)!!
                val fieldPictures = getFieldPictures(field)
                localList.add(MeasurePdfInfoModel(field, fieldPictures))
            }
            if (it.first  == 4) {
                val poi = getPoi(it.second)!!
                val poiPictures = getPoiPictures(poi)
                localList.add(MeasurePdfInfoModel(poi, poiPictures))
            }
            if (it.first  == 1)
            {
                val distance = getDistance(it.second)!!
                val distancePictures = getDistancePictures(distance)
                localList.add(MeasurePdfInfoModel(distance, distancePictures))
            }
        }

        return localList
    }



    fun setGroup(groupModel: RlGroupModel?, itemList: List<MeasurementModelInterface>) {
        val updatedMeasures = ArrayList<Pair<MeasurementModelInterface, MeasurementModelInterface>>()
        val mRealm = database.realmInstance

        try{
            // The transaction class writes the new groups and fills updatedMeasures; if it throws,
            // executeTransaction cancels the write and rethrows, so the synchronizer call below is
            // never reached.
            mRealm.executeTransaction(
                RlDbProviderLiveSetGroupTransaction(
                    mRealm,
                    groupModel,
                    itemList,
                    this,
                    updatedMeasures))

        }finally{
            mRealm.close()
        }

        // sync with server
       mFamSynchronizer.updateMeasurements(updatedMeasures)
    }

    /**
     * Loads every field photo in the database as detached copies; the distance and point versions
     * below work the same way.
     */
    fun getFieldsPictures(): List<RlFieldPhotoModel> {
        val mRealm = database.realmInstance

        return try {
            val data = mRealm.where(RlFieldPhotoModel::class.java).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getDistancesPictures(): List<RlDistancePhotoModel> {
        val mRealm = database.realmInstance

        return try {
            val data = mRealm.where(RlDistancePhotoModel::class.java).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getPoisPictures(): List<RlPoiPhotoModel> {
        val mRealm = database.realmInstance

        return try {
            val data = mRealm.where(RlPoiPhotoModel::class.java).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getFieldPictures(rlFieldModel: RlFieldModel): List<RlFieldPhotoModel> {
        val mRealm = database.realmInstance

        return try {
            // Photos are matched through their field link's rlLocalId, so only the passed model's
            // local id matters, not whether it is managed.
            val data = mRealm.where(RlFieldPhotoModel::class.java).equalTo("field.rlLocalId", rlFieldModel.rlLocalId).findAll()
            mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    /**
     * Each picture-flow method opens its own realm that stays open while the flow is in use, and
     * emits live results whenever matching photos change.
     */
    fun getFieldPicturesFlow(rlFieldModel: RlFieldModel): Flow<List<RlFieldPhotoModel>> = database.realmInstance.let { realm ->
        realm.where(RlFieldPhotoModel::class.java)
            .equalTo("field.rlLocalId", rlFieldModel.rlLocalId)
            .findAllAsync()
            .toFlow()
    }

    /**
     * Photos of any of the given fields, matched by link id; the list is turned into an id array
     * once, so fields added later to the caller's list are not followed.
     */
    fun getFieldsPicturesFlow(fields: List<RlFieldModel>): Flow<List<RlFieldPhotoModel>> = database.realmInstance.let {realm ->
        realm.where(RlFieldPhotoModel::class.java)
            .`in`("field.rlLocalId", fields.transform { it.rlLocalId }.toTypedArray())
            .findAllAsync()
            .toFlow()
    }

    fun getFieldsPicturesFlow(): Flow<List<RlFieldPhotoModel>> = database.realmInstance.let { realm ->
        realm.where(RlFieldPhotoModel::class.java)
            .findAllAsync()
            .toFlow()
    }

    fun getDistancesPicturesFlow(distances: List<RlDistanceModel>): Flow<List<RlDistancePhotoModel>> = database.realmInstance.let {realm ->
            realm.where(RlDistancePhotoModel::class.java)
                    .`in`("distance.rlLocalId", distances.transform { it.rlLocalId }.toTypedArray())
                    .findAllAsync()
                    .toFlow()

    }

    fun getDistancesPicturesFlow(): Flow<List<RlDistancePhotoModel>> = database.realmInstance.let { realm ->
        realm.where(RlDistancePhotoModel::class.java)
                .findAllAsync()
                .toFlow()
    }

    fun getPoisPicturesFlow(pois: List<RlPoiModel>): Flow<List<RlPoiPhotoModel>> = database.realmInstance.let {realm ->
        realm.where(RlPoiPhotoModel::class.java)
                .`in`("poi.rlLocalId", pois.transform { it.rlLocalId }.toTypedArray())
                .findAllAsync()
                .toFlow()
    }

    fun getPoisPicturesFlow(): Flow<List<RlPoiPhotoModel>> = database.realmInstance.let { realm ->
        realm.where(RlPoiPhotoModel::class.java)
                .findAllAsync()
                .toFlow()
    }

    /**
     * Counts photos whose field link id is among the localId values of the given fields, without
     * loading the photos.
     */
    fun countFieldPictures(rlFieldModel: List<RlFieldModel>): Long {
        val mRealm = database.realmInstance
        return try {
            mRealm.where(RlFieldPhotoModel::class.java)
                    .`in`("field.rlLocalId", rlFieldModel.transform {  it.localId }.toTypedArray())
                    .count()

        } finally {
            mRealm.close()
        }
    }

    fun getDistancePictures(rlDistanceModel: RlDistanceModel): List<RlDistancePhotoModel> {
        val mRealm = database.realmInstance


        try {
            // Detached copies of the photos linked to this distance; the point and note versions
            // below follow the same pattern.
            return mRealm.copyFromRealm(mRealm.where(RlDistancePhotoModel::class.java).equalTo("distance.rlLocalId", rlDistanceModel.rlLocalId).findAll())
        } finally {
            mRealm.close()
        }
    }

    fun getDistancePicturesFlow(rlDistanceModel: RlDistanceModel): Flow<List<RlDistancePhotoModel>> = database.realmInstance.let { realm->
           realm.where(RlDistancePhotoModel::class.java)
                   .equalTo("distance.rlLocalId", rlDistanceModel.rlLocalId)
                   .findAllAsync()
                   .toFlow()
    }

    fun getPoiPictures(rlPoiModel: RlPoiModel): List<RlPoiPhotoModel> {
        val mRealm = database.realmInstance

        try {
            return mRealm.copyFromRealm(mRealm.where(RlPoiPhotoModel::class.java).equalTo("poi.rlLocalId", rlPoiModel.rlLocalId).findAll());
        } finally {
            mRealm.close()
        }
    }

    fun getNotePictures(rlNoteModel: RlNoteModel): List<RlNotePhotoModel> {

        val mRealm = database.realmInstance

        return try {
            mRealm.copyFromRealm(mRealm.where(RlNotePhotoModel::class.java).equalTo("note.rlLocalId", rlNoteModel.rlLocalId).findAll())
        } finally {
            mRealm.close()
        }
    }

    fun getPoiPicturesFlow(rlPoiModel: RlPoiModel): Flow<List<RlPoiPhotoModel>> = database.realmInstance.let { realm->
            realm.where(RlPoiPhotoModel::class.java)
                    .equalTo("poi.rlLocalId", rlPoiModel.rlLocalId)
                    .findAllAsync()
                    .toFlow()
    }

    fun getNonUploadedPoiPictures(): List<RlPoiPhotoModel> {
        val mRealm = database.realmInstance

        return try {
            mRealm.copyFromRealm(mRealm.where(RlPoiPhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).findAll())
        } finally {
            mRealm.close()
        }
    }

    /**
     * Same unlinking as removeGroupFromAllItems and also needs an open transaction, but each item
     * goes through removeGroupFromObjectSync.
     */
    fun removeGroupFromAllItemsSync(realm: Realm, group: RlGroupModel) {

            realm.where(RlDistanceModel::class.java).equalTo("group.rlLocalId", group.rlLocalId).findAll().forEach { distance ->
                removeGroupFromObjectSync(distance, realm)
            }
            realm.where(RlFieldModel::class.java).equalTo("group.rlLocalId", group.rlLocalId).findAll().forEach { field ->
                removeGroupFromObjectSync(field, realm)
            }
            realm.where(RlPoiModel::class.java).equalTo("group.rlLocalId", group.rlLocalId).findAll().forEach { poi ->
                removeGroupFromObjectSync(poi, realm)
            }

    }


    fun removeGroupFromObjectSync(obj: MeasurementModelInterface, realm: Realm) {


        val newObj = realm.copyFromRealm(obj.realmModel) as MeasurementModelInterface
        val oldObj = realm.copyFromRealm(obj.realmModel) as MeasurementModelInterface

        newObj.groupModel = null

        // Differs from removeGroupFromObject only by passing false as the synchronizer's third
        // argument; the two copies serve the same before and after roles.
        mFamSynchronizer.update(newObj, oldObj, false)
        realm.copyToRealmOrUpdate(newObj.realmModel)

    }

    fun getNonUploadedPictures(measures : List<MeasurementModelInterface>): List<PictureItemInterface> {
        val mRealm = database.realmInstance
        try {

            val fields = ArrayList<Long>()
            val distances = ArrayList<Long>()
            val pois = ArrayList<Long>()

            measures.forEach{
                // Ids are split by the measurement's declared type; any other type is ignored and
                // adds no query.
                when(it.type) {
                    ShapeType.AREA ->  fields.add(it.id)
                    ShapeType.DISTANCE -> distances.add(it.id)
                    ShapeType.POI ->  pois.add(it.id)
                    else -> {}
                }
            }

            val results =  ArrayList<PictureItemInterface>()

            // Each table is queried only when it has ids, so an empty input returns an empty list
            // without touching Realm.
            if(fields.isNotEmpty()) {
                val fieldResults = mRealm.where(RlFieldPhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).`in`("field.rlLocalId", fields.toTypedArray()).findAll()
                results.addAll(mRealm.copyFromRealm(fieldResults))
            }

            if(distances.isNotEmpty()) {
                val distanceResults = mRealm.where(RlDistancePhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).`in`("distance.rlLocalId", distances.toTypedArray()).findAll()
                results.addAll(mRealm.copyFromRealm(distanceResults))
            }

            if(pois.isNotEmpty()) {
                val poiResults = mRealm.where(RlPoiPhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).`in`("poi.rlLocalId", pois.toTypedArray()).findAll()
                results.addAll(mRealm.copyFromRealm(poiResults))
            }

            return results

        } finally {
            mRealm.close()
        }
    }

    fun getNonUploadedPicturesCount(measures : List<BaseGeometryInterface<LatLng>>): Long {
        val mRealm = database.realmInstance
        try {

            val fields = ArrayList<Long>()
            val distances = ArrayList<Long>()
            val pois = ArrayList<Long>()

            measures.forEach{
                // Maps geometry kinds to tables: polygons to field photos, lines to distance
                // photos, points to point photos, using geometryId as the measurement's local id.
                when(it) {
                    is PolygonGeometry -> fields.add(it.geometryId)
                    is LineGeometry -> distances.add(it.geometryId)
                    is PointGeometry -> pois.add(it.geometryId)
                }
            }

            var results =  0L

            if(fields.isNotEmpty()) {
                results += mRealm.where(RlFieldPhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).`in`("field.rlLocalId", fields.toTypedArray()).count()
            }

            if(distances.isNotEmpty()) {
                results += mRealm.where(RlDistancePhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).`in`("distance.rlLocalId", distances.toTypedArray()).count()
            }

            if(pois.isNotEmpty()) {
                results += mRealm.where(RlPoiPhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).`in`("poi.rlLocalId", pois.toTypedArray()).count()
            }

            return results

        } finally {
            mRealm.close()
        }
    }

    /**
     * Same grouping as getNonUploadedPicturesCount but counts every picture, whatever its uri.
     */
    fun getPicturesCount(measures : List<BaseGeometryInterface<LatLng>>): Long {

        val mRealm = database.realmInstance
        try {

            val fields = ArrayList<Long>()
            val distances = ArrayList<Long>()
            val pois = ArrayList<Long>()
            measures.forEach{
                when(it) {
                    is PolygonGeometry -> fields.add(it.geometryId)
                    is LineGeometry -> distances.add(it.geometryId)
                    is PointGeometry -> pois.add(it.geometryId)
                }
            }

            var results = 0L

            if(fields.isNotEmpty()) {
                results += mRealm.where(RlFieldPhotoModel::class.java).`in`("field.rlLocalId", fields.toTypedArray()).count()
            }


            if(distances.isNotEmpty()) {
                results +=
                          mRealm.where(RlDistancePhotoModel::class.java).`in`("distance.rlLocalId", distances.toTypedArray()).count()
            }

            if(pois.isNotEmpty()) {
                results +=
                          mRealm.where(RlPoiPhotoModel::class.java).`in`("poi.rlLocalId", pois.toTypedArray()).count()
            }

            return results

        } finally {
            mRealm.close()
        }
    }


    /**
     * Same grouping, but returns detached picture objects in the order field, distance, point
     * photos.
     */
    fun getPictures(measures : List<BaseGeometryInterface<LatLng>>): List<ShareablePictureInterface<LatLng>> {
        val mRealm = database.realmInstance
        try {

            val fields = ArrayList<Long>()
            val distances = ArrayList<Long>()
            val pois = ArrayList<Long>()
            measures.forEach{
                when(it) {
                    is PolygonGeometry -> fields.add(it.geometryId)
                    is LineGeometry -> distances.add(it.geometryId)
                    is PointGeometry -> pois.add(it.geometryId)
                }
            }

            val results =  ArrayList<ShareablePictureInterface<LatLng>>()

            if(fields.isNotEmpty()) {
                val fieldResults = mRealm.where(RlFieldPhotoModel::class.java).`in`("field.rlLocalId", fields.toTypedArray()).findAll()
                results.addAll(mRealm.copyFromRealm(fieldResults))
            }

            if(distances.isNotEmpty()) {
                val distanceResults = mRealm.where(RlDistancePhotoModel::class.java).`in`("distance.rlLocalId", distances.toTypedArray()).findAll()
                results.addAll(mRealm.copyFromRealm(distanceResults))
            }

            if(pois.isNotEmpty()) {
                val poiResults = mRealm.where(RlPoiPhotoModel::class.java).`in`("poi.rlLocalId", pois.toTypedArray()).findAll()
                results.addAll(mRealm.copyFromRealm(poiResults))
            }

            return results

        } finally {
            mRealm.close()
        }
    }

    fun getPictures(measures : MeasurementModelInterface) : List<PictureItemInterface>{

        val realm = database.realmInstance
        try {
            // Dispatches on runtime type to the per-type helpers, each of which opens its own
            // realm; any other measurement type gives an empty list.
            return when (measures){

                is RlFieldModel -> getFieldPictures(measures)
                is RlPoiModel -> getPoiPictures(measures)
                is RlDistanceModel -> getDistancePictures(measures)
                else -> emptyList()
            }

        } finally {
            realm.close()
        }
    }



    fun getNonUploadedFieldPictures(): List<RlFieldPhotoModel> {

        val mRealm = database.realmInstance
        try {
            val data = mRealm.where(RlFieldPhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).findAll()
            return mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getNonUploadedDistancePictures(): List<RlDistancePhotoModel> {
        val mRealm = database.realmInstance

        try {
            val data = mRealm.where(RlDistancePhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).findAll()
            return mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun getNonUploadedNotePictures(): List<RlNotePhotoModel> {
        val mRealm = database.realmInstance

        try {
            val data = mRealm.where(RlNotePhotoModel::class.java).contains("uri", "content://", Case.INSENSITIVE).findAll()
            return mRealm.copyFromRealm(data)
        } finally {
            mRealm.close()
        }
    }

    fun saveFieldsPicturesList(field: RlFieldModel, oldPhotos: List<RlFieldPhotoModel>, newPhotos: List<RlFieldPhotoModel>) {
        val mRealm = database.realmInstance

        try {
            // The transaction class stores newPhotos against the field; deleteOldPhotos then runs
            // only after commit and close, and each deletion is a separate transaction.
            mRealm.executeTransaction(RlDbProviderLiveSaveFieldsPicturesListTransaction(mRealm, newPhotos, field, this))
        } finally {
            mRealm.close()
        }

        // Photos present in oldPhotos but absent from newPhotos, compared by local id, are deleted
        // with their synchronizer notices.
        deleteOldPhotos(oldPhotos, newPhotos)
    }

    fun saveDistancesPicturesList(distance: RlDistanceModel, oldPhotos: List<RlDistancePhotoModel>, newPhotos: List<RlDistancePhotoModel>) {

        val mRealm = database.realmInstance
        try {
            // Same save-then-prune order as saveFieldsPicturesList, for distance photos.
            mRealm.executeTransaction(RlDbProviderLiveSaveDistancesPicturesListTransaction(mRealm, newPhotos, distance, this))
        } finally {
            mRealm.close()
        }

        deleteOldPhotos(oldPhotos, newPhotos)

    }



    fun savePoiPicturesList(poi: RlPoiModel, oldPhotos: List<RlPoiPhotoModel>, newPhotos: List<RlPoiPhotoModel>) {
        val mRealm = database.realmInstance
        try {
            // Same save-then-prune order as saveFieldsPicturesList, for point photos.
            mRealm.executeTransaction(RlDbProviderLiveSavePoiPicturesListTransaction(mRealm, newPhotos, poi, this))
        } finally {
            mRealm.close()
        }

        deleteOldPhotos(oldPhotos, newPhotos)
    }

    fun saveFieldsPicture(field: RlFieldModel, path: String, description: String?): RlFieldPhotoModel {
        val newPhotoModel = RlFieldPhotoModel()
        // A null description is stored as an empty string, so the stored photo never has a null
        // description from this path.
        newPhotoModel.description = if (description == null) "" else description
        newPhotoModel.uri = path
        newPhotoModel.field = field

        val mRealm = database.realmInstance
        // The transaction class cannot return a value, so it places the stored photo into this
        // box; if the transaction throws, the exception propagates and nothing is returned.
        val result = Ref.ObjectRef<RlFieldPhotoModel>()

        try {
            mRealm.executeTransaction(RlDbProviderLiveSaveFieldsPictureTransaction(mRealm, result, this, newPhotoModel))
        } finally {
            mRealm.close()
        }

        return result.element
    }

    fun saveDistancesPicture(distance: RlDistanceModel, path: String, description: String?): RlDistancePhotoModel {
        val newPhotoModel = RlDistancePhotoModel()
        // Same build-store-return sequence as saveFieldsPicture, linking the photo to a distance.
        newPhotoModel.description = if (description == null) "" else description
        newPhotoModel.uri = path
        newPhotoModel.distance = distance

        val mRealm = database.realmInstance
        val result = Ref.ObjectRef<RlDistancePhotoModel>()
        try {
            mRealm.executeTransaction(RlDbProviderLiveSaveDistancesPictureTransaction(mRealm, result, this, newPhotoModel))
        } finally {
            mRealm.close()
        }

        return result.element

    }

    fun savePoiPicture(poi: RlPoiModel, path: String, description: String?): RlPoiPhotoModel {
        val newPhotoModel = RlPoiPhotoModel()
        // Same build-store-return sequence as saveFieldsPicture, linking the photo to a point.
        newPhotoModel.description = if (description == null) "" else description
        newPhotoModel.uri = path
        newPhotoModel.poi = poi

        val mRealm = database.realmInstance

        val result = Ref.ObjectRef<RlPoiPhotoModel>()
        try {
            mRealm.executeTransaction(RlDbProviderLiveSavePoiPictureTransaction(mRealm, result, this, newPhotoModel))
        } finally {
            mRealm.close()
        }

        return result.element
    }

    fun <T : FamSynchronizableModelInterface> deleteOldPhotos(oldPhotos: List<T>, newPhotos: List<T>) {
        // old item exists on old photos list, but not on new photos list
        val toDelete = oldPhotos.filter {
            // searchByLocalId gives -1 when the id is absent; for example old ids [1, 2, 3] and
            // new ids [2, 3, 4] delete only photo 1.
            searchByLocalId(it, newPhotos) < 0
        }

        // Each call to delete opens its own realm and transaction, so a failure part way leaves
        // earlier deletions in place.
        toDelete.forEach{ delete(it)}
    }


    /**
     * Returns the index of the last item in [list] with the same local id as [searchItem], or -1.
     */
    fun <T : FamSynchronizableModelInterface> searchByLocalId(searchItem: T, list: List<T>): Int {
        var found = -1
        list.forEachIndexed { index, item ->
            if (searchItem.localId == item.localId) found = index
        }
        return found
    }

    fun deleteMeasurements(modelList: List<MeasurementModelInterface>) {

        val realm = database.realmInstance

        try{
            // All given measurements are deleted in one transaction by the transaction class;
            // enqueueSync runs only after it commits and the realm closes.
            realm.executeTransaction(RlDbProviderLiveDeleteMeasurementsExecTrans1(realm, this, modelList))
        }finally {
            realm.close()
        }

        mFamSynchronizer.enqueueSync()
    }

    /**
     * Must run inside a write transaction on transactionRealm; unlike saveTransaction it first
     * rewires associated objects to the copies already stored, found by unique id.
     */
    fun saveSync(model: FamSynchronizableModelInterface, configs : CollectionsConfigs, transactionRealm : Realm): FamSynchronizableModelInterface {

        // Walks the sync configuration for the model's class; only attributes whose associated
        // type is not NoAssociation are rewired.
        configs.getCollectionConfiguration(model::class.java).attributes.forEach {
            if(it.value.associated != NoAssociation::class.java){
                (it.value.field.get(model) as? SynchronizableModelInterface)?.let { con->
                    val config_s = configs.getCollectionConfiguration(con::class.java)
                    @Suppress("UNCHECKED_CAST")
                    val associatedClass = SynchronizablesCollection.map[config_s.collectionName] as Class<RealmModel>
                    // The associated collection name is mapped to its Realm class through
                    // SynchronizablesCollection.map, and the stored row is found by rlUniqueId,
                    // not by local id.
                    val associatedItem = transactionRealm.where(associatedClass).equalTo("rlUniqueId", con.uniqueId).findFirst()
                    // The field is set to a detached copy of the stored row; when no row has that
                    // unique id, the association is set to null.
                    it.value.field.set(model, associatedItem?.let { item -> transactionRealm.copyFromRealm(item) as RealmObject })
                }
            }
        }

        (model as? MeasurementModelInterface)?.updateNonSynchronisingProperties()

        if(model is RlGroupModel) Log.e("GROUPS", "RL-SAVE ${model.rlLocalId} - ${model.name}  rID: ${model.rlRemoteId} ")


        // The stored row with the same local id, if any, supplies the remote id and serves as the
        // before-state for update.
        val existingObj = getManaged(transactionRealm, model)

        // Keeps a remote id the stored row already has, so an incoming copy with remoteId 0 is
        // written back with, say, the stored 57 instead of losing it.
        if (existingObj != null && existingObj.remoteId > 0) {
            model.remoteId = existingObj.remoteId
        }

        // A local id of -1 or below marks a new record: it gets the next local id, a valid unique
        // id if its own fails validateUniqueId, and a create notice; an IllegalStateException from
        // create is recorded to Crashlytics and the save goes on.
        if (model.localId <= -1) {
            model.generateNextId(transactionRealm)
            validateUniqueId(model){ model.uniqueId = RealmUtils.generateRandomUniqueId() }
            try {
                mFamSynchronizer.create(model)
            }catch (e : IllegalStateException){
                FirebaseCrashlytics.getInstance().recordException(e)
            }


        } else if (existingObj != null) mFamSynchronizer.update(model, transactionRealm.copyFromRealm(existingObj))

        // Writes or overwrites by primary key, then returns a detached copy that carries the
        // generated ids.
        val updated_model_copy : FamSynchronizableModelInterface  = transactionRealm.copyFromRealm(transactionRealm.copyToRealmOrUpdate(model))



        return updated_model_copy
    }
    /**
     * The same save steps as saveSync without association rewiring; it also needs an open write
     * transaction on realm.
     */
    fun saveTransaction(model: FamSynchronizableModelInterface, realm : Realm): FamSynchronizableModelInterface {

        (model as? MeasurementModelInterface)?.updateNonSynchronisingProperties()

        if(model is RlGroupModel) Log.e("GROUPS", "RL-SAVE ${model.rlLocalId} - ${model.name}  rID: ${model.rlRemoteId} ")


        // The stored row with the same local id supplies the remote id and the before-state for
        // the update notice.
        val existingObj = getManaged(realm, model)

        if (existingObj != null && existingObj.remoteId > 0) {
            model.remoteId = existingObj.remoteId
        }

        // Same new-record handling as saveSync: next local id, unique id repair, create notice,
        // and IllegalStateException recorded without stopping the save.
        if (model.localId <= -1) {
            model.generateNextId(realm)
            validateUniqueId(model){ model.uniqueId = RealmUtils.generateRandomUniqueId() }
            try {
                mFamSynchronizer.create(model)
            }catch (e : IllegalStateException){
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else if (existingObj != null) mFamSynchronizer.update(model, realm.copyFromRealm(existingObj))

        // Returns a detached copy of what was written, including any newly generated ids.
        val updated_model_copy : FamSynchronizableModelInterface  = realm.copyFromRealm(realm.copyToRealmOrUpdate(model))

        return updated_model_copy
    }

    fun save(model: FamSynchronizableModelInterface): FamSynchronizableModelInterface {

        (model as? MeasurementModelInterface)?.updateNonSynchronisingProperties()

        if(model is RlGroupModel) Log.e("GROUPS", "RL-SAVE ${model.rlLocalId} - ${model.name}  rID: ${model.rlRemoteId} ")


        val saved_model = Ref.ObjectRef<RealmModel>()

        val realm = database.realmInstance
        try {
            // SaveTransaction gets the model, this provider and the box; the stored copy it places
            // in saved_model is what this method returns.
            realm.executeTransaction(SaveTransaction(realm, model, this, saved_model))
        } finally {
            realm.close()
        }

        return saved_model.element as FamSynchronizableModelInterface
    }

    fun save( models: List<FamSynchronizableModelInterface>, progress : (Int) -> Unit): List<FamSynchronizableModelInterface> {

        val updated_models_list : MutableList<FamSynchronizableModelInterface> = ArrayList()
        val realm = database.realmInstance

        try {
            // All models are written in one transaction, with progress reported by the transaction
            // class; a failure cancels the whole batch and the exception propagates.
            realm.executeTransaction(RlDbProviderLiveSaveTransaction2(realm, models, this, updated_models_list, progress))
        } finally {
            realm.close()
        }
        return updated_models_list
    }

    /** Writes an edited distance (its new coordinates) back to the store. */
    fun updateDistance(distance: RlDistanceModel) = save(distance)

    /** Stores a copy of the distance as a new one. */
    fun duplicateDistance(distance: RlDistanceModel) = save(distance.makeCopy())

    /** Writes a moved point back to the store. */
    fun updatePoi(poi: RlPoiModel) = save(poi)

    /**
     * Deletes the stored object together with its pictures inside the given transaction realm.
     */
    internal fun delete(realm: Realm, model: FamSynchronizableModelInterface) {
        // An unmanaged model is looked up by local id; if nothing is stored the call does nothing,
        // including no synchronizer notice.
        val managed = if (!RealmObject.isManaged(model as RealmModel)) getManaged(realm, model) else model

        if (managed != null) {
            // Pictures are read through helpers with their own realms, then each is deleted in
            // this transaction realm by recursing with its detached copy.
            when (model) {
                is RlFieldModel -> getFieldPictures(model).forEach { delete(realm, it) }
                is RlDistanceModel -> getDistancePictures(model).forEach { delete(realm, it) }
                is RlPoiModel -> getPoiPictures(model).forEach { delete(realm, it) }
                is RlNoteModel -> getNotePictures(model).forEach { delete(realm, it) }
            }

            val managedModel = managed as RealmModel
            // The synchronizer gets a detached copy before deleteFromRealm, because the managed
            // object is invalid once deleted.
            mFamSynchronizer.delete(realm.copyFromRealm(managedModel) as FamSynchronizableModelInterface)
            RealmObject.deleteFromRealm(managedModel)
        }
    }

    /**
     * Get list of all measurements as SearchEntryObjects
     */
    fun getMeasurementsAsSearchEntries(): List<RlSearchModel> = getMeasurementsAsSearchEntries(null)

    /**
     * Get list of all measurements as SearchEntryObjects
     */
    fun getMeasurementsAsSearchEntries(constraint : String?): List<RlSearchModel> {
        val searchList = ArrayList<RlSearchModel>()
        val realm = database.realmInstance

        try{

            val areaListQuery = realm.where(RlFieldModel::class.java)
            val distanceListQuery = realm.where(RlDistanceModel::class.java)
            val pointListQuery = realm.where(RlPoiModel::class.java)

            // A null or empty constraint leaves the queries unfiltered, so every measurement is
            // listed.
            if(!TextUtils.isEmpty(constraint)){
                // RealmQuery methods change the query in place, so these chains filter the queries
                // that findAll runs below; fields and distances match name, uniqueMeasureId or
                // group name, and points match name, description or group name.
                areaListQuery.contains("name", constraint, Case.INSENSITIVE).or().contains("uniqueMeasureId", constraint, Case.INSENSITIVE).or().contains("group.name", constraint, Case.INSENSITIVE)
                distanceListQuery.contains("name", constraint, Case.INSENSITIVE).or().contains("uniqueMeasureId", constraint, Case.INSENSITIVE).or().contains("group.name", constraint, Case.INSENSITIVE)
                pointListQuery.contains("name", constraint, Case.INSENSITIVE).or().contains("description", constraint, Case.INSENSITIVE).or().contains("group.name", constraint, Case.INSENSITIVE)
            }

            // Entries are added areas first, then distances, then points, with the local id as a
            // string; the results are read while the realm is still open.
            val areaList = areaListQuery.findAll()
            for (field in areaList) {
                searchList.add(RlSearchModel(ShapeType.AREA.numeral, field.rlLocalId.toString(), field.name))
            }

            val distanceList = distanceListQuery.findAll()
            for (distance in distanceList) {
                searchList.add(RlSearchModel(ShapeType.DISTANCE.numeral, distance.rlLocalId.toString(), distance.name))
            }

            val pointList = pointListQuery.findAll()
            for (point in pointList) {
                searchList.add(RlSearchModel(ShapeType.POI.numeral, point.rlLocalId.toString(), point.name))
            }

        }finally {
            realm.close()
        }

        return searchList
    }

    /**
     * Add new database search entry
     *
     * @param entry Object representing new database entry
     */
    fun addSearchEntry(entry: RlSearchModel) {

         database.realmInstance.let { realm ->
            try{
                 // The entry is stored in its own transaction, and trimming runs afterwards in a
                 // second one.
                 realm.executeTransaction(RlDbProviderLiveAddSearchEntryExecTrans1(realm, entry))
             }finally {
                 realm.close()
             }
        }

        trimSearchEntryOverflow()
    }

    /**
     * Get list of all search entries
     *
     * @return List<RlSearchModel> list of all entries
     */
    fun getAllSearchEntries(): List<RlSearchModel> = getSearchEntries(null)

    /**
     * Get list of search entries, newest first
     *
     * @param entryCount number of entries to return, null to fetch all
     * @return List<RlSearchModel> at most entryCount entries
     */
    fun getSearchEntries(entryCount: Int?): List<RlSearchModel> {
        val searchList = ArrayList<RlSearchModel>()
        val realm = database.realmInstance

        try {
            // Newest first by timestamp; for example with 10 stored entries, entryCount 3 returns
            // the newest 3, while entryCount 20 or null returns all 10.
            val results = realm.where(RlSearchModel::class.java)
                    .sort("timestamp", Sort.DESCENDING).findAll()

            val sublistedResults = results.subList(0, if (entryCount == null || entryCount >= results.size) results.size else entryCount)

            // Each entry is copied out before the realm closes so the caller can still read it.
            for(result in sublistedResults) searchList.add(realm.copyFromRealm(result))
        } finally {
            realm.close()
        }

        return searchList
    }

    fun getSearchEntryCount(): Long = database.realmInstance.let { realm ->
        try {
            realm.where(RlSearchModel::class.java).count()
        } finally {
            realm.close()
        }
    }

    fun deleteSearchEntry(realm: Realm, placeId: Long) {
        // Must be called inside a write transaction; only the first entry with this placeId is
        // removed, and a missing one is ignored.
        val model = realm.where(RlSearchModel::class.java).equalTo("placeId", placeId).findFirst()
        if(model != null) model.deleteFromRealm()
    }

    fun getUpdated(model: MeasurementModelInterface): MeasurementModelInterface? {
        val realm = database.realmInstance
        try {
            // Re-reads the stored version of the measurement by its id and returns a detached
            // copy, or null when it is no longer stored.
            return getManaged(model, realm)?.realmModel?.let { realm.copyFromRealm(it) as MeasurementModelInterface }
        } finally {
            realm.close()
        }
    }

    /**
     * Finds the stored row of the same Realm class by mmi.id; getUnmanaged expects a managed
     * object, since copyFromRealm only copies managed ones.
     */
    internal fun getManaged(mmi: MeasurementModelInterface, realm: Realm) : MeasurementModelInterface? = realm.where(mmi.realmModel.javaClass).equalTo("rlLocalId", mmi.id).findFirst() as MeasurementModelInterface?
    internal fun getUnmanaged(mmi: MeasurementModelInterface, realm: Realm) : MeasurementModelInterface = realm.copyFromRealm(mmi.realmModel) as MeasurementModelInterface

    /**
     * Returns if db object exists already
     *
     * @param realmObject
     * @return true if an object with the same local id is stored
     */
    fun validateObject(realmObject: FamSynchronizableModelInterface?): Boolean {
        if (realmObject == null) return false

        val realm = database.realmInstance
        var objectInDb : Boolean

        try {
            // The lookup uses the runtime class of the passed object and its local id; a null
            // argument gives false without opening a realm.
            objectInDb = realm.where(realmObject::class.java).equalTo("rlLocalId", realmObject.localId).findFirst() != null
        } finally {
            realm.close()
        }

        return objectInDb
    }

    fun execTrans(f : (Realm) -> Unit) {
        val realm = database.realmInstance
        try{
            // f runs inside a transaction through RlDbProviderLiveExecTrans1; if it throws, the
            // transaction is cancelled and the exception propagates after the realm closes.
            realm.executeTransaction(RlDbProviderLiveExecTrans1(f,realm))
        }finally {
            realm.close()
        }

    }
    /**
     * Runs f with an open realm and returns its result; use closes the realm even on exception,
     * and no transaction is begun here, so writes in f need their own.
     */
    fun <R> execTrans_2(f : (Realm) -> R): R {
        return database.realmInstance.run {
            use { realm->
                f(realm)
            }
        }
    }
    /**
     * Runs f on an open realm with no transaction and closes it afterwards, even when f throws.
     */
    fun exec(f : (Realm) -> Unit) {
        val realm = database.realmInstance
        try{
           f(realm)
        }finally {
            realm.close()
        }

    }

    fun getDateRange(): Pair<Long,Long> {
        val realm = database.realmInstance
        try{

            // Realm's max and min give null for an empty table, so each table contributes null
            // when it holds no items.
            val (max_field_date_value,min_field_date_value) = Pair<Long?,Long?>(
                realm.where(RlFieldModel::class.java).max("creationDate")?.toLong(),
                realm.where(RlFieldModel::class.java).min("creationDate")?.toLong()
            )
            val (max_distance_date_value,min_distance_date_value) = Pair<Long?,Long?>(
                realm.where(RlDistanceModel::class.java).max("creationDate")?.toLong(),
                realm.where(RlDistanceModel::class.java).min("creationDate")?.toLong()
            )
            val (max_poi_date_value,min_poi_date_value) = Pair<Long?,Long?>(
                realm.where(RlPoiModel::class.java).max("creationDate")?.toLong(),
                realm.where(RlPoiModel::class.java).min("creationDate")?.toLong()
            )

            // Missing values are replaced by sentinels that cannot win; for example fields 100 to
            // 500, no distances, points 50 to 300 give min 50 and max 500.
            val max_value = Math.max(max_field_date_value ?: Long.MIN_VALUE ,Math.max(max_distance_date_value ?: Long.MIN_VALUE, max_poi_date_value ?: Long.MIN_VALUE ))
            val min_value = Math.min(min_field_date_value ?: Long.MAX_VALUE ,Math.min(min_distance_date_value ?: Long.MAX_VALUE, min_poi_date_value ?: Long.MAX_VALUE))

            // With no items at all, both min and max become -1.
            return Pair(if(min_value == Long.MAX_VALUE) -1L else min_value, if(max_value == Long.MIN_VALUE) -1L else max_value)
        }finally {
            realm.close()
        }
    }

    /**
     * Finds the stored row of the model's own class with the same local id, returned as managed,
     * or null.
     */
    internal fun getManaged(realm: Realm, model: FamSynchronizableModelInterface): FamSynchronizableModelInterface? = realm.where(model::class.java).equalTo("rlLocalId", model.localId).findFirst() as FamSynchronizableModelInterface?

    fun getItemsWithPicturesCount() :Long{
        val realm = database.realmInstance

        return try {
            // distinct counts owners rather than photos; for example field 1 with 3 photos, field
            // 2 with 1 and point 5 with 2 give 3.
            realm.where(RlFieldPhotoModel::class.java).distinct("field.rlLocalId").count() +
                realm.where(RlDistancePhotoModel::class.java).distinct("distance.rlLocalId").count() +
                realm.where(RlPoiPhotoModel::class.java).distinct("poi.rlLocalId").count()
        } finally {
            realm.close()
        }

    }

    fun getNotSynchronizedThingsCount() :Long{
        val realm = database.realmInstance

        return try {
            // Sums rows with a remote id of 0 or below across nine tables: three measurement
            // tables, their photos, groups, notes and note photos.
            realm.where(RlFieldPhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlDistancePhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlPoiPhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlFieldModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlDistanceModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlPoiModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlGroupModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlNoteModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count() +
                realm.where(RlNotePhotoModel::class.java).lessThanOrEqualTo("rlRemoteId", 0L).count()
        } finally {
            realm.close()
        }
    }

    fun<T> getUpdatedFromRealm(model: T): T? where T : MeasurementModelInterface{
        val realm = database.realmInstance
        try {
            // Re-reads the stored version and casts it back to the caller's type; a missing row
            // gives null.
            return getManaged(model, realm)?.realmModel?.let { realm.copyFromRealm(it) } as? T
        } finally {
            realm.close()
        }
    }

    fun getAllSynchronizeAbleObjects(kClass: List<KClass<out FamSynchronizableModelInterface>>): List<FamSynchronizableModelInterface> {
        val all =  ArrayList<FamSynchronizableModelInterface>()
        val realm = database.realmInstance
        try {
            kClass.forEach {
                // Each listed class is loaded in full and copied out, all in one realm and in the
                // order the classes are given.
                all.addAll(realm.copyFromRealm(realm.where(it.java).findAll()))
            }
        }finally {
            realm.close()
        }

        return all
    }
    fun removeSynchronizedObjects(kClass: List<KClass<out FamSynchronizableModelInterface>>): Int {

        val removed = Ref.IntRef()
        val realm = database.realmInstance
        try {
           // The transaction class deletes the rows and writes the number removed into the box
           // returned below.
           realm.executeTransaction(RemoveSynchronizedTransaction(realm, kClass, removed))
        }finally {
            realm.close()
        }

        return removed.element
    }

    /**
     * Deletes every measure, group, photo and note, and with them what ties the app to the user
     * (synchronization log, session, user row), as Account.logout with clearDb does.
     */
    fun clearEverything() = mFamSynchronizer.account.logout(true)

    /**
     * Makes every stored record local again: its remote id (the server's "id") goes back to -1, as
     * on a record never synchronized, so it is counted as not synchronized and a later sync
     * uploads it as new.
     */
    fun resetAllItemIds() = execTrans { realm ->
        SynchronizablesCollection.getListAppScoped().forEach { kClass ->
            realm.where(kClass.java).findAll().forEach { it.remoteId = -1L }
        }
    }

    /**
     * Clears what ties the records to the user. Account.logout without clearDb keeps the records
     * that have no remote id (all of them after resetAllItemIds) under new unique ids, and drops
     * the synchronization log, the session and the user row.
     */
    fun clearUserRefsForEverything() = mFamSynchronizer.account.logout(false)

    fun getStatistics() : UserStatsModel {
        // Counts fields, distances and points in that order; use closes the realm.
        return database.realmInstance.use { realm -> UserStatsModel(
                realm.where(RlFieldModel::class.java).count(),
                realm.where(RlDistanceModel::class.java).count(),
                realm.where(RlPoiModel::class.java).count()
        ) }

    }

    fun deleteGroup(rlGroupModel : RlGroupModel) {
        database.realmInstance.let { realm ->
            try {
                // Opened by hand instead of executeTransaction, with synchronizer notices held
                // between haltForBatchOperation and releaseAfterBatchOperation.
                realm.beginTransaction()
                mFamSynchronizer.haltForBatchOperation()
                // Each item of the group is unlinked and reported as an update inside this same
                // transaction.
                realm.where(RlDistanceModel::class.java).equalTo("group.rlLocalId", rlGroupModel.rlLocalId).findAll().forEach { distance ->
                    removeGroupFromObject(distance, realm)
                }
                realm.where(RlFieldModel::class.java).equalTo("group.rlLocalId", rlGroupModel.rlLocalId).findAll().forEach { field ->
                    removeGroupFromObject(field, realm)
                }
                realm.where(RlPoiModel::class.java).equalTo("group.rlLocalId", rlGroupModel.rlLocalId).findAll().forEach { poi ->
                    removeGroupFromObject(poi, realm)
                }

                // The group row is kept with deleted set to true rather than removed, which is why
                // group queries in this class exclude deleted groups.
                rlGroupModel.deleted = true
                mFamSynchronizer.delete(rlGroupModel)
                mFamSynchronizer.releaseAfterBatchOperation()

                realm.copyToRealmOrUpdate(rlGroupModel)

                // The unlinking and the soft-deleted group are committed together.
                realm.commitTransaction()

            }finally {
                realm.close()
            }
        }

    }


    fun getMaxFieldSize(): Double {
        val realm = database.realmInstance
        try{
            // Largest stored field area, or 0.0 when there are no fields.
            return realm.where(RlFieldModel::class.java).max("area")?.toDouble() ?: 0.0
        }finally {
            realm.close()
        }
    }

    fun getMaxDistanceLength(): Double {
        val realm = database.realmInstance
        try{
            // Largest stored distance length, or 0.0 when there are no distances.
            return realm.where(RlDistanceModel::class.java).max("distance")?.toDouble() ?: 0.0
        }finally {
            realm.close()
        }
    }


    /**
     * A null date never passes; both bounds at -1 mean no date limit; otherwise the range is
     * inclusive, so min 100, max 200 and date 200 pass, and a single -1 bound is used as a literal
     * value.
     */
    private fun withinDateRange(date : Long?, min : Long, max : Long) =  if(date != null) if(min == -1L && max == -1L) true else date in min..max else false

    /**
     * A negative bound means unset, and each set bound gets 0.05 of slack; for example min 2 with
     * max unset accepts 1.96 because 1.96 >= 1.95.
     */
    private fun inBounds(value : Double, min : Float, max : Float) : Boolean {
        if(min < 0 && max < 0) return true
        if(min < 0) return value <= max + 0.05
        if(max < 0) return value >= min - 0.05
        return value <= max + 0.05 && min - 0.05 <= value
    }

    /**
     * Filter 1 requires the condition, 2 requires its absence, 3 accepts either, and any other
     * value fails; for example filter 2 with no photos passes.
     */
    private fun isWithinCondition(condition : Boolean, filter : Int) = condition && filter == 1 || !condition && filter == 2 || filter == 3


    fun saveNote( editableNote: RlNoteModel, editableNotePhotos: List<RlNotePhotoModel>) {

        // one of bindings must exist
        if(editableNote.field == null && editableNote.distance == null && editableNote.poi == null ) throw IllegalArgumentException()

        // The note is saved first so each photo links to the stored copy with its generated local
        // id.
        val note = save(editableNote) as RlNoteModel

        // Each photo is saved in its own transaction; a failure part way leaves the note and
        // earlier photos stored.
        editableNotePhotos.forEach {
            it.note = note
            save(it)
        }
    }

    /**
     * Notes of the field newest first, plus every note photo reached through the note's field
     * link, both live on a realm left open for the flow.
     */
    fun getFieldNotesFlow(field: RlFieldModel): Flow<List<NoteListItem>> = database.realmInstance.let { realm->
        val notes = realm.where(RlNoteModel::class.java)
                .equalTo("field.rlLocalId", field.rlLocalId)
                .sort("creationDate", Sort.DESCENDING)
                .findAllAsync()
                .toFlow()

        val photos = realm.where(RlNotePhotoModel::class.java)
                .equalTo("note.field.rlLocalId", field.rlLocalId)
                .findAllAsync()
                .toFlow()

        // Any change to the notes or their photos re-runs FieldNotesCombiner with the current
        // results of both.
        notes.combine(photos) { notes, photos -> FieldNotesCombiner(realm)(notes, photos) }
    }

    /**
     * Same shape as getFieldNotesFlow, matching notes and photos through the distance link.
     */
    fun getDistanceNotesFlow(field: RlDistanceModel): Flow<List<NoteListItem>> = database.realmInstance.let { realm->
        val notes = realm.where(RlNoteModel::class.java)
                .equalTo("distance.rlLocalId", field.rlLocalId)
                .sort("creationDate", Sort.DESCENDING)
                .findAllAsync()
                .toFlow()

        val photos = realm.where(RlNotePhotoModel::class.java)
                .equalTo("note.distance.rlLocalId", field.rlLocalId)
                .findAllAsync()
                .toFlow()

        notes.combine(photos) { notes, photos -> DistanceNotesCombiner(realm)(notes, photos) }
    }

    /**
     * Same shape as getFieldNotesFlow, matching notes and photos through the point link.
     */
    fun getPoiNotesFlow(field: RlPoiModel): Flow<List<NoteListItem>> = database.realmInstance.let { realm->
        val notes = realm.where(RlNoteModel::class.java)
                .equalTo("poi.rlLocalId", field.rlLocalId)
                .sort("creationDate", Sort.DESCENDING)
                .findAllAsync()
                .toFlow()

        val photos = realm.where(RlNotePhotoModel::class.java)
                .equalTo("note.poi.rlLocalId", field.rlLocalId)
                .findAllAsync()
                .toFlow()

        notes.combine(photos) { notes, photos -> PoiNotesCombiner(realm)(notes, photos) }
    }

    fun setAllGroupsVisible() {
        val realm = database.realmInstance
        try {
            // The visibility change is written by the transaction class, which also gets this
            // provider.
            realm.executeTransaction(RlDbProviderLiveSetAllGroupsVisibleTransaction(realm, this))
        } finally {
            realm.close()
        }
    }

    fun setAllGroupsInVisible() {
        val realm = database.realmInstance
        try {
            // Like setAllGroupsVisible, but the transaction class sets the groups hidden.
            realm.executeTransaction(RlDbProviderLiveSetAllGroupsInVisibleTransaction(realm, this))
        } finally {
            realm.close()
        }
    }

    public fun delete(model: FamSynchronizableModelInterface) {
        val realm = database.realmInstance
        try {
            // Runs the deletion in its own transaction through RlDbProviderLiveDeleteExecTrans1
            // with this provider and the model; deleteOldPhotos relies on this for each removed
            // photo.
            realm.executeTransaction(RlDbProviderLiveDeleteExecTrans1(realm, this, model))
        } finally {
            realm.close()
        }
    }

    public fun deleteSearchEntry(placeId: String) {
        val realm = database.realmInstance
        try {
            // Removes search history by place id in its own transaction, unlike the overload that
            // takes a Long and an already open realm.
            realm.executeTransaction(RlDbProviderLiveDeleteSearchEntryExecTrans1(realm, placeId))
        } finally {
            realm.close()
        }
    }

    public fun deleteSearchEntry(measureId: Long, type: ShapeType) {
        val realm = database.realmInstance
        try {
            // Removes search history that refers to this measurement, matched by id and shape
            // type, in its own transaction.
            realm.executeTransaction(RlDbProviderLiveDeleteSearchEntryExecTrans2(realm, measureId, type))
        } finally {
            realm.close()
        }
    }

    public fun trimSearchEntryOverflow() {
        val realm = database.realmInstance
        try {
            // Called after each addSearchEntry; how many entries are kept is decided by the
            // transaction class.
            realm.executeTransaction(TrimSearchEntryOverflowTransaction(realm))
        } finally {
            realm.close()
        }
    }

    fun clearUserInfo() {
        val realm = database.realmInstance
        try{
            // Removes the stored user info in one transaction, after which getFamUser can return
            // null.
            realm.executeTransaction(RlDbProviderLiveClearUserInfoExecTrans1(realm))
        }finally {
            realm.close()
        }

    }

    fun saveUserInfo(user: RlFamUserModel) {
        val realm = database.realmInstance

        try{
            // Stores the user in one transaction; getFamUser reads it back as a detached copy.
            realm.executeTransaction(RlDbProviderLiveSaveUserInfoTransaction(realm, user))
        }finally {
            realm.close()
        }
    }

    fun changeVmsVisibility(layer : RlWMSLayer) {
        val realm = database.realmInstance
        try{
            // The layer's visibility change is written by the transaction class in its own
            // transaction.
            realm.executeTransaction(RlDbProviderLiveChangeVmsVisibilityExecTrans1(realm, layer))
        }finally {
            realm.close()
        }
    }

    fun saveWms(layers: List<RlWMSLayer>) {
        val realm = database.realmInstance
        try {
            // All given layers are written in a single transaction, so a failure stores none of
            // them.
            realm.executeTransaction(RlDbProviderLiveSaveWmsTransaction(realm, layers))
        } finally {
            realm.close()
        }
    }

    fun deleteWmsProvider(provider: RlTileProviderModel) {
        val realm = database.realmInstance
        try {
            // The provider is deleted by the transaction class in one transaction.
            realm.executeTransaction(RlDbProviderLiveDeleteWmsProviderExecTrans1(realm, provider))
        } finally {
            realm.close()
        }
    }

    fun changeProviderVisibility(key: String, currentlySelected: Boolean, transparency: Float) {
        val realm = database.realmInstance
        try {
            // The key identifies the provider; selection and transparency are applied together in
            // one transaction.
            realm.executeTransaction(RlDbProviderLiveChangeProviderVisibilityExecTrans1(realm, key, currentlySelected, transparency))
        } finally {
            realm.close()
        }
    }


}
