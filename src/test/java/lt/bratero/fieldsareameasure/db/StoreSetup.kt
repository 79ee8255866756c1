/*
 * Test helpers that build the measurement store and put fields into it. rlDbProviderLive() wires a
 * RlDbProviderLive on a synchronization database named sync_test. One Synchronizer is shared by
 * the Account and FamSynchronizer, and the units come from the Units singleton. field() saves a
 * rectangle and returns the stored model, whose area and rlLocalId the tests read next.
 */
package lt.bratero.fieldsareameasure.db

import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.synchronization.SyncActionHandler
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.aldeto.libraries.synchronization.logs.LogcatLogger
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.di.application.DatabaseModule
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.CachedScaleBitmapProvider
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.synchro.SynchronizablesCollection
import org.robolectric.RuntimeEnvironment

/** The measurement store as the component's DatabaseModule builds it. */
fun rlDbProviderLive(): RlDbProviderLive {
    val context = RuntimeEnvironment.getApplication()
    val syncDb = SynchronizationDatabase(context, "sync_test")
    val database = DatabaseModule.provideDatabase(context, syncDb)
    // The collection configs are filled from SynchronizablesCollection.list before the
    // Synchronizer and SyncActionHandler are built. Both of those take the same configs and sync
    // database.
    val configs = CollectionsConfigs().apply { setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser()) }
    val synchronizer = Synchronizer(configs, null, syncDb, LogcatLogger(true), null, SyncActionHandler(configs, syncDb, LogcatLogger(true)))
    val units = Units.getInstance()
    return DatabaseModule.provideAppLocationProvider(database, PreferencesManager(context, units, Configs(units)),
        FamSynchronizer(Account(context, database, AccountStore(context), FamUserPrefs(context), synchronizer), synchronizer),
        CachedScaleBitmapProvider())
}

/** Saves a field [name]d from [west] to [east] and 54 to 54.001 N. */
fun RlDbProviderLive.field(name: String, west: Double = 25.0, east: Double = 25.001) = save(RlFieldModel().also {
    it.name = name
    // WKT puts longitude before latitude and closes the ring by repeating the first point. With
    // the defaults the rectangle is 0.001° each way at 54 N, about 65 m by 111 m.
    it.coordinates = "POLYGON (($west 54, $east 54, $east 54.001, $west 54.001, $west 54))"
}) as RlFieldModel
