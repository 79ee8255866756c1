/*
 * Stores one distance measurement in Realm: a polyline kept as WKT text in coordinates, together
 * with its name, measure id, group and sync ids. The sync, shape-import, Parcelable and
 * Serializable paths all read and write the same fields. Points enter and leave only through
 * WktUtils, via setCoordinateList and getCoordinateList. distance and hasKey are derived from the
 * synced fields, so updateNonSynchronisingProperties must run after any of those change. equals
 * and hashCode go by the local id once it is positive, and otherwise fall back to RealmObject.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.io.Serializable

import lt.aldeto.libraries.shape_import_android.models.imports.ImportedMeasureInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncDate
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.models.measurements.LineModel
import lt.bratero.fieldsareameasure.utils.WktUtils
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.md5

/**
 * The sync library pairs this class with the remote collection named here, and each SyncField name
 * below is the key used in that exchange.
 */
@SyncCollection(collectionName = "distance", deleteIsPermanent = true)
open class RlDistanceModel: RealmObject(), FamSynchronizableModelInterface, MeasurementModelInterface, ImportedMeasureInterface,
    LineGeometry<LatLng>, Serializable, Parcelable {
    /**
     * Stays -1 until generateNextId or setLocalId runs. equals and hashCode count it as identity
     * only when it is above 0.
     */
    @PrimaryKey
    var rlLocalId: Long = -1

    /**
     * Stays -1 until setRemoteId assigns the server's id.
     */
    @SerializedName("id")
    var rlRemoteId: Long = -1

    @Required
    @SerializedName("uniqueId")
    @SyncField(synchName = "uniqueId")
    var rlUniqueId: String? = null

    /**
     * Doubles as the description: getDescriptionString, getUniqueMeasureIdString and
     * getGeometryDescription all read this field.
     */
    @SerializedName("measureId")
    @SyncField(synchName = "measureId")
    var uniqueMeasureId: String? = null

    @SerializedName("name")
    @SyncField(synchName = "name")
    var name: String? = null

    var thumbnailPath: String? = null

    /**
     * WKT line text, parsed on each read of getCoordinateList, so every read pays for a fresh
     * parse.
     */
    @SerializedName("lineString")
    @SyncField(synchName = "lineString")
    var coordinates: String? = null

    @SerializedName("group")
    @SyncField(synchName = "group", associationClass = RlGroupModel::class)
    var group: RlGroupModel? = null

    /**
     * Defaults to the construction time in epoch milliseconds.
     */
    @SyncDate(dateType = "UTS")
    @SyncField(synchName = "date")
    @SerializedName("date")
    var creationDate: Long? = System.currentTimeMillis()

    var icon: String? = null

    /**
     * Digest of the synchronised content, recomputed by updateNonSynchronisingProperties.
     */
    var hasKey: String = "empty distance".md5()

    /**
     * Length of the line in metres, recomputed by updateNonSynchronisingProperties.
     */
    var distance: Double = 0.0

    override fun createShapeModel(): LineModel { return LineModel() }
    override fun generateNextId(realm: Realm) {
        // Needs an open Realm, because RealmUtils looks up the next free id for this class there.
        rlLocalId = RealmUtils.nextId(realm, RlDistanceModel::class.java)
    }
    override fun setLocalId(localId: Long) { rlLocalId = localId }
    override fun setRemoteId(remoteId: Long) { rlRemoteId = remoteId }
    override fun getType(): ShapeType { return ShapeType.DISTANCE }
    override fun getLocalId(): Long { return rlLocalId }
    override fun getRemoteId(): Long { return rlRemoteId }
    /**
     * localId resolves to getLocalId, so this returns rlLocalId.
     */
    override fun getId(): Long { return localId }
    override fun getRealmModel(): RlDistanceModel { return this }
    /**
     * As a Long the literal exceeds Int.MAX_VALUE, so toInt keeps its low 32 bits, which gives a
     * negative Int.
     */
    override fun getDefaultColor(): Int { return 0xFFEE2222.toInt() }
    /**
     * A null name reads as an empty string.
     */
    override fun getNameString(): String { return name?: "" }

    override fun setNameString(value: String) {
        name = value
    }

    /**
     * Round-trips with setCoordinateList, which writes the points back as WKT line text.
     */
    override fun getCoordinateList(): List<LatLng> { return WktUtils.getWKT2Points(coordinates) }
    override fun setCoordinateList(pointList: List<LatLng>) {
        coordinates = WktUtils.linePoints2WKT(pointList)
    }

    override fun getDescriptionString(): String? = uniqueMeasureId

    override fun setDescriptionString(value: String?) {
        this.uniqueMeasureId = value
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
        const val CREATION_DATE = "creationDate"
        const val DISTANCE = "distance"
        const val HASH_KEY = "hasKey"

        @JvmField
        val CREATOR: Parcelable.Creator<RlDistanceModel> = object : Parcelable.Creator<RlDistanceModel> {
            // Reads in the order writeToParcel writes; the int before creationDate is a presence
            // flag (0 means null).
            override fun createFromParcel(parcel: Parcel): RlDistanceModel = RlDistanceModel().apply {
                rlLocalId = parcel.readLong()
                rlRemoteId = parcel.readLong()
                rlUniqueId = parcel.readString()
                uniqueMeasureId = parcel.readString()
                name = parcel.readString()
                thumbnailPath = parcel.readString()
                coordinates = parcel.readString()
                // The group is read with this class's loader, in the same position writeToParcel
                // used.
                group = parcel.readParcelable(RlDistanceModel::class.java.classLoader)
                creationDate = if (parcel.readInt() == 0) null else parcel.readLong()
                icon = parcel.readString()
                // The non-null assertion holds for parcels from writeToParcel, which always writes
                // a non-null hasKey.
                hasKey = parcel.readString()!!
                distance = parcel.readDouble()
            }

            override fun newArray(size: Int): Array<RlDistanceModel?> = arrayOfNulls(size)
        }
    }

    /**
     * uniqueId resolves to getUniqueId, which returns rlUniqueId.
     */
    override fun getGeneratedUUID(): String? = uniqueId

    override fun updateNonSynchronisingProperties() {
        // The same text the V11 migration hashes: a null name, measure id or group is written as
        // "null", and the distance is computed before it is hashed.
        val coords = coordinates
        // The length comes from the parsed points. The hashed text joins its parts with spaces:
        // name "A", a null measure id, no group, distance 12.5 and coords "X" give "A null null
        // null 12.5 X".
        distance = MyGeoUtils.calculateDistance(coordinateList)
        hasKey = md5(name + " " + uniqueMeasureId + " " + (group?.color ?: "null") + " " + (group?.name ?: "null") + " " + distance + " " + coords)
    }

    override fun getHashKey(): String {
        // With no group the default color is appended.
        return (coordinates ?: "") + (group?.color ?: getDefaultColor())
    }

    override fun getItemCreationDate(): Long? = creationDate

    override fun setItemCreationDate(value: Long?) {
        creationDate = value
    }

    override fun setAssociationId(attr: CollectionItemAttributeConfig, model: SynchronizableModelInterface?) {
        // Only the group association is handled.
        if (attr.remoteName == GROUP) {
            // A non-null model of any other class makes this cast throw ClassCastException.
            group = model as RlGroupModel?
        }
    }

    /**
     * Each call re-parses the WKT text.
     */
    override fun getLineGeometryCoordinates(): List<LatLng> = coordinateList

    override fun getGeometryId(): Long = rlLocalId

    override fun getGeometryName(): String? = name

    override fun getGeometryDescription(): String = uniqueMeasureId ?: ""

    override fun getGeometryGroup(): BaseGeometryGroupInterface? = group

    /**
     * The group reference is shared, not copied.
     */
    fun clone(): RlDistanceModel {
        // makeCopy already recomputed distance and hasKey. The lines below then overwrite them,
        // along with the ids and date, with this object's stored values.
        val copy = makeCopy()
        copy.rlLocalId = rlLocalId
        copy.rlRemoteId = rlRemoteId
        copy.rlUniqueId = rlUniqueId
        copy.thumbnailPath = thumbnailPath
        copy.creationDate = creationDate
        copy.hasKey = hasKey
        copy.distance = distance
        return copy
    }

    /**
     * A new distance (ids -1, no unique id) with this one's content and the current time as its
     * creation date.
     */
    fun makeCopy(): RlDistanceModel {
        // A fresh instance keeps the -1 ids and a null unique id, so sync treats it as a new item.
        val copy = RlDistanceModel()
        copy.name = name
        copy.uniqueMeasureId = uniqueMeasureId
        copy.coordinates = coordinates
        // The group is shared by reference, not copied.
        copy.group = group
        copy.icon = icon
        copy.creationDate = System.currentTimeMillis()
        // Recomputed so the copy's length and digest match its copied content.
        copy.updateNonSynchronisingProperties()
        return copy
    }

    override fun toString(): String {
        // A null name prints as empty, and a missing group prints as "null".
        return "$nameString ${groupModel?.name} ${uniqueMeasureIdString}"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rlLocalId)
        parcel.writeLong(rlRemoteId)
        parcel.writeString(rlUniqueId)
        parcel.writeString(uniqueMeasureId)
        parcel.writeString(name)
        parcel.writeString(thumbnailPath)
        parcel.writeString(coordinates)
        // The group is written and read back through its own Parcelable code.
        parcel.writeParcelable(group, flags)
        // The local val lets the mutable property be smart-cast for writeLong.
        val date = creationDate
        // A null date writes only the flag 0, which createFromParcel reads back as null.
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date)
        }
        // Fields must keep this exact order, because createFromParcel reads them back
        // positionally.
        parcel.writeString(icon)
        parcel.writeString(hasKey)
        parcel.writeDouble(distance)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is RlDistanceModel) {
            // Two unsaved objects, whose ids are -1, never match here and fall through to
            // RealmObject's equality.
            if (this.rlLocalId > 0 && other.rlLocalId > 0 && this.rlLocalId == other.rlLocalId) {
                return true
            }
            super.equals(other)
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // This matches equals: objects with the same positive local id get the same hash.
        if (rlLocalId > 0) {
            return rlLocalId.hashCode()
        }
        return super.hashCode()
    }
}
