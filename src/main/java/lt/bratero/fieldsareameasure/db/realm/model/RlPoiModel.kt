/*
 * A point of interest kept in Realm, synced with a remote "poi" collection, passed between Android
 * components as a Parcelable, and exposed as a point geometry for shape import. Its position is
 * held only as the WKT text in pointString, and every coordinate accessor converts to or from
 * LatLng through WktUtils or WKTReader. The local id is the primary key and decides equality for
 * saved rows. hasKey is a fingerprint of the visible content that updateNonSynchronisingProperties
 * recomputes. The parcel writer and CREATOR must keep the same field order.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.io.Serializable
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncDate
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.models.measurements.PoiShape
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.utils.WktUtils
import lt.bratero.fieldsareameasure.utils.system.md5
import lt.bratero.fieldsareameasure.utils.wkt.WKTReader

/**
 * Only fields marked with SyncField take part in sync; thumbnailPath, hasKey and the ids are
 * handled outside it.
 */
@SyncCollection(collectionName = "poi", deleteIsPermanent = true)
open class RlPoiModel : RealmObject, FamSynchronizableModelInterface, MeasurementModelInterface,
  PointGeometry<LatLng>, Serializable, Parcelable {

  @PrimaryKey
  var rlLocalId: Long = 0

  /**
   * rlRemoteId is the field that JSON names "id".
   */
  @SerializedName("id")
  var rlRemoteId: Long = 0

  @Required
  @SerializedName("uniqueId")
  @SyncField(synchName = "uniqueId")
  var rlUniqueId: String? = null
  @SerializedName("name")
  @SyncField(synchName = "name")
  var name: String? = null
  @SerializedName("description")
  @SyncField(synchName = "description")
  var description: String? = null
  @SerializedName("point")
  @SyncField(synchName = "point")
  var pointString: String? = null

  /**
   * When sync resolves this association, it arrives through setAssociationId by its remote name
   * "group".
   */
  @SyncField(synchName = "group", associationClass = RlGroupModel::class)
  @SerializedName("group")
  var group: RlGroupModel? = null

  @SyncDate(dateType = "UTS")
  @SyncField(synchName = "date")
  @SerializedName("date")
  var creationDate: Long? = null
  var thumbnailPath: String? = null
  /** The point's icon, as the sync API's point-of-interest items carry it. */
  var icon: String? = null
  /**
   * hasKey has no default value, so every constructor must assign it.
   */
  var hasKey: String

  companion object {
    /**
     * These strings match the property names and are used as keys in Realm queries, so renaming a
     * property means changing its constant too.
     */
    const val NAME = "name"
    const val UNIQUE_ID = "rlUniqueId"
    const val LOCAL_ID = "rlLocalId"
    const val REMOTE_ID = "rlRemoteId"
    const val DESCRIPTION = "description"
    const val POINT = "pointString"
    const val LAT = "lat"
    const val LNG = "lng"
    const val GROUP = "group"
    const val CREATION_DATE = "creationDate"
    const val THUMBNAIL_PATH = "thumbnailPath"
    const val HASH_KEY = "hasKey"

    /**
     * The values are read back in exactly the order writeToParcel writes them.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RlPoiModel> = object : Parcelable.Creator<RlPoiModel> {
      override fun createFromParcel(source: Parcel): RlPoiModel = RlPoiModel(
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<RlGroupModel>(RlPoiModel::class.java.classLoader),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString()!!
      )
      override fun newArray(size: Int): Array<RlPoiModel?> = arrayOfNulls(size)
    }
  }

  /**
   * Realm requires a no-arg constructor. It gives ids of -1, an empty name, a creation time of
   * now, and a hash of a fixed string as hasKey.
   */
  constructor() : this(
    -1,
    -1,
    null,
    "",
    null,
    null,
    null,
    System.currentTimeMillis(),
    null,
    "empty poi".md5()
  )

  constructor(
    rlLocalId: Long,
    rlRemoteId: Long,
    rlUniqueId: String?,
    name: String?,
    description: String?,
    pointString: String?,
    group: RlGroupModel?,
    creationDate: Long?,
    thumbnailPath: String?,
    hasKey: String
  ) {
    this.rlLocalId = rlLocalId
    this.rlRemoteId = rlRemoteId
    this.rlUniqueId = rlUniqueId
    this.name = name
    this.description = description
    this.pointString = pointString
    this.group = group
    this.creationDate = creationDate
    this.thumbnailPath = thumbnailPath
    this.hasKey = hasKey
  }

  override fun getId(): Long {
    return rlLocalId
  }

  override fun generateNextId(realm: Realm) {
    // The next free primary key comes from RealmUtils for this class and is stored through
    // setLocalId.
    localId = RealmUtils.nextId(realm, RlPoiModel::class.java)
  }

  override fun setLocalId(localId: Long) {
    this.rlLocalId = localId
  }

  override fun getLocalId(): Long {
    return rlLocalId
  }

  override fun setRemoteId(remoteId: Long) {
    this.rlRemoteId = remoteId
  }

  override fun getRemoteId(): Long {
    return rlRemoteId
  }

  override fun setUniqueId(uniqueId: String?) {
    this.rlUniqueId = uniqueId
  }

  override fun getUniqueId(): String? {
    return rlUniqueId
  }

  override fun getType(): ShapeType {
    return ShapeType.POI
  }

  override fun getNameString(): String {
    return name ?: ""
  }

  override fun setNameString(value: String) {
    this.name = value
  }

  override fun getDescriptionString(): String {
    return description ?: ""
  }

  override fun setUniqueMeasureIdString(value: String) {
    // points carry no measure id
  }

  override fun setDescriptionString(value: String) {
    this.description = value
  }

  override fun getGroupModel(): RlGroupModel? {
    return group
  }

  override fun getCoordinateList(): List<LatLng> {
    return WktUtils.getWKT2Points(pointString)
  }

  override fun setGroupModel(model: RlGroupModel?) {
    this.group = model
  }

  override fun setAssociationId(
    field: CollectionItemAttributeConfig,
    association: SynchronizableModelInterface?
  ) {
    // Only the "group" association is handled, and other names are ignored. An association of
    // another class makes the cast throw ClassCastException.
    when (field.remoteName) {
      "group" -> group = association as RlGroupModel?
    }

  }

  override fun createShapeModel(): PoiShape {
    return PoiShape()
  }

  override fun setCoordinateList(pointList: List<LatLng>) {
    // Only the first point is stored, so an empty list throws IndexOutOfBoundsException.
    this.pointString = WktUtils.poiPoints2WKT(pointList[0])
  }

  var latLng: LatLng
    get() {
      // Text that cannot be parsed is logged to Crashlytics and rethrown as
      // UnsupportedOperationException. A null pointString is parsed as an empty string, which also
      // reaches this path if the reader rejects it.
      return try {
        val reader = WKTReader()
        reader.readPoint(pointString ?: "")
      } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().log("WKTReader failed to parse: ${pointString}")
        throw UnsupportedOperationException("this is bad LatLng is malformed from server");
      }
    }
    set(value) {
      // coordinates are stored rounded to 7 decimal places
      pointString = WktUtils.poiPoints2WKT(
        LatLng(Utils.round(value.latitude, 7), Utils.round(value.longitude, 7))
      )
    }


  override fun getUniqueMeasureIdString(): String {
    return ""
  }

  override fun getGeneratedUUID(): String? {
    return uniqueId
  }


  override fun updateNonSynchronisingProperties() {
    // Null values are put into the string as the text "null". For example, name "A" with no
    // description and no group hashes "A null null null " followed by the WKT.
    this.hasKey = "${name} ${description} ${group?.color ?: "null"} ${group?.name ?: "null"} ${pointString}".md5()
  }

  override fun getDefaultColor(): Int {
    // The hex literal is a Long, and toInt keeps its low 32 bits, so its set top bit makes the
    // result a negative Int.
    return 0xFF22EE22.toInt()
  }

  override fun getGeometryDescription(): String = descriptionString

  override fun getGeometryGroup(): BaseGeometryGroupInterface? = groupModel as BaseGeometryGroupInterface?

  override fun getGeometryId(): Long = getLocalId()

  override fun getGeometryName(): String = nameString

  override fun getPointGeometryCoordinates(): LatLng = coordinateList[0]

  override fun equals(other: Any?): Boolean {
    // Two saved points (local id above 0) are equal when their local ids match. In every other
    // case the inherited equality decides.
    if (other is RlPoiModel) {
      if (localId > 0 && other.localId > 0 && localId == other.localId) {
        return true
      }
      return super.equals(other)
    }
    return super.equals(other)
  }

  override fun getHashKey(): String {
    // The key joins the WKT text with the group's color, or with the default color when there is
    // no group.
    return "$pointString${group?.color ?: defaultColor}"
  }

  override fun getItemCreationDate(): Long? = creationDate

  override fun setItemCreationDate(value: Long?) {
    this.creationDate = value
  }

  /**
   * A missing group prints as "null".
   */
  override fun toString(): String = "$nameString ${groupModel?.name} $descriptionString"

  /**
   * The clone keeps the ids, hasKey and creation date. The group is shared by reference, not
   * copied.
   */
  fun clone(): RlPoiModel {
    val newPoi = RlPoiModel()
    newPoi.localId = getLocalId()
    newPoi.remoteId = remoteId
    newPoi.uniqueId = getUniqueId()
    newPoi.name = name
    newPoi.description = description
    newPoi.pointString = pointString
    newPoi.group = group
    newPoi.thumbnailPath = thumbnailPath
    newPoi.hasKey = hasKey
    newPoi.creationDate = creationDate
    return newPoi
  }

  fun makeCopy(): RlPoiModel {
    // The copy keeps the no-arg defaults for the ids (-1, -1, no unique id), so it can be stored
    // as a new row. It gets a fresh creation time and a recomputed hasKey.
    val newPoi = RlPoiModel()
    newPoi.name = name
    newPoi.description = description
    newPoi.pointString = pointString
    newPoi.group = group
    newPoi.thumbnailPath = thumbnailPath
    newPoi.itemCreationDate = System.currentTimeMillis()
    newPoi.updateNonSynchronisingProperties()
    return newPoi
  }

  override fun hashCode(): Int {
    // Saved points hash by local id alone, in step with equals. Unsaved ones combine every stored
    // field with the usual 31 multiplier.
    if (rlLocalId > 0) {
      return rlLocalId.hashCode()
    }
    var result = rlLocalId.hashCode()
    result = 31 * result + rlRemoteId.hashCode()
    result = 31 * result + (rlUniqueId?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (pointString?.hashCode() ?: 0)
    result = 31 * result + (group?.hashCode() ?: 0)
    result = 31 * result + (thumbnailPath?.hashCode() ?: 0)
    result = 31 * result + hasKey.hashCode()
    return result
  }

  // Parcelable
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeLong(localId)
    writeLong(remoteId)
    writeString(uniqueId)
    writeString(name)
    writeString(description)
    writeString(pointString)
    writeParcelable(group, flags)
    // The property is copied to a local value so that Kotlin can smart-cast it from Long? to Long.
    val _creationDate = creationDate
    if (_creationDate == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(_creationDate)
    }
    writeString(thumbnailPath)
    writeString(hasKey)
    // with returns its last expression, and Unit is that value, as writeToParcel requires.
    Unit
  }
}
