/*
 * Stores a photo attached to a distance measurement as a Realm object and exposes it to three
 * consumers: the sync library, the picture-sharing layer and Android parceling. Annotated fields
 * give the remote name of each synced property. The parent distance is linked back through
 * setAssociationId. Local, remote and unique ids each have getter and setter overrides that the
 * sync interfaces call. Parceling writes the fields in a fixed order that CREATOR reads back in
 * the same order.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareablePictureInterface
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncDate
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.Realm
import com.google.gson.annotations.SerializedName

/**
 * The collection name given here is repeated as a literal in getCollection, so the two must change
 * together.
 */
@SyncCollection(collectionName = "distance_photo", deleteIsPermanent = true)
open class RlDistancePhotoModel (
    @field:PrimaryKey
    open var rlLocalId: Long = -1L,

    @SerializedName("id")
    open var rlRemoteId: Long = -1L,

    @SyncField(synchName = "uniqueId")
    @SerializedName("uniqueId")
    open var rlUniqueId: String? = null,

    @SyncField(synchName = "description")
    @SerializedName("description")
    open var description: String? = null,

    @SyncField(synchName = "uri")
    @SerializedName("uri")
    open var uri: String? = null,

    @SyncField(associationClass = RlDistanceModel::class, synchName = "distance")
    @SerializedName("distance")
    open var distance: RlDistanceModel? = null,

    @SyncField(synchName = "date")
    @SyncDate(dateType = "UTS")
    @SerializedName("date")
    open var creationDate: Long?

): RealmObject(), UnifieldPhotoInterface, ShareablePictureInterface<LatLng>, Parcelable, Serializable {

    /**
     * Most of these strings equal property names of this class, and DISTANCE is also the remote
     * name that setAssociationId compares against.
     */
    companion object {
        const val LOCAL_ID = "rlLocalId"
        const val UNIQUE_ID = "rlUniqueId"
        const val REMOTE_ID = "rlRemoteId"
        const val VISIBILITY = "visibility"
        const val CREATION_DATE = "creationDate"
        const val DESCRIPTION = "description"
        const val URI = "uri"
        const val DISTANCE = "distance"

        /**
         * Reads values in exactly the order writeToParcel writes them. creationDate arrives as an
         * int flag, and a long follows only when the flag is not 0.
         */
        @JvmField val CREATOR: Parcelable.Creator<RlDistancePhotoModel> = object : Parcelable.Creator<RlDistancePhotoModel> {
                override fun createFromParcel(parcel: Parcel): RlDistancePhotoModel {
                    return RlDistancePhotoModel(
                            rlLocalId = parcel.readLong(),
                            rlRemoteId = parcel.readLong(),
                            rlUniqueId = parcel.readString(),
                            description = parcel.readString(),
                            uri = parcel.readString(),
                            distance = parcel.readParcelable(RlDistancePhotoModel::class.java.classLoader),
                            creationDate = if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<RlDistancePhotoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Realm needs this no-argument constructor. Both ids start at -1 until they are set, and
     * creationDate is stamped with the current time in milliseconds.
     */
    constructor() : this(-1L, -1L, null, null, null, null, System.currentTimeMillis())

    /**
     * The sync library passes the resolved parent here. Only the remote name "distance" is handled
     * and other names are ignored. A null association clears the link, and a non-null association
     * of another type makes the cast throw ClassCastException.
     */
    override fun setAssociationId(attributeConfig: CollectionItemAttributeConfig, association: SynchronizableModelInterface?) {
        if (DISTANCE == attributeConfig.remoteName) {
            this.distance = association as RlDistanceModel?
        }
    }

    override fun shareableGetDescription(): String? = this.description

    override fun shareableGetId(): Long = rlLocalId

    /**
     * A null uri is mapped to an empty string so that the non-null return type holds.
     */
    override fun shareableGetUri(): String = this.uri ?: ""

    /**
     * Precondition: distance must already be set, otherwise the non-null assertion throws
     * NullPointerException.
     */
    override fun shareableMeasure(): BaseGeometryInterface<LatLng>
            = this.distance!!

    override fun getCollection(): String = "distance_photo"

    override fun getLocalId(): Long = this.rlLocalId

    override fun getRemoteId(): Long = this.rlRemoteId

    override fun getUniqueId(): String? = this.rlUniqueId

    override fun setRemoteId(remoteId: Long) {
        this.rlRemoteId = remoteId
    }

    override fun setLocalId(localId: Long) {
        this.rlLocalId = localId
    }

    override fun setUniqueId(uniqueId: String?) {
        this.rlUniqueId = uniqueId
    }

    override fun getPictureDescription(): String? = description

    override fun getPictureUrl(): String? = uri

    /**
     * Boxes rlLocalId, so the result is never null here, even while the id is still -1.
     */
    override fun getPictureLocalId(): Long? = rlLocalId

    override fun setPictureDescription(desc: String) {
        description = desc
    }

    override fun setPictureUri(uri: String) {
        this.uri = uri
    }

    /**
     * Replaces the default -1 primary key with the value RealmUtils.nextId returns for this class.
     */
    override fun generateNextId(realm: Realm) {
        rlLocalId = RealmUtils.nextId(realm, RlDistancePhotoModel::class.java)
    }

    override fun toString(): String = description ?: ""

    /**
     * This field order is the wire format that CREATOR reads, so any reordering must be applied to
     * both. For example, creationDate 42 writes 1 and then 42, while a null date writes only 0.
     * writeParcelable compiling here means RlDistanceModel is itself Parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeLong(rlLocalId)
        writeLong(rlRemoteId)
        writeString(rlUniqueId)
        writeString(description)
        writeString(uri)
        writeParcelable(distance, flags)
        if (creationDate == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeLong(creationDate!!)
        }
    }

    /**
     * 0 marks that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
