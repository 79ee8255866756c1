/*
 * Stores a map ground overlay (image uri, size, bearing, alpha, title, zIndex, visibility) as a
 * Realm object that Gson can map to JSON and that can be passed in a Parcel, with its anchor point
 * kept as WKT text in pointString. setLatLng writes that text and the latLng getter parses it
 * back, and boundingBox builds on latLng to get map bounds from the point and the width and
 * height. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.log.RealmLog
import lt.bratero.fieldsareameasure.utils.Mathematics
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.utils.WktUtils

open class RlGroundOverlay(
        @SerializedName(RlGroundOverlay.ID)
        open var id: String,

        @SerializedName(RlGroundOverlay.URI)
        open var uri: String,

        @SerializedName(RlGroundOverlay.BEARING)
        open var bearing: Double,

        @SerializedName(RlGroundOverlay.WIDTH)
        open var width: Double,

        @SerializedName(RlGroundOverlay.HEIGHT)
        open var height: Double,

        @SerializedName(RlGroundOverlay.POINT)
        open var pointString: String?,

        @SerializedName(RlGroundOverlay.ALPHA)
        open var alpha: Float,

        @SerializedName(RlGroundOverlay.TITLE)
        open var title: String,

        @SerializedName("zIndex")
        open var zIndex: Float,

        @SerializedName("visible")
        open var visible: Boolean

) : RealmObject(), Serializable, Parcelable {

    /**
     * Returns the first point WktUtils reads from pointString, or null when none is read or
     * parsing throws IllegalArgumentException. That failure is logged to Crashlytics and RealmLog
     * and not passed on, while other exception types still propagate.
     */
    val latLng: LatLng?
        get() {
            try {
                // Throwing here sends an empty parse result down the same catch path as a parse
                // failure, so both end in null.
                return WktUtils.getWKT2Points(pointString ?: "").firstOrNull() ?: throw IllegalArgumentException(pointString)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("WKTReader failed to parse: $pointString")
                RealmLog.warn("this is bad LatLng is malformed from server")
                return null
            }

        }

    fun setLatLng(latLng: LatLng) {
        // Both coordinates go through Utils.round with 7 before encoding, so what is stored has
        // that precision and not the caller's full doubles.
        pointString = WktUtils.poiPoints2WKT(LatLng(Utils.round(latLng.latitude, 7), Utils.round(latLng.longitude, 7)))
    }

    /**
     * Each edge sits half the size away from the point along a compass bearing. With width 200 and
     * height 100, north and south are 50 away and east and west are 100 away. The bearing property
     * is not applied. An overlay whose point is missing or unreadable has no bounding box.
     */
    fun boundingBox(): LatLngBounds? {
        val latLng = latLng ?: return null
        val northSide = Mathematics.pointByBearingAndOffset(latLng, 0.0, height / 2, 0.0)
        val southSide = Mathematics.pointByBearingAndOffset(latLng, 180.0, height / 2, 0.0)
        val eastSide = Mathematics.pointByBearingAndOffset(latLng, 90.0, width / 2, 0.0)
        val westSide = Mathematics.pointByBearingAndOffset(latLng, 270.0, width / 2, 0.0)

        // LatLngBounds.Builder keeps the smallest box that holds every included point, so the
        // order of the four include calls does not change the result.
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(eastSide)
        boundsBuilder.include(northSide)
        boundsBuilder.include(southSide)
        boundsBuilder.include(westSide)
        return boundsBuilder.build()
    }

    /**
     * Realm needs a no-argument constructor for RealmObject subclasses; this one gives alpha 1,
     * zIndex 1, visible true and empty strings elsewhere.
     */
    constructor() : this("", "", 0.0, 0.0, 0.0, "", 1f, "", 1f, true)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ten values, with visible as the int 1 or 0, in the exact order createFromParcel reads
     * them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.uri)
        dest.writeDouble(this.bearing)
        dest.writeDouble(this.width)
        dest.writeDouble(this.height)
        dest.writeString(this.pointString)
        dest.writeFloat(this.alpha)
        dest.writeString(this.title)
        dest.writeFloat(this.zIndex)
        dest.writeInt(if (this.visible) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RlGroundOverlay> = object : Parcelable.Creator<RlGroundOverlay> {
            override fun createFromParcel(source: Parcel): RlGroundOverlay {
                // The `!!` on id, uri and title throws NullPointerException if a null string was
                // written there, while pointString may come back null.
                return RlGroundOverlay(source.readString()!!, source.readString()!!,
                        source.readDouble(), source.readDouble(),
                        source.readDouble(), source.readString(),
                        source.readFloat(), source.readString()!!,
                        source.readFloat(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RlGroundOverlay?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * These are the JSON key names used by the SerializedName annotations above; zIndex and
         * visible use literal keys instead.
         */
        const val ID = "id"
        const val URI = "uri"
        const val BEARING = "bearing"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val POINT = "point"
        const val ALPHA = "alpha"
        const val TITLE = "title"
        const val IS_VISIBLE = "isVisible"
    }

}
