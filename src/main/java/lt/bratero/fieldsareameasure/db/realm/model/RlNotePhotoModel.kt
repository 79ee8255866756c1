/*
 * Defines a photo stored in Realm that belongs to a note and is synced as the "note_photo"
 * collection. It exposes its id, description and uri through the picture accessors of
 * UnifieldPhotoInterface and through the sync id accessors. Its note link comes from
 * setAssociationId. writeToParcel and the nested Creator share one field order, with a presence
 * flag before the nullable creationDate.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncDate
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface
import io.realm.Realm
import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

@SyncCollection(collectionName = "note_photo", deleteIsPermanent = true)
open class RlNotePhotoModel(
        @field:PrimaryKey
        var rlLocalId: Long,
        @SerializedName("id") var rlRemoteId: Long,
        @SyncField(synchName = "uniqueId")
        @SerializedName("uniqueId") var rlUniqueId: String?,
        @SyncField(synchName = "description")
        @SerializedName("description") var description: String?,
        @SyncField(synchName = "note", associationClass = RlNoteModel::class)
        @SerializedName("note") open var note: RlNoteModel?,
        @SyncField(synchName = "uri")
        @SerializedName("uri") var uri: String?,
        @SyncField(synchName = "date")
        @SerializedName("date")
        @SyncDate(dateType = "UTS")
        var creationDate: Long?
) : RealmObject(), UnifieldPhotoInterface, Serializable, Parcelable {
    /**
     * Realm needs this no-arg constructor. The ids start at -1 and creationDate at the current
     * epoch milliseconds until real values are assigned.
     */
    constructor() : this(-1, -1, null, null, null, uri = null, creationDate = System.currentTimeMillis())

    /**
     * Returns the same name that the SyncCollection annotation declares.
     */
    override fun getCollection(): String = NOTE_PHOTO

    override fun generateNextId(realm: Realm) {
        // Stores the value that RealmUtils.nextId returns for the photo class as the primary key,
        // so it must run before a new photo is inserted.
        rlLocalId = RealmUtils.nextId(realm, RlNotePhotoModel::class.java)
    }

    override fun getLocalId(): Long = rlLocalId

    /**
     * Never null, despite the nullable return type, because it returns the local primary key.
     */
    override fun getPictureLocalId(): Long? = rlLocalId

    override fun getPictureDescription(): String? = description

    /**
     * This setter accepts only non-null text, although the property itself may hold null.
     */
    override fun setPictureDescription(desc: String) {
        this.description = desc
    }

    /**
     * Returns the stored uri string, the same value that setPictureUri writes.
     */
    override fun getPictureUrl(): String? = uri

    override fun setPictureUri(uri: String) {
        this.uri = uri
    }

    override fun getRemoteId(): Long = rlRemoteId

    override fun getUniqueId(): String? = rlUniqueId

    override fun setAssociationId(field: CollectionItemAttributeConfig, association: SynchronizableModelInterface?) {
        // Only the note attribute is handled, and other names are ignored. The cast throws if the
        // association is neither a note nor null.
        if(field.remoteName == NOTE) {
            note = association as RlNoteModel?
        }
    }

    override fun setLocalId(localId: Long) {
        this.rlLocalId = localId
    }

    override fun setRemoteId(remoteId: Long) {
        this.rlRemoteId = remoteId
    }


    override fun setUniqueId(uniqueId: String?) {
        this.rlUniqueId = uniqueId
    }

    /**
     * Fields are written in the order Creator.createFromParcel reads them. The note is nested as a
     * parcelable and may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rlLocalId)
        dest.writeLong(rlRemoteId)
        dest.writeString(rlUniqueId)
        dest.writeString(description)
        dest.writeParcelable(note, flags)
        dest.writeString(uri)
        // Null writes only 0, while a value such as 42 writes 1 and then 42. The reader reads the
        // long only after a nonzero flag.
        if(creationDate == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(creationDate!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RlNotePhotoModel> {
        override fun createFromParcel(parcel: Parcel): RlNotePhotoModel {
            return RlNotePhotoModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(RlNotePhotoModel::class.java.classLoader),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RlNotePhotoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Apart from NOTE_PHOTO, the constants equal the property names and can name fields in
     * queries. NOTE also matches the remote attribute name that setAssociationId checks.
     */
    companion object {
        const val NOTE_PHOTO = "note_photo"

        const val LOCAL_ID = "rlLocalId"
        const val REMOTE_ID = "rlRemoteId"
        const val UNIQUE_ID = "rlUniqueId"
        const val DESCRIPTION = "description"
        const val CREATION_DATE = "creationDate"
        const val NOTE = "note"
        const val URI = "uri"

        @JvmField
        val CREATOR: Parcelable.Creator<RlNotePhotoModel> = RlNotePhotoModel.Creator()
    }
}
