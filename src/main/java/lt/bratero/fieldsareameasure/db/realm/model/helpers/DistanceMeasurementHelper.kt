/*
 * Helper for distance measurements: parent goes to the base helper both as the measurement model
 * and, through a cast, as the synchronizable model.
 */
package lt.bratero.fieldsareameasure.db.realm.model.helpers

import lt.aldeto.libraries.shape_import_android.models.share.ShareableMeasureInterface
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

class DistanceMeasurementHelper<T>(parent: T) : BaseMeasurementHelper(parent, parent as FamSynchronizableModelInterface) where T : MeasurementModelInterface, T : FamSynchronizableModelInterface {
    override fun getShareModel(): ShareableMeasureInterface {
        // The cast requires the base's realmModel to also implement ShareableMeasureInterface, or
        // a ClassCastException is thrown.
        return realmModel as ShareableMeasureInterface
    }
}
