/*
 * A Parcelable holder for eight insets, the system and stable insets for each edge, so they can be
 * passed between fragments. writeToParcel and the Parcel constructor use the same fixed order:
 * system top, bottom, left, right, then stable top, bottom, left, right.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Insets parameters, allows to pass calculated insets between fragments
 *
 */
class InsetsParameters (
        val systemTop: Int,
        val systemBottom: Int,
        val systemLeft: Int,
        val systemRight: Int,

        val stableTop: Int,
        val stableBottom: Int,
        val stableLeft: Int,
        val stableRight: Int
) : Parcelable {

    override fun toString(): String {
        return "InsetsParameters(systemTop=$systemTop, systemBottom=$systemBottom, systemLeft=$systemLeft, systemRight=$systemRight, stableTop=$stableTop, stableBottom=$stableBottom, stableLeft=$stableLeft, stableRight=$stableRight)"
    }

    /**
     * The reads must match writeToParcel one for one; reordering either side silently swaps the
     * edges.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(systemTop)
        parcel.writeInt(systemBottom)
        parcel.writeInt(systemLeft)
        parcel.writeInt(systemRight)
        parcel.writeInt(stableTop)
        parcel.writeInt(stableBottom)
        parcel.writeInt(stableLeft)
        parcel.writeInt(stableRight)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<InsetsParameters> {
        override fun createFromParcel(parcel: Parcel): InsetsParameters {
            return InsetsParameters(parcel)
        }

        override fun newArray(size: Int): Array<InsetsParameters?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
