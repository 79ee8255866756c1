/*
 * Logs at error level that distance results updated, with their current count.
 */
package lt.bratero.fieldsareameasure.db

import android.util.Log

import io.realm.RealmResults

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel

internal fun logDistancesUpdate(results1: RealmResults<RlDistanceModel>) {

    Log.e("SSSS", "DB update triggered Distances ${results1.size}")
}
