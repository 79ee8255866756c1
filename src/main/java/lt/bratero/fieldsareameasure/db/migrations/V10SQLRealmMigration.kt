package lt.bratero.fieldsareameasure.db.migrations

import android.database.sqlite.SQLiteDatabase
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.sqlite.DbPort

object V10SQLRealmMigration {
    /**
     * Copies the legacy SQLite groups, fields, distances and points into Realm, keeping their
     * SQLite ids as local ids. Groups go first, since the measures look their group up by id;
     * rows that fail to convert are left out.
     */
    fun migrate(database: Database, sqLiteDatabase: SQLiteDatabase) {
        val realm = database.realmInstance
        realm.use { _ -> realm.executeTransaction { transactionRealm ->
            DbPort.getGroups(sqLiteDatabase).forEach {
                transactionRealm.insertOrUpdate(it.toRlModel())
            }
            DbPort.getAreas(sqLiteDatabase).forEach {
                it.toRlField(transactionRealm)?.let { field ->
                    field.updateNonSynchronisingProperties()
                    transactionRealm.insertOrUpdate(field)
                }
            }
            DbPort.getDistances(sqLiteDatabase).forEach {
                it.toRlDistance(transactionRealm)?.let { distance ->
                    distance.updateNonSynchronisingProperties()
                    transactionRealm.insertOrUpdate(distance)
                }
            }
            DbPort.getPois(sqLiteDatabase).forEach {
                val poi = it.toRlPoiModel(transactionRealm)
                poi.updateNonSynchronisingProperties()
                transactionRealm.insertOrUpdate(poi)
            }
        } }
    }
}
