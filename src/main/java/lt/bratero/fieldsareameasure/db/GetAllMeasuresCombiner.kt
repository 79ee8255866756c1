/*
 * Copies three Realm query results out of the realm and joins them into one list of detached
 * measurement models, typed through their shared MeasurementModelInterface.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import io.realm.RealmResults
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

/**
 * Combines field, distance and poi lists
 */
internal class GetAllMeasuresCombiner(
    private val db: Realm
) {
    operator fun invoke(
        fields: RealmResults<RlFieldModel>,
        distances: RealmResults<RlDistanceModel>,
        pois: RealmResults<RlPoiModel>
    ): List<MeasurementModelInterface> {
        // The list holds distances first, then POIs, then fields, each in its query's order, and
        // an empty result adds nothing.
        return db.copyFromRealm(distances) + db.copyFromRealm(pois) + db.copyFromRealm(fields)
    }
}
