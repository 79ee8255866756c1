/*
 * Holds a named line tied to a field id, together with its LineWktModel geometry, and parcels it
 * by hand. writeToParcel writes the id, name, field id, then the geometry inline. createFromParcel
 * reads the same four values in the same order, using the parcelize-generated creator for the
 * geometry.
 */
package lt.bratero.fieldsareameasure.map.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import lt.bratero.fieldsareameasure.core.models.LineWktModel

class LineModel(var id: Long,
                var name: String,
                var fieldId: Long,
                var wayLine: LineWktModel) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    fun clone(): LineModel {

        // Copies ids and name but shares the wayLine object, so geometry edits on the copy show in
        // the original.
        return LineModel(this.id, this.name, this.fieldId, this.wayLine)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * wayLine is written inline without a class name, so it is read back with
     * the LineWktModel creator in this exact position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(name)
        writeLong(fieldId)
        wayLine.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LineModel> {
        override fun createFromParcel(parcel: Parcel): LineModel = parcel.run {
            LineModel(
                readLong(),
                readString()!!,
                readLong(),
                parcelableCreator<LineWktModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LineModel?> {
            return arrayOfNulls(size)
        }
    }
}
