package lt.bratero.fieldsareameasure.models

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

/**
 * What a save screen hands back to the map: the saved measure's id, kind and points, carried as
 * intent extras or fragment arguments.
 */
class SaveResultModel(val id: Long, val type: ShapeType?, val points: List<LatLng>?) {

    constructor(model: MeasurementModelInterface) : this(model.id, model.type, model.coordinateList)

    fun toBundle(): Bundle = Bundle().apply {
        putLong(EXTRA_ID, id)
        putInt(EXTRA_TYPE, type?.numeral ?: -1)
        points?.let { putParcelableArrayList(EXTRA_POINTS, ArrayList(it)) }
    }

    companion object {
        private const val EXTRA_ID = "save_result_id"
        private const val EXTRA_TYPE = "save_result_type"
        private const val EXTRA_POINTS = "save_result_points"

        /**
         * Null when the bundle holds no save result.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): SaveResultModel? {
            if (bundle == null || !bundle.containsKey(EXTRA_ID)) {
                return null
            }
            @Suppress("DEPRECATION")
            return SaveResultModel(
                bundle.getLong(EXTRA_ID),
                ShapeType.numeralToShapeType(bundle.getInt(EXTRA_TYPE, -1)),
                bundle.getParcelableArrayList<LatLng>(EXTRA_POINTS)
            )
        }
    }
}
