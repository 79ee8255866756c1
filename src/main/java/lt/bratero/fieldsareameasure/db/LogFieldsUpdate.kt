/*
 * Logs at error level that field results updated, with their current count.
 */
package lt.bratero.fieldsareameasure.db

import android.util.Log

import io.realm.RealmResults

import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

internal fun logFieldsUpdate(results: RealmResults<RlFieldModel>) {

    Log.e("SSSS", "DB update triggered Fields ${results.size}")
}
