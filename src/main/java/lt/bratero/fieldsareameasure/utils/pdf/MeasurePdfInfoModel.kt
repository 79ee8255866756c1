/*
 * Groups one measurement with a list of its picture items.
 */
package lt.bratero.fieldsareameasure.utils.pdf

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasurePdfInfoModel(
    val measureInterface: MeasurementModelInterface,
    val picture: List<PictureItemInterface>
)
