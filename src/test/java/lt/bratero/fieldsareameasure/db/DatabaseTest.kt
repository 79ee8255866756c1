/*
 * Checks the app's Database over Realm files. Two tests first create db_main_measurements.realm at
 * an older schema version, 13 or 5, with one record, close it, and expect Database to open the
 * same file at version 15 with the record kept. The middle test writes two groups, then updates
 * one through an unmanaged copy. Each test closes its Realm at the end.
 */
package lt.bratero.fieldsareameasure.db

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The measurement store: the app's Database opens, migrates and keeps groups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun oldStoreIsMigratedAndKeepsItsGroups() {
        // Realm.init must run before a RealmConfiguration can be built. The file name is the one
        // whose data the later Database instance is expected to show.
        Realm.init(context)
        val v13 = RealmConfiguration.Builder().name("db_main_measurements.realm").schemaVersion(13).build()
        // use closes this instance before Database opens the file, because Realm refuses to open a
        // file that is already open in the process with a different configuration.
        Realm.getInstance(v13).use { realm ->
            realm.executeTransaction {
                val group = RlGroupModel()
                group.generateNextId(it)
                group.setName("Old group")
                it.copyToRealmOrUpdate(group)
            }
        }
        val realm = Database(context, SynchronizationDatabase(context, "sync_test")).realmInstance
        assertEquals(15L, realm.version)
        assertEquals("Old group", realm.where(RlGroupModel::class.java).findFirst()!!.getName())
        realm.close()
    }

    @Test
    fun groupChangesAreStoredByKey() {
        val database = Database(context, SynchronizationDatabase(context, "sync_test"))
        val realm = database.realmInstance
        realm.executeTransaction {
            for (name in listOf("Farm", "Meadow")) {
                val group = RlGroupModel()
                group.generateNextId(it)
                group.setName(name)
                it.copyToRealmOrUpdate(group)
            }
        }
        // copyFromRealm gives an unmanaged copy, so the setters below run outside a transaction.
        // copyToRealmOrUpdate then finds the row by its primary key and updates it instead of
        // adding a third group, which the Meadow count guards.
        val farm = realm.copyFromRealm(realm.where(RlGroupModel::class.java).equalTo("name", "Farm").findFirst()!!)
        farm.setName("Farm 2")
        farm.setColorInt(0xFF00FF00.toInt())
        farm.setVisible(false)
        realm.executeTransaction { it.copyToRealmOrUpdate(farm) }
        assertEquals(1L, realm.where(RlGroupModel::class.java).equalTo("name", "Meadow").count())
        val stored = realm.where(RlGroupModel::class.java).equalTo("rlLocalId", farm.rlLocalId).findFirst()!!
        assertEquals("Farm 2", stored.getName())
        // 0xFF00FF00 is opaque green in ARGB. The stored color string drops the alpha byte and
        // keeps #00FF00.
        assertEquals("#00FF00", stored.getColor())
        assertEquals(listOf("Farm 2"), realm.where(RlGroupModel::class.java).equalTo("isVisible", false).findAll().map { it.getName() })
        realm.close()
    }

    @Test
    fun oldStoreWithAnUnnamedPointIsMigrated() {
        Realm.init(context)
        val v5 = RealmConfiguration.Builder().name("db_main_measurements.realm").schemaVersion(5).build()
        Realm.getInstance(v5).use { realm ->
            realm.executeTransaction {
                val poi = RlPoiModel()
                poi.generateNextId(it)
                poi.name = null
                // The point is in WKT order, longitude then latitude, and it must survive the
                // migration unchanged even with a null name.
                poi.pointString = "POINT (25 54)"
                it.copyToRealmOrUpdate(poi)
            }
        }
        val realm = Database(context, SynchronizationDatabase(context, "sync_test")).realmInstance
        assertEquals(15L, realm.version)
        assertEquals("POINT (25 54)", realm.where(RlPoiModel::class.java).findFirst()!!.pointString)
        realm.close()
    }
}
