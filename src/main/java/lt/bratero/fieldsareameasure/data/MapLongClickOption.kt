package lt.bratero.fieldsareameasure.data

import android.content.Context
import androidx.annotation.IntDef
import lt.bratero.fieldsareameasure.R

@IntDef(
        MapLongClickOption.NOT_SET,
        MapLongClickOption.FIELD_GPS,
        MapLongClickOption.FIELD_MANUAL,
        MapLongClickOption.DISTANCE_GPS,
        MapLongClickOption.DISTANCE_MANUAL,
        MapLongClickOption.POI_GPS,
        MapLongClickOption.POI_MANUAL,
        MapLongClickOption.SELECTION,
        MapLongClickOption.NONE
)
/**
 * With SOURCE retention only lint checks these values, so any Int can still arrive at runtime;
 * convertToString handles that in its else branch.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MapLongClickOption {
    companion object {
        /**
         * NOT_SET means no choice has been made yet, unlike NONE, which is an explicit do-nothing
         * choice.
         */
        const val NOT_SET = 0
        // Directly start field measurement with gps
        const val FIELD_GPS = 1
        // Directly start manual field measurement
        const val FIELD_MANUAL = 2

        // Directly start distance measurement with gps
        const val DISTANCE_GPS = 3
        // Directly start manual distance measurement
        const val DISTANCE_MANUAL = 4

        // Set a poi marker measured with gps
        const val POI_GPS = 5
        // Set a poi marker manually
        const val POI_MANUAL = 6

        // Long press on the map starts a selection
        const val SELECTION = 7

        // Long press on the map does nothing
        const val NONE = 8

        /**
         * Builds the label for an option: the action name, then the measuring mode in brackets,
         * e.g. FIELD_GPS gives "<field> (<gps>)". SELECTION and NONE have no mode, NOT_SET shows
         * the empty-selection title, and unknown values give an empty string.
         */
        fun convertToString(
                @MapLongClickOption option: Int,
                context: Context
        ) = when (option) {
            NOT_SET -> context.getString(R.string.error_empty_selection_title)
            FIELD_GPS -> "${context.getString(R.string.enum_long_press_field)} (${context.getString(R.string.gps)})"
            FIELD_MANUAL -> "${context.getString(R.string.enum_long_press_field)} (${context.getString(R.string.enum_map_measure_mode_manual)})"
            DISTANCE_GPS -> "${context.getString(R.string.enum_long_press_line)} (${context.getString(R.string.gps)})"
            DISTANCE_MANUAL -> "${context.getString(R.string.enum_long_press_line)} (${context.getString(R.string.enum_map_measure_mode_manual)})"
            POI_GPS -> "${context.getString(R.string.enum_long_press_marker)} (${context.getString(R.string.gps)})"
            POI_MANUAL -> "${context.getString(R.string.enum_long_press_marker)} (${context.getString(R.string.enum_map_measure_mode_manual)})"
            SELECTION -> context.getString(R.string.enum_long_press_selection)
            NONE -> context.getString(R.string.enum_long_press_no_action)
            else -> ""
        }
    }
}
