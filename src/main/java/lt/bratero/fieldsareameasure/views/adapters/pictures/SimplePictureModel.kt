/*
 * Holds an immutable snapshot of one picture: URL, description, local id and collection. It can be
 * copied from any PictureItemInterface or sent between Android components as a Parcelable. Parcel
 * writing and reading must use the same field order.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.os.Parcel
import android.os.Parcelable

class SimplePictureModel : PictureItemInterface, Parcelable {

    private val pictureUrl: String?
    private val pictureLocalId: Long?
    private val pictureCollection: String?
    override fun getCollection(): String = pictureCollection ?: ""
    private val pictureDescription: String?
    override fun getPictureUrl(): String? = pictureUrl
    override fun getPictureLocalId(): Long? = pictureLocalId
    override fun getPictureDescription(): String? = pictureDescription
    override fun setPictureDescription(desc: String) {

    }

    override fun setPictureUri(uri: String) {

    }

    /**
     * Copies the fields of another picture item; the !! makes this throw when the source has no
     * URL.
     */
    constructor(itemInterface: PictureItemInterface) {
        this.pictureUrl = itemInterface.pictureUrl!!
        this.pictureDescription = itemInterface.pictureDescription
        this.pictureLocalId = itemInterface.pictureLocalId
        this.pictureCollection = itemInterface.collection
    }

    constructor(uri: String, description: String, localId: Long, collection: String) {
        this.pictureUrl = uri
        this.pictureDescription = description
        this.pictureLocalId = localId
        this.pictureCollection = collection
    }

    /**
     * Reads in write order: URL, description, local id, collection.
     */
    constructor(source: Parcel) {
        // writeToParcel never writes a null URL, so parcels made by this class pass the !! check.
        pictureUrl = source.readString()!!
        pictureDescription = source.readString()
        pictureLocalId = source.readValue(Long::class.java.classLoader) as Long?
        pictureCollection = source.readString()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nulls are written as empty strings, so after a round trip a missing description comes
        // back as an empty string, not null.
        dest.writeString(pictureUrl ?: "")
        dest.writeString(pictureDescription ?: "")
        // writeValue carries the id boxed, so a null id survives the round trip as null.
        dest.writeValue(pictureLocalId)
        dest.writeString(pictureCollection ?: "")
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Android framework
         * finds a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimplePictureModel?> = object : Parcelable.Creator<SimplePictureModel?> {
            override fun createFromParcel(source: Parcel): SimplePictureModel? {
                return SimplePictureModel(source)
            }

            override fun newArray(size: Int): Array<SimplePictureModel?> {
                return arrayOfNulls<SimplePictureModel>(size)
            }
        }
    }

}
