/*
 * Maps each measurement by calling RlDbProviderLive.mapSubShapeDistance with the group captured at
 * construction, so every call reuses that same group.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class RlDbProviderLiveExternalSyntheticLambda10(
    val group: RlGroupModel
) : Function1<MeasurementModelInterface, Any?> {

    override fun invoke(measurement: MeasurementModelInterface): Any? {
        return RlDbProviderLive.mapSubShapeDistance(group, measurement)
    }
}
