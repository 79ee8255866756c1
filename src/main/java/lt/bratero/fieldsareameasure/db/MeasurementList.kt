/*
 * Merges three Realm result sets into one detached list of measurements, filtered by layer
 * visibility preferences. Each kind is added only when its preference flag is set, and items keep
 * the order fields, then distances, then pois.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults

import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

internal fun buildMeasurementList(
    db: Realm,
    prefs: PreferencesManager.LayersVisibilityPrefs,
    results: RealmResults<RlFieldModel>,
    results1: RealmResults<RlDistanceModel>,
    results2: RealmResults<RlPoiModel>
): List<MeasurementModelInterface> {

    val totalList = mutableListOf<MeasurementModelInterface>()

    if (prefs.fields) {

        // copyFromRealm returns unmanaged copies, so the returned list stays usable apart from
        // this Realm instance.
        val fields = db.copyFromRealm(results)

        for (field in fields) {

            // A grouped item is kept only if its group is visible; an ungrouped item is kept only
            // when noGroup is set. For example, with noGroup false and a null group the inner
            // check runs and skips the item.
            if (!prefs.noGroup || field.group != null) {
                if (field.group == null || !field.group!!.isVisible) continue
            }

            totalList.add(
                field
            )


        }

    }

    if (prefs.distances) {

        val fields = db.copyFromRealm(results1)

        for (field in fields) {

            if (!prefs.noGroup || field.group != null) {
                if (field.group == null || !field.group!!.isVisible) continue
            }

            totalList.add(field)


        }


    }
    if (prefs.pois) {

        val fields = db.copyFromRealm(results2)

        for (field in fields) {

            if (!prefs.noGroup || field.group != null) {
                if (field.group == null || !field.group!!.isVisible) continue
            }

            totalList.add(field)


        }
    }
    return totalList
}
