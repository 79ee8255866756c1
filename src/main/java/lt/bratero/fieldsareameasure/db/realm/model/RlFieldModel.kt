/*
 * Stores a measured field as a Realm object whose outline is kept as WKT polygon text in
 * coordinates. It exposes that field through the measurement, geometry and sync interfaces.
 * Geometry getters parse the text with WKTReader, and setCoordinateList writes it with WKTWriter.
 * After the outline, name, measure id or group changes, updateNonSynchronisingProperties should be
 * called so that distance, area and hasKey follow the new values. The model also travels through a
 * Parcel, where the write order and the read order must match field for field.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.annotations.SerializedName

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.annotations.Required

import java.io.Serializable

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncDate
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.models.measurements.PolygonModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.md5
import lt.bratero.fieldsareameasure.utils.wkt.WKTReader
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter

/**
 * Marks the class as the sync collection "fields" and passes deleteIsPermanent = true to the sync
 * library.
 */
@SyncCollection(deleteIsPermanent = true,
        collectionName = "fields")
/**
 * Fields carrying SyncField are exchanged under their synchName, and SerializedName gives their
 * JSON keys. thumbnailPath, hasKey, distance and area are stored only locally, and rlLocalId is
 * the Realm primary key.
 */
open class RlFieldModel(
        @field:PrimaryKey
        open var rlLocalId: Long,
        @field:SerializedName("id")
        open var rlRemoteId: Long,
        @field:Required
        @field:SyncField(synchName = "uniqueId")
        @field:SerializedName("uniqueId")
        open var rlUniqueId: String?,
        @field:SyncField(synchName = "name")
        @field:SerializedName("name")
        open var name: String?,
        @field:SyncField(synchName = "group", associationClass = RlGroupModel::class)
        @field:RealmField
        @field:SerializedName("group")
        open var group: RlGroupModel?,
        @field:SyncField(synchName = "polygon")
        @field:SerializedName("polygon")
        open var coordinates: String?,
        @field:SyncField(synchName = "measureId")
        @field:SerializedName("measureId")
        open var uniqueMeasureId: String?,
        @field:SyncDate(dateType = "UTS")
        @field:SyncField(synchName = "date")
        @field:SerializedName("date")
        open var creationDate: Long?,
        open var thumbnailPath: String?,
        open var hasKey: String,
        open var distance: Double,
        open var area: Double
) : RealmObject(), FamSynchronizableModelInterface, MeasurementModelInterface, PolygonGeometry<LatLng>, Serializable, Parcelable {


    /**
     * Ignore keeps this out of the Realm schema, so it lives only in memory on this instance.
     */
    @Ignore
    var fieldBoundaries: LatLngBounds? = null

    /** The field's icon, as the sync API's field items carry it. */
    open var icon: String? = null

    override fun getType(): ShapeType {
        return ShapeType.AREA
    }

    override fun getNameString(): String = name ?: ""

    override fun setNameString(value: String) {
            this.name = value
        }

    override fun getDescriptionString(): String? = uniqueMeasureId

    override fun setDescriptionString(value: String?) {
        this.uniqueMeasureId = value
    }

    /**
     * Writes the points as a single-ring polygon only when there are at least three. For example,
     * three points become one ring, while a two-point list leaves the stored coordinates
     * unchanged.
     */
    override fun setCoordinateList(pointList: MutableList<LatLng>) {
        if (pointList.size > 2) {
            val arList = ArrayList<List<LatLng>>()
            arList.add(pointList)
            this.coordinates = WKTWriter().writePolygon(arList)
        }
    }

    /**
     * Returns only the first ring of the stored polygon. It returns an empty list when coordinates
     * is null or the parsed text has no rings.
     */
    override fun getCoordinateList(): List<LatLng> {
        val wkt = WKTReader()
        if (this.coordinates != null) {
            val lists = wkt.readPolygon(this.coordinates!!)
            if (lists.isNotEmpty()) {
                return lists[0]
            }
        }
        return emptyList()
    }

    /**
     * Recomputes perimeter and area from all rings, then hashes a space-joined text of name,
     * measure id, group colour, group name, distance and the rings. A change to any of these
     * changes hasKey, while area is not part of the hashed text. A null name or measure id enters
     * the text as "null" through the nullable plus.
     */
    override fun updateNonSynchronisingProperties() {
        val coords = polygonGeometryCoordinates
        distance = MyGeoUtils.calculatePerimeter(coords)
        area = MyGeoUtils.calculateArea(coords)
        val fieldHashMe = name
                .plus(" ")
                .plus(uniqueMeasureId)
                .plus(" ")
                .plus(group?.color ?: "null")
                .plus(" ")
                .plus(group?.name ?: "null")
                .plus(" ")
                .plus(distance)
                .plus(" ")
                .plus(coords)
        hasKey = md5(fieldHashMe)
    }

    /**
     * Fallback colour used by getHashKey when the field has no group.
     */
    override fun getDefaultColor(): Int {
        return -14488030
    }

    override fun getUniqueMeasureIdString(): String = this.uniqueMeasureId ?: ""

    override fun setUniqueMeasureIdString(value: String) {
            this.uniqueMeasureId = value
        }

    override fun getGeneratedUUID(): String? = rlUniqueId

    override fun createShapeModel(): PolygonModel {
        return PolygonModel()
    }

    /**
     * Builds a new instance with the same ids, hash key and the same group reference. icon and
     * fieldBoundaries are not passed to the constructor, so they take their defaults.
     */
    fun clone(): RlFieldModel {
        return RlFieldModel(
                rlLocalId,
                rlRemoteId,
                rlUniqueId,
                name,
                group,
                coordinates,
                uniqueMeasureId,
                creationDate,
                thumbnailPath,
                hasKey,
                distance,
                area
        )
    }

    /**
     * Starts from the no-argument constructor, so the copy has local and remote ids of -1, no
     * unique id, no thumbnail and a fresh creation time. Its hasKey is then recomputed from the
     * copied values.
     */
    fun makeCopy(): RlFieldModel {
        val measurePoly = RlFieldModel()
        measurePoly.name = name
        measurePoly.group = group
        measurePoly.coordinates = coordinates
        measurePoly.uniqueMeasureId = uniqueMeasureId
        measurePoly.thumbnailPath = null
        measurePoly.distance = distance
        measurePoly.area = area
        measurePoly.creationDate = System.currentTimeMillis()
        measurePoly.updateNonSynchronisingProperties()
        return measurePoly
    }

    /**
     * Parses every ring of the stored WKT text; this is the source used by
     * updateNonSynchronisingProperties.
     */
    override fun getPolygonGeometryCoordinates(): List<List<LatLng>> {
        val wkt = WKTReader()
        return wkt.readPolygon(this.coordinates!!)
    }

    override fun getGeometryId() : Long {
        return this.rlLocalId
    }

    override fun getGeometryName(): String? {
        return this.name
    }

    override fun getGeometryDescription(): String {
        return this.uniqueMeasureId ?: ""
    }

    override fun getGeometryGroup(): BaseGeometryGroupInterface? {
        return this.groupModel
    }

    // Stored models with the same local id are the same field
    override fun equals(other: Any?): Boolean {
        if (other is RlFieldModel) {
            if (this.rlLocalId > 0 && other.rlLocalId > 0) {
                if (this.rlLocalId == other.rlLocalId) {
                    return true
                }
            }
        }
        return super.equals(other)
    }

    /**
     * Joins the raw WKT text with the group colour, or the default colour when there is no group.
     * For example, a field with no group gets the default colour number appended to its
     * coordinates text.
     */
    override fun getHashKey(): String {
        return (coordinates ?: "")+(group?.color ?: getDefaultColor())
    }

    override fun getItemCreationDate(): Long? {
        return creationDate
    }

    override fun setItemCreationDate(value: Long?) {
        creationDate = value
    }

    /**
     * Only the "group" attribute is handled; the incoming model is cast to RlGroupModel, so a null
     * model clears the group.
     */
    override fun setAssociationId(attr: CollectionItemAttributeConfig, model: SynchronizableModelInterface?) {
        if (attr.remoteName == GROUP) {
            group = model as RlGroupModel?
        }
    }

    override fun getGroupModel(): RlGroupModel? = group

    override fun setGroupModel(value: RlGroupModel?) {
            this.group = value
        }

    /**
     * The order written here must match the constructor arguments in CREATOR. creationDate is
     * preceded by an int flag, 0 for null and 1 when a long follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rlLocalId)
        parcel.writeLong(rlRemoteId)
        parcel.writeString(rlUniqueId)
        parcel.writeString(name)
        parcel.writeParcelable(group, flags)
        parcel.writeString(coordinates)
        parcel.writeString(uniqueMeasureId)
        if (creationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(creationDate!!)
        }
        parcel.writeString(thumbnailPath)
        parcel.writeString(hasKey)
        parcel.writeDouble(distance)
        parcel.writeDouble(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stored models hash by local id alone, matching equals. Models with no positive id combine
     * their other fields, including the in-memory fieldBoundaries.
     */
    override fun hashCode(): Int {
        if (rlLocalId > 0) {
            return rlLocalId.hashCode()
        }
        var result = rlLocalId.hashCode()
        result = 31 * result + rlRemoteId.hashCode()
        result = 31 * result + (rlUniqueId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + (uniqueMeasureId?.hashCode() ?: 0)
        result = 31 * result + (thumbnailPath?.hashCode() ?: 0)
        result = 31 * result + (fieldBoundaries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$nameString ${groupModel?.name} $descriptionString"
    }

    /**
     * Property names, apparently for use in queries. HASH_KEY maps to the field spelled hasKey,
     * and GROUP is also compared against the sync attribute's remoteName.
     */
    companion object {
        const val REMOTE_ID = "rlRemoteId"
        const val LOCAL_ID = "rlLocalId"
        const val UNIQUE_ID = "rlUniqueId"
        const val NAME = "name"
        const val GROUP = "group"
        const val COORDINATES = "coordinates"
        const val UNIQUE_MEASURE_ID = "uniqueMeasureId"
        const val CREATION_DATE = "creationDate"
        const val DISTANCE = "distance"
        const val AREA = "area"
        const val HASH_KEY = "hasKey"

        @JvmField
        val CREATOR: Parcelable.Creator<RlFieldModel> = object : Parcelable.Creator<RlFieldModel> {
            // Reads values back in the order writeToParcel wrote them. The int flag decides
            // whether a creation date follows.
            override fun createFromParcel(parcel: Parcel): RlFieldModel {
                return RlFieldModel(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(RlFieldModel::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            parcel.readLong()
                        },
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<RlFieldModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults for a new, unsaved field: local and remote ids of -1, an empty name and "POLYGON
     * ()" as the outline. It also sets the current time as creation date, hasKey from md5 of a
     * fixed text, and zero distance and area.
     */
    constructor() : this(
            -1,
            -1,
            null,
            "",
            null,
            "POLYGON ()",
            null,
            System.currentTimeMillis(),
            null,
            md5("empty poly"),
            0.0,
            0.0
    )

    override fun getId(): Long {
        return this.rlLocalId
    }

    /**
     * Assigns the local id returned by RealmUtils.nextId for this class, which needs an open
     * Realm.
     */
    override fun generateNextId(realm: Realm) {
        rlLocalId = RealmUtils.nextId(realm, RlFieldModel::class.java)
    }

    override fun setLocalId(localId: Long) {
        this.rlLocalId = localId
    }

    override fun getLocalId(): Long {
        return this.rlLocalId
    }

    override fun setRemoteId(remoteId: Long) {
        this.rlRemoteId = remoteId
    }

    override fun getRemoteId(): Long {
        return this.rlRemoteId
    }

    override fun setUniqueId(uniqueId: String?) {
        this.rlUniqueId = uniqueId
    }

    override fun getUniqueId(): String? {
        return this.rlUniqueId
    }
}
