/*
 * Holds one place search result as a Realm row that can also be passed between Android components
 * as a Parcelable or Serializable. Coordinates are kept as two doubles, and NaN in either one
 * means no position is known. getLocation turns them into a LatLng or null, while
 * setPlaceCoordinates and getPlaceCoordinates convert without that check. writeToParcel and
 * Creator share one field order, so a change to either must be mirrored in the other.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import io.realm.annotations.PrimaryKey

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class RlSearchModel(@field:PrimaryKey @SerializedName("placeId")
                         open var placeId : String?,
                         @SerializedName("placeType")
                         open var placeType : Int,
                         @SerializedName("description")
                         open var description : String?,
                         @SerializedName("placeLatitude")
                         open var placeLatitude : Double,
                         @SerializedName("placeLongitude")
                         open var placeLongitude : Double,
                         @SerializedName("timestamp")
                         open var timestamp : Long,
                         open var projection: String? = "WGS-84",
                         open var rawPoint : PointF? = null) : RealmObject(), Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(placeId)
            writeInt(placeType)
            writeString(description)
            writeDouble(placeLatitude)
            writeDouble(placeLongitude)
            writeLong(timestamp)
            writeString(projection)
            writeParcelable(rawPoint, flags)
        }
    }

    /**
     * Both secondary constructors leave the coordinates as NaN and the timestamp as 0, so
     * getLocation returns null until setPlaceCoordinates is called. projection takes its "WGS-84"
     * default and rawPoint stays null.
     */
    constructor() : this("", 0, null,Double.NaN, Double.NaN, 0)

    constructor(placeType : Int, placeId : String, description : String?)
            : this(placeId, placeType, description,Double.NaN, Double.NaN, 0)


    fun getLocation() : LatLng? {
        // Tests for NaN rather than zero, because 0,0 is a real position. A result with only the
        // latitude set still yields null.
        return if (placeLatitude.isNaN() || placeLongitude.isNaN()){
            null
        }else {
            getPlaceCoordinates()
        }
    }

    /**
     * Sets google position for this search result
     */
    fun setPlaceCoordinates(placeLatLng : LatLng) {
        placeLatitude = placeLatLng.latitude
        placeLongitude = placeLatLng.longitude
    }

    /**
     * Returns this search result google position
     */
    fun getPlaceCoordinates() : LatLng {
        // Builds the LatLng straight from the stored doubles with no NaN check, so prefer
        // getLocation when the position may be unset.
        return LatLng(placeLatitude, placeLongitude)
    }

    companion object {
        /**
         * Property names for Realm queries; projection and rawPoint have no constant here.
         */
        const val KEY_PLACE_ID = "placeId"
        const val KEY_PLACE_TYPE = "placeType"
        const val KEY_PLACE_DESCRIPTION = "description"
        const val KEY_PLACE_LATITUDE = "placeLatitude"
        const val KEY_PLACE_LONGITUDE = "placeLongitude"
        const val KEY_TIMESTAMP = "timestamp"

        @JvmField val CREATOR: Parcelable.Creator<RlSearchModel> = Creator()
    }

    class Creator : Parcelable.Creator<RlSearchModel> {
        override fun createFromParcel(source: Parcel): RlSearchModel {
            // Reads in the same order as writeToParcel. rawPoint is restored through this class's
            // loader, and a null written by writeParcelable comes back as null.
            return RlSearchModel(source.readString(), source.readInt(), source.readString(), source.readDouble(), source.readDouble(), source.readLong(), source.readString(), source.readParcelable(RlSearchModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<RlSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
