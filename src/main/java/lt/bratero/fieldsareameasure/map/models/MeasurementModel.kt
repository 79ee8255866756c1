/*
 * Extends the map model contract with the stored measurement record behind a shape and its
 * attached pictures, which FieldMapModel supplies from its field and photos.
 */
package lt.bratero.fieldsareameasure.map.models

import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

interface MeasurementModel: MapModelInterface {

    val model: MeasurementModelInterface
    val pictures: List<PictureItemInterface>
}
