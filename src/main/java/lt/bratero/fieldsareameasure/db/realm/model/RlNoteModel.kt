/*
 * Defines a note stored in Realm and synced as the "note" collection, which can be linked to a
 * field, a distance or a POI. The annotations map each property to its sync and JSON names. The
 * overridden accessors expose rlLocalId, rlRemoteId and rlUniqueId to the sync interface. Links
 * arrive either from attachTo with a measurement object or from setAssociationId, keyed by the
 * remote attribute name. writeToParcel and the nested Creator must handle the same fields in the
 * same order, and CREATOR exposes that Creator to Android.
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
import unnamed.AttachableModel
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import io.realm.Realm
import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

@SyncCollection(collectionName = "note", deleteIsPermanent = true)
open class RlNoteModel(
        @field:PrimaryKey
        var rlLocalId: Long,
        @SerializedName("id") var rlRemoteId: Long,
        @SyncField(synchName = "uniqueId")
        @SerializedName("uniqueId") var rlUniqueId: String?,
        @SyncField(synchName = "content")
        @SerializedName("content") override var content: String?,
        @SyncField(synchName = "field", associationClass = RlFieldModel::class)
        @SerializedName("field") var field: RlFieldModel?,
        @SyncField(synchName = "distance", associationClass = RlDistanceModel::class)
        @SerializedName("distance") var distance: RlDistanceModel?,
        @SyncField(synchName = "poi", associationClass = RlPoiModel::class)
        @SerializedName("poi") var poi: RlPoiModel?,
        @SyncField(synchName = "date")
        @SerializedName("date")
        @SyncDate(dateType = "UTS")
        override var creationDate: Long?) : RealmObject(), FamSynchronizableModelInterface, AttachableModel, Serializable,
        Parcelable {

    /**
     * Realm needs this no-arg constructor. Both ids start at -1 until generateNextId or the
     * setters assign real values, and creationDate is set to the current epoch milliseconds.
     */
    constructor() : this(-1, -1, null, "", null, null, null, System.currentTimeMillis())

    override fun attachTo(measurement: MeasurementModelInterface) {
        // Only the link that matches the type is set, and a measurement of any other type is
        // ignored. Links of other types set earlier are kept, so a note can point to more than one
        // measurement.
        when (measurement) {
            is RlFieldModel -> field = measurement
            is RlDistanceModel -> distance = measurement
            is RlPoiModel -> poi = measurement
        }
    }

    override fun generateNextId(realm: Realm) {
        // Stores the value that RealmUtils.nextId returns for the note class as the primary key,
        // so it must run before a new note is inserted.
        rlLocalId = RealmUtils.nextId(realm, RlNoteModel::class.java)
    }

    /**
     * getId and getLocalId both return the local primary key.
     */
    override fun getId(): Long = rlLocalId

    override fun getLocalId(): Long = rlLocalId

    override fun getRemoteId(): Long = rlRemoteId

    override fun getUniqueId(): String? = rlUniqueId

    override fun setAssociationId(field: CollectionItemAttributeConfig, association: SynchronizableModelInterface?) {
        // Matches the remote attribute name against the companion constants, and any other name
        // leaves every link unchanged. The cast throws if the association is neither null nor of
        // the class for that name.
        when (field.remoteName) {
            DISTANCE -> distance = association as RlDistanceModel?
            POI -> poi = association as RlPoiModel?
            FIELD -> this.field = association as RlFieldModel?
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
     * The write order must match the read order in Creator.createFromParcel exactly, so adding or
     * reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rlLocalId)
        dest.writeLong(rlRemoteId)
        dest.writeString(rlUniqueId)
        dest.writeString(content)
        dest.writeParcelable(field, flags)
        dest.writeParcelable(distance, flags)
        dest.writeParcelable(poi, flags)
        // A presence flag comes before the nullable date. Null writes only 0, while 1700 writes 1
        // and then 1700, which tells the reader whether a long follows.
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

    class Creator : Parcelable.Creator<RlNoteModel> {
        override fun createFromParcel(parcel: Parcel): RlNoteModel {
            return RlNoteModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(RlNoteModel::class.java.classLoader),
                    parcel.readParcelable(RlNoteModel::class.java.classLoader),
                    parcel.readParcelable(RlNoteModel::class.java.classLoader),
                    if(parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RlNoteModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Apart from NOTE, each constant equals a Kotlin property name, so it can name that field in
     * queries.
     */
    companion object {
        const val NOTE = "note"

        const val LOCAL_ID = "rlLocalId"
        const val REMOTE_ID = "rlRemoteId"
        const val UNIQUE_ID = "rlUniqueId"
        const val CONTENT = "content"
        const val CREATION_DATE = "creationDate"
        const val FIELD = "field"
        const val DISTANCE = "distance"
        const val POI = "poi"

        @JvmField
        val CREATOR: Parcelable.Creator<RlNoteModel> = RlNoteModel.Creator()
    }
}
