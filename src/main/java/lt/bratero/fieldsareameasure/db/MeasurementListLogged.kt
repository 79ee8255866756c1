/*
 * Builds the same filtered list as buildMeasurementList, taking fields, then distances, then pois,
 * each only if its preference flag is set. First it logs all three input sizes at error level.
 */
package lt.bratero.fieldsareameasure.db

import android.util.Log

import io.realm.Realm
import io.realm.RealmResults

import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

internal fun buildMeasurementListLogged(
    db: Realm,
    prefs: PreferencesManager.LayersVisibilityPrefs,
    results: RealmResults<RlFieldModel>,
    results1: RealmResults<RlDistanceModel>,
    results2: RealmResults<RlPoiModel>
): List<MeasurementModelInterface> {

    val totalList = mutableListOf<MeasurementModelInterface>()

    // Logs the raw input counts before filtering, so a log of 4/2/0 may yield fewer than six
    // items.
    Log.e("SSSS", "DB update triggered ${results.size}/${results1.size}/${results2.size}")

    if (prefs.fields) {

        val fields = db.copyFromRealm(results)

        for (field in fields) {

            // Ungrouped items pass only when noGroup is true, and grouped items pass only when
            // their group is visible.
            if (!prefs.noGroup || field.group != null) {
                if (field.group == null || !field.group!!.isVisible) continue
            }

            totalList.add(
                field
            )


        }

    }

    if (prefs.distances) {

        // Each set is copied out of Realm before filtering, so the result holds unmanaged objects.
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
