package lt.bratero.fieldsareameasure.db.realm.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import lt.aldeto.libraries.shape_import_android.models.imports.ImportedMeasureInterface
import lt.aldeto.libraries.shape_import_android.models.share.ShareableGroupInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.bratero.fieldsareameasure.db.RlDbProvider
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.db.realm.model.helpers.DistanceMeasurementHelper
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.models.measurements.LineModel
import lt.bratero.fieldsareameasure.utils.WktUtils

@SyncCollection(collectionName = "distance", deleteIsPermanent = true)
open class RlDistanceModel: RealmObject(), FamSynchronizableModelInterface, MeasurementModelInterface, ImportedMeasureInterface {
    /**
     * Stays -1 until generateNextId assigns a key; equals treats values of zero or below as
     * unassigned.
     */
    @PrimaryKey
    var rlLocalId: Long = -1

    /**
     * Stays -1 until setRemoteId stores the server id.
     */
    @SerializedName("id")
    var rlRemoteId: Long = -1

    @Required
    @SerializedName("uniqueId")
    @SyncField(synchName = "uniqueId")
    var rlUniqueId: String? = null

    @SerializedName("measureId")
    @SyncField(synchName = "measureId")
    var uniqueMeasureId: String? = null

    @SerializedName("name")
    @SyncField(synchName = "name")
    var name: String? = null

    var thumbnailPath: String? = null

    @SerializedName("lineString")
    @SyncField(synchName = "lineString")
    var coordinates: String? = null

    @SerializedName("group")
    @SyncField(synchName = "group", associationClass = RlGroupModel::class)
    var group: RlGroupModel? = null

    @Ignore
    val measurementHelper: DistanceMeasurementHelper<RlDistanceModel> = DistanceMeasurementHelper(this)

    override fun createShapeModel(): LineModel { return LineModel() }
    override fun generateNextId(realm: Realm) {
        rlLocalId = RealmUtils.nextId(realm, RlDistanceModel::class.java)
    }
    override fun setLocalId(localId: Long) { rlLocalId = localId }
    override fun setRemoteId(remoteId: Long) { rlRemoteId = remoteId }
    override fun getType(): ShapeType { return ShapeType.DISTANCE }
    override fun getLocalId(): Long { return rlLocalId }
    override fun getRemoteId(): Long { return rlRemoteId }
    /**
     * The generic id is the local key, never the remote one.
     */
    override fun getId(): Long { return localId }
    override fun getRealmModel(): RlDistanceModel { return this }
    /**
     * The literal is above Int.MAX_VALUE as a Long, so toInt() keeps the same 32 bits as an ARGB
     * colour with alpha FF.
     */
    override fun getDefaultColor(): Int { return 0xFFEE2222.toInt() }
    override fun getNameString(): String { return name?: "" }

    override fun setNameString(value: String) {
        name = value
    }

    /**
     * The line is persisted as WKT text and parsed again on each call.
     */
    override fun getCoordinateList(): List<LatLng> { return WktUtils.getWKT2Points(coordinates) }
    override fun setCoordinateList(pointList: List<LatLng>) {
        coordinates = WktUtils.linePoints2WKT(pointList)
    }

    override fun getHelper(): DistanceMeasurementHelper<RlDistanceModel> {
        return measurementHelper
    }

    override fun getVisibility(): Boolean? {
        // Visibility lives on the helper's shape, not in a Realm field, so it is not persisted.
        return helper.shape.visibility
    }

    override fun setVisibility(visible: Boolean) {
        helper.shape.setVisibility(visible)
    }

    /**
     * The shape's current vertices are written into coordinates first, so map edits are stored by
     * the following save.
     */
    override fun save() {
        val mainVertexList = getHelper().shape.mainVertexList
        setCoordinateList(mainVertexList)
        RlDbProvider.save(this)
    }

    /**
     * Removes the model's photos and its search entry along with the model.
     */
    override fun delete() {
        RlDbProvider.deleteMeasurePhotos(this)
        RlDbProvider.delete(this)
        RlDbProvider.deleteSearchEntry(localId, type)
    }

    override fun getDescriptionString(): String? {
        return null
    }

    override fun setDescriptionString(value: String) {
        throw RuntimeException("This is a stub method")
    }

    override fun setUniqueId(uniqueId: String?) { rlUniqueId = uniqueId }

    override fun getUniqueId(): String? { return rlUniqueId }

    override fun getUniqueMeasureIdString(): String = uniqueMeasureId?: ""

    override fun setUniqueMeasureIdString(value: String) { uniqueMeasureId = value }

    override fun getGroupModel(): RlGroupModel? = group

    override fun setGroupModel(model: RlGroupModel?) { group = model }


    companion object {
        const val LOCAL_ID = "rlLocalId"
        const val REMOTE_ID = "rlRemoteId"
        const val UNIQUE_ID = "rlUniqueId"
        const val UNIQUE_MEASURE_ID = "uniqueMeasureId"
        const val COORDINATES = "coordinates"
        const val GROUP = "group"
        const val NAME = "name"
    }

    override fun getGeneratedUUID(): String? = uniqueId
    override fun shareableGetId(): Long = localId
    override fun shareableGetType(): lt.aldeto.libraries.shape_import_android.enums.ShapeType =
        ShapeType.shapeTypeToShareImportShapeType(type)
    override fun shareableGetName(): String? = nameString
    /**
     * Shares the measure id as the description, or "" when it is null.
     */
    override fun shareableGetDescription(): String? = uniqueMeasureId ?: ""
    override fun shareableGetCenter(): Any? = null
    override fun shareableGetRadius(): Double? = null
    override fun shareableGetCoordinates(): Any = coordinateList
    override fun shareableGetGroup(): ShareableGroupInterface? = groupModel

    override fun toString(): String {
        return helper.toString()
    }

    /**
     * Two models with the same positive local id are equal even as separate instances. Otherwise
     * RealmObject equality decides.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RlDistanceModel) {
            if (this.rlLocalId > 0 && other.rlLocalId > 0 && this.rlLocalId == other.rlLocalId) {
                return true
            }
            super.equals(other)
        } else super.equals(other)
    }
}
