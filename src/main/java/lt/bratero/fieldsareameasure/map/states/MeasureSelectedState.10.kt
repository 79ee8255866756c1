package lt.bratero.fieldsareameasure.map.states

import android.os.Bundle
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel

class MeasureSelectedState : MapState() {

	override val layoutRes: Int
		get() = R.layout.map_state_measure_selected

	companion object {

		/**
		 * The type string tells the reader which kind of local id "extra_measure" holds, so all
		 * three overloads must keep these two keys identical.
		 */
		fun bundleArguments(measure: FieldMapModel) = Bundle().apply {
			putString("extra_measure_type", "field")
			putLong("extra_measure", measure.field.rlLocalId)
		}

		fun bundleArguments(measure: DistanceMapModel) = Bundle().apply {
			putString("extra_measure_type", "distance")
			putLong("extra_measure", measure.distance_2.rlLocalId)
		}

		fun bundleArguments(measure: PoiMapModel) = Bundle().apply {
			putString("extra_measure_type", "poi")
			putLong("extra_measure", measure.poi.rlLocalId)
		}

		/**
		 * Reading this before assignment throws UninitializedPropertyAccessException, and only
		 * code inside this companion can assign it.
		 */
		lateinit var ANALYTICS_TAG: UIAnalytics.Event
			private set

	}

	override fun shouldStateBlockNavigation(): Boolean {
		return false
	}

	override fun mapZoomedByUserGesture() {
	}

	override fun onColorThemeChanged(nightModeEnabled: Boolean) {
	}

}
