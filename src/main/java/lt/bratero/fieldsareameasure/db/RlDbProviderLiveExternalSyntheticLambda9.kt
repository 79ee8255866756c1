/*
 * Stateless mapper that passes a measurement to RlDbProviderLive.mapShapeCoordinates and returns
 * its result unchanged.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

class RlDbProviderLiveExternalSyntheticLambda9 : Function1<MeasurementModelInterface, Any?> {
    override fun invoke(measurement: MeasurementModelInterface): Any? {
        return RlDbProviderLive.mapShapeCoordinates(measurement)
    }
}
