/*
 * Sets the WKT coordinates of the moved model on a clone of the initial measure's field and saves
 * that clone through rlDbProviderLive, returning the save result, which may be null.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.map.models.FieldMapModel

internal fun FieldMoveState.saveFieldModel (fieldModelData: FieldMapModel): FamSynchronizableModelInterface? {
        val field = mInitialMeasure.field.clone()
        field.coordinates = fieldModelData.wktModel.wkt
        return rlDbProviderLive.save(field)
    }
