/*
 * Stores a named, colored group as a Realm object and tags it for the sync library under the
 * "groups" collection, where deletes are permanent. The same few fields back several interfaces:
 * rlLocalId is the primary key and is what getId, getLocalId and getGeometryGroupId return, and
 * name and color serve both the item-group and geometry-group views. Color is kept as a "#RRGGBB"
 * string and turned into an int with Color.parseColor when read. generateNextId fills the primary
 * key from RealmUtils. writeToParcel and CREATOR.createFromParcel must agree on field order.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.aldeto.libraries.synchronization.annotations.SyncDate
import lt.aldeto.libraries.synchronization.annotations.SyncField
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import unnamed.ItemGroup
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject

/**
 * Only rlUniqueId, name, color and creationDate carry SyncField, so these are the values named for
 * sync, and the date is marked with the UTS date type.
 */
@SyncCollection(collectionName = "groups", deleteIsPermanent = true)
open class RlGroupModel(
        @field:PrimaryKey
        open var rlLocalId: Long,

        @SerializedName("id")
        open var rlRemoteId: Long,

        @SyncField(synchName = "uniqueId")
        @SerializedName("uniqueId")
        open var rlUniqueId: String?,

        @SyncField(synchName = "name")
        @SerializedName(NAME)
        private var name: String?,

        @SyncField(synchName = "color")
        @SerializedName(COLOR)
        private var color: String?,

        open var deleted: Boolean,

        @SerializedName("visibility")
        private var isVisible: Boolean,

        @SyncDate(dateType = "UTS")
        @SyncField(synchName = "date")
        @SerializedName("date")
        open var creationDate: Long?
) : RealmObject(), FamSynchronizableModelInterface, BaseGeometryGroupInterface, ItemGroup, Serializable, Parcelable {

    @Ignore
    var groupItemCount: Long = 0

    /**
     * Both ids start at -1 until setLocalId, generateNextId or setRemoteId replace them. The color
     * is DEFAULT_COLOR run through the same hex formatting as setColorInt, and creationDate is the
     * current epoch time in milliseconds.
     */
    constructor() : this(
            -1,
            -1,
            null,
            null,
            String.format("#%06X", 0xFFFFFF and DEFAULT_COLOR),
            deleted = false,
            isVisible = true,
            creationDate = System.currentTimeMillis()
    )


    override fun getId(): Long {
        return rlLocalId
    }

    override fun getItemCount(): Long {
        return groupItemCount
    }

    override fun getName(): String? {
        return name
    }

    /**
     * @return color hex with # sign
     */
    override fun getColor(): String? {
        return color
    }

    override fun setColor(color: String?) {
        this.color = color
    }

    override fun getColorInt(): Int {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        return Color.parseColor(color)
    }

    override fun setColorInt(value: Int) {
        // The mask keeps only the low 24 bits, dropping alpha, and %06X pads to six digits:
        // 0xFF112233 gives "#112233", and 0xFF0000FF gives "#0000FF".
        color = String.format("#%06X", 0xFFFFFF and value)
    }

    override fun setName(name: String?) {
        this.name = name
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    override fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    /**
     * An unnamed group prints as an empty string, not "null".
     */
    override fun toString(): String {
        return name ?: ""
    }

    override fun getLocalId(): Long {
        return rlLocalId
    }

    override fun getUniqueId(): String? {
        return rlUniqueId
    }

    override fun getRemoteId(): Long {
        return rlRemoteId
    }

    override fun setLocalId(localId: Long) {
        this.rlLocalId = localId
    }

    override fun setUniqueId(uniqueId: String?) {
        this.rlUniqueId = uniqueId
    }

    override fun setRemoteId(remoteId: Long) {
        this.rlRemoteId = remoteId
    }

    override fun setAssociationId(field: CollectionItemAttributeConfig, association: SynchronizableModelInterface?) {
        // no association fields
    }

    /**
     * Booleans are written as 1 or 0 ints. creationDate is preceded by a 1 or 0 flag so that a
     * null date survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.rlLocalId)
        dest.writeLong(this.rlRemoteId)
        dest.writeString(this.rlUniqueId)
        dest.writeString(this.name)
        dest.writeString(this.color)
        dest.writeInt((if (this.deleted) 1 else 0))
        dest.writeInt((if (this.isVisible) 1 else 0))
        if (this.creationDate != null) {
            dest.writeInt(1)
            dest.writeLong(this.creationDate!!)
        } else {
            dest.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getGeometryGroupId(): Long {
        return rlLocalId
    }

    override fun generateNextId(realm: Realm) {
        // Overwrites rlLocalId, the primary key, with the value RealmUtils.nextId returns for
        // RlGroupModel in this Realm.
        rlLocalId = RealmUtils.nextId(realm!!, RlGroupModel::class.java)
    }

    override fun getGeometryGroupName(): String {
        return name ?: ""
    }

    override fun getGeometryGroupColor(): Int? {
        // A null color falls back to "#FFFFFF", so this returns opaque white instead of failing.
        return Color.parseColor(color ?: "#FFFFFF")
    }

    companion object {
        /**
         * These strings equal the Kotlin property names declared above.
         */
        const val LOCAL_ID = "rlLocalId"
        const val REMOTE_ID = "rlRemoteId"
        const val UNIQUE_ID = "rlUniqueId"
        const val NAME = "name"
        const val COLOR = "color"
        const val DELETED = "deleted"
        const val VISIBILITY = "isVisible"
        const val CREATION_DATE = "creationDate"

        /**
         * The no-argument constructor formats this value with the 0xFFFFFF mask, so any alpha bits
         * in it are dropped.
         */
        const val DEFAULT_COLOR = -14488030

        @JvmField
        val CREATOR: Parcelable.Creator<RlGroupModel> = object : Parcelable.Creator<RlGroupModel> {
            override fun createFromParcel(source: Parcel): RlGroupModel {
                // Reads in writeToParcel's order. The last int is the date flag, and a long is
                // read only when it is nonzero; otherwise creationDate is null.
                return RlGroupModel(source.readLong(), source.readLong(),
                        source.readString(), source.readString(), source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        if (source.readInt() != 0) source.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<RlGroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
