package lt.bratero.fieldsareameasure.db.realm.views

import lt.bratero.fieldsareameasure.map.models.MeasurementModel

/**
 * A row of the measures list: the map model of a stored measure and whether the row is selected.
 */
data class MeasuresListItem(val model: MeasurementModel,
                            var selected: Boolean)
