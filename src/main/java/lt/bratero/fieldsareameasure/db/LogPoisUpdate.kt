/*
 * Logs at error level that pois results updated, with their current count.
 */
package lt.bratero.fieldsareameasure.db

import android.util.Log

import io.realm.RealmResults

import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

internal fun logPoisUpdate(results2: RealmResults<RlPoiModel>) {

    Log.e("SSSS", "DB update triggered pois ${results2.size}")
}
