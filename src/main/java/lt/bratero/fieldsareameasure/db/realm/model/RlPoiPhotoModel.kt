/*
 * Stores one description photo of a point of interest as a Realm row and exposes it through the
 * synchronization, sharing and photo interfaces the class implements. The sync library reads the
 * @SyncField names to map fields to the remote "poi_photo" collection. During transfer it calls
 * setRemoteId, setAssociationId and generateNextId, and getCollection returns the same collection
 * name as the annotation. Parcelable support writes the fields in a fixed order that Creator reads
 * back in that same order, so both sides must change together.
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
import io.realm.Realm
import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface
import com.google.gson.annotations.SerializedName

/**
 * Poi description photo
 */
@SyncCollection(collectionName = "poi_photo", deleteIsPermanent = true)
open class RlPoiPhotoModel(@field:PrimaryKey open var rlLocalId: Long,
                           @SerializedName("id") open var rlRemoteId: Long,
                           @SyncField(synchName = "uniqueId")
                           @SerializedName("uniqueId") open var rlUniqueId: String?,
                           @SyncField(synchName = "description")
                           @SerializedName("description") open var description: String?,
                           @SyncField(synchName = "uri")
                           @SerializedName("uri") open var uri: String?,
                           @SyncField(associationClass = RlPoiModel::class, synchName = "pointOfInterest")
                           @SerializedName("pointOfInterest") open var poi: RlPoiModel?,
                           @SyncField(synchName = "date")
                           @SerializedName("date")
                           @SyncDate(dateType = "UTS") open var creationDate: Long?) :
        RealmObject(), UnifieldPhotoInterface, ShareablePictureInterface<LatLng>, Parcelable, Serializable {
    /**
     * Requires poi to be set, because the !! throws NullPointerException for a photo not linked to
     * a point of interest.
     */
    override fun shareableMeasure(): BaseGeometryInterface<LatLng> = poi!!

    override fun getPictureLocalId() = rlLocalId

    override fun getPictureDescription(): String? {
        return description
    }

    override fun getPictureUrl(): String? {
        return uri
    }

    override fun getLocalId(): Long {
        return this.rlLocalId
    }

    override fun setRemoteId(remoteId: Long) {
        this.rlRemoteId = remoteId
    }

    /**
     * Only the association whose remote name is "pointOfInterest" is applied, and any other field
     * is ignored. A null association clears poi, while a non-null value of another type fails the
     * cast with ClassCastException.
     */
    override fun setAssociationId(field: CollectionItemAttributeConfig, association: SynchronizableModelInterface?) {
        if ("pointOfInterest" == field.remoteName) {
            poi = association as RlPoiModel?
        }
    }

    override fun getCollection(): String {
        return "poi_photo"
    }

    /**
     * Replaces rlLocalId with the value from RealmUtils.nextId for this class, so call it before
     * inserting a photo that still carries the -1 id set by the no-argument constructor.
     */
    override fun generateNextId(realm: Realm) {
        rlLocalId = RealmUtils.nextId(realm, RlPoiPhotoModel::class.java)
    }

    override fun setLocalId(localId: Long) {
        this.rlLocalId = localId
    }

    override fun setUniqueId(uniqueId: String?) {
        this.rlUniqueId = uniqueId
    }

    override fun getRemoteId(): Long {
        return this.rlRemoteId
    }

    override fun getUniqueId(): String? {
        return this.rlUniqueId
    }

    /**
     * No-argument constructor, which Realm needs to create instances; it starts both ids at -1 and
     * stamps creationDate with the current time in epoch milliseconds.
     */
    constructor() : this(-1, -1, null, null, null, null, System.currentTimeMillis())

    override fun setPictureUri(uri: String) {
        this.uri = uri
    }

    override fun setPictureDescription(desc: String) {
        this.description = desc
    }

    override fun toString(): String {
        // Yields an empty string rather than "null" when no description is set.
        return description ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(rlLocalId)
            writeLong(rlRemoteId)
            writeString(rlUniqueId)
            writeString(description)
            writeString(uri)
            // writeParcelable needs poi to be Parcelable, and it nests the whole point of interest
            // inside this parcel.
            writeParcelable(poi, flags)
            // creationDate is nullable, so a flag int comes before it. For example, null writes
            // only 0, while 5000 writes 1 and then the long 5000. Creator reads the flag to decide
            // whether another long follows.
            creationDate.run {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(this)
                }
            }
        }
    }

    override fun shareableGetId(): Long {
        return rlLocalId
    }

    override fun shareableGetDescription(): String? {
        return description
    }

    /**
     * Falls back to an empty string because this interface method returns a non-null String.
     */
    override fun shareableGetUri(): String {
        return uri ?: ""
    }


    companion object {

        /**
         * Names of stored properties for building Realm queries by field name; renaming a property
         * means updating its constant.
         */
        const val LOCAL_ID = "rlLocalId"
        const val REMOTE_ID = "rlRemoteId"
        const val UNIQUE_ID = "rlUniqueId"
        const val VISIBILITY = "visibility"
        const val URI = "uri"
        const val DESCRIPTION = "description"
        const val POI = "poi"
        const val CREATION_DATE = "creationDate"

        @JvmField
        val CREATOR: Parcelable.Creator<RlPoiPhotoModel> = Creator()
    }

    class Creator : Parcelable.Creator<RlPoiPhotoModel> {
        override fun createFromParcel(source: Parcel): RlPoiPhotoModel {
            // Reads values in exactly the order writeToParcel wrote them. The last flag int
            // chooses between a null creationDate (0) and reading one more long.
            return RlPoiPhotoModel(source.readLong(), source.readLong(), source.readString(), source.readString(), source.readString(), source.readParcelable(RlPoiPhotoModel::class.java.classLoader), source.readInt().let { if (it == 0) null else source.readLong() })
        }

        override fun newArray(size: Int): Array<RlPoiPhotoModel?> {
            return arrayOfNulls(size)
        }
    }
}
