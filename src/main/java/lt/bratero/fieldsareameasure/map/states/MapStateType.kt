/*
 * Lists the map screen's states and makes each one parcelable by writing only its constant name,
 * which the nested Creator reads back with valueOf.
 */
package lt.bratero.fieldsareameasure.map.states

import android.os.Parcel
import android.os.Parcelable

enum class MapStateType: Parcelable {
    IDLE_MAP_STATE,
    FIELD_SELECTED_STATE,
    DISTANCE_SELECTED_STATE,
    POI_SELECTED_STATE,
    FIELD_RECORD_STATE,
    FIELD_EDIT_STATE,
    FIELD_CIRCLE_EDIT_STATE,
    DISTANCE_RECORD_STATE,
    DISTANCE_EDIT_STATE,
    POI_EDIT_STATE,
    FIELD_HOLE_RECORD_STATE,
    FIELD_HOLE_EDIT_STATE,
    MEASUREMENT_EDIT_STATE_CIRCLE,
    MEASUREMENT_EDIT_STATE_POLYGON,
    MEASUREMENT_EDIT_STATE_POLYLINE,
    MEASUREMENT_EDIT_STATE_MARKER,
    SEARCH_STATE,
    ADDRESS_SELECTED_STATE,
    FIELD_SPLIT_UP_STATE,
    FIELD_MERGE_SELECT_STATE,
    FIELD_MERGE_STATE,
    MULTI_SELECT_STATE,
    FIELD_MOVE_STATE,
    DISTANCE_MOVE_STATE,
    MEASURE_SELECTED_STATE;
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing the name rather than the ordinal lets constants be reordered safely, but
        // renaming one breaks restoring older parcels.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<MapStateType> {
        override fun createFromParcel(parcel: Parcel): MapStateType {
            // Throws if the string is null or matches no constant.
            return MapStateType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MapStateType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapStateType> = Creator()
    }
}
