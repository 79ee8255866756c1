package lt.bratero.fieldsareameasure.synchro

import android.net.Uri
import java.io.ByteArrayInputStream
import coil3.ImageLoader
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import lt.aldeto.libraries.synchronization.SyncActionHandler
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs
import lt.aldeto.libraries.synchronization.api.ActionsBatchMaker
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder
import lt.aldeto.libraries.synchronization.logs.LogcatLogger
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference
import lt.aldeto.libraries.synchronization.response.ResponseProcessor
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.api.api.api_interface.FamSyncService
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.CachedScaleBitmapProvider
import lt.bratero.fieldsareameasure.synchro.photo.PhotoAutoDownloader
import lt.bratero.fieldsareameasure.synchro.photo.PhotoUploader
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

/** Measures and their photos synchronise with the local server, as one device and then as a fresh one. */
@RunWith(RobolectricTestRunner::class)
class SyncTaskTest {

    private val server = LocalServer.start()
    private val ctx = RuntimeEnvironment.getApplication()
    private val email = "kim" + System.nanoTime() + "@farm.example"
    private lateinit var store: AccountStore
    private lateinit var session: SessionModel
    private lateinit var account: Account
    private lateinit var rl: RlDbProviderLive
    private lateinit var task: SyncTask

    private fun sync() = runBlocking { task.synchronize().join() }.let { (task.mutableStateFlow.value as SyncTask.SyncState.Idle).lastResult }

    /** Signed out with the data cleared and signed in again: a fresh device. */
    private fun freshDevice() {
        account.logout(true)
        store.setSession(session, email)
    }

    @Before
    fun signInAndWire() {
        store = AccountStore(ctx)
        val factory = LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"),
            "https://app.accounts.example/", "https://images.accounts.example/", store)
        AldetoRegistrationTask(factory)(RegisterModel(email, "Kim", "Kim", "", "en", "secret1"))
        val login = AuthenticationTask(factory, AvatarReplacementTask(ctx, factory.getUserPictureApi()))(LoginData(
            hashMapOf("grant_type" to "password", "username" to email, "password" to "secret1"), "", "Kim"))
        session = (login as FaTaskResult.Success).data!!.session
        store.setSession(session, email)

        // Wired as the application module provides them.
        val syncDb = SynchronizationDatabase(ctx, "synchronization.db")
        val database = Database(ctx, syncDb)
        val configs = CollectionsConfigs().apply { setCollectionsConfigurations(SynchronizablesCollection.list, AnnotationsParser()) }
        val handler = SyncActionHandler(configs, syncDb, LogcatLogger(true))
        val provider = AppDatabaseProvider(database, handler)
        val lastSync = LastSyncSharedPreference(ctx.getSharedPreferences("lt.bratero.synchronization", 0))
        val synchronizer = Synchronizer(configs, provider, syncDb, LogcatLogger(true), lastSync, handler)
        account = Account(ctx, database, store, FamUserPrefs(ctx), synchronizer)
        val units = Units.getInstance()
        rl = RlDbProviderLive(database, PreferencesManager(ctx, units, Configs(units)), FamSynchronizer(account, synchronizer), CachedScaleBitmapProvider())
        fun <T> api(server: String, type: Class<T>) = factory.getAuthorizedRetrofitApi(server, emptyList(), GsonConverterFactory.create(), type)
        val thread = FamSynchronizationThread(SyncRequestExecutor(api("https://app.field-server.example/", FamSyncService::class.java)),
            SynchronizationListenerRelay(), provider, LogcatLogger(true), lastSync, ResponseProcessor(provider, configs, syncDb),
            RequestJsonBuilder(syncDb, provider, configs, LogcatLogger(true), ActionsBatchMaker(provider)), SynchronizationProgressRelay())
        task = SyncTask(rl, synchronizer, UnusedPhotoRemover(ctx, rl), PhotoAutoDownloader(ctx, ImageLoader(ctx), rl, 1), thread,
            PhotoUploader(ctx, api("https://images.field-server.example/", PictureUploadApi::class.java)),
            PreSyncGroupsCheck(rl, syncDb, handler), InitialModelDataGetter(provider, api("https://app.field-server.example/", Api::class.java)))
    }

    @Test
    fun fieldGoesUpComesDownAndIsDeleted() {
        rl.save(RlFieldModel().apply { name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" })
        assertTrue(sync() is SyncTask.SyncResult.Success)
        val onServer = server.backend.user(email).items("fields")
        assertEquals("North field", onServer.single().get("name").asString)

        freshDevice()
        assertTrue(sync() is SyncTask.SyncResult.Success)
        val field = rl.getFields(emptyArray()).single()
        assertEquals("North field", field.name)

        rl.deleteMeasurements(listOf(field))
        assertTrue(sync() is SyncTask.SyncResult.Success)
        assertTrue(server.backend.user(email).items("fields").isEmpty())
    }

    @Test
    fun photoGoesUpAndComesDown() {
        val field = rl.save(RlFieldModel().apply { name = "South field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }) as RlFieldModel
        val photo = Uri.parse("content://lt.bratero.fieldsareameasure.test/gate.jpg")
        shadowOf(ctx.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(7, 8, 9)))
        rl.saveFieldsPicture(field, photo.toString(), "Gate")
        // The photo's record waits for its field's server id, so it goes with the next synchronisation.
        assertTrue(sync() is SyncTask.SyncResult.PartialSuccess)
        assertTrue(sync() is SyncTask.SyncResult.Success)
        val uri = server.backend.user(email).items("field_photo").single().get("uri").asString
        assertEquals(listOf<Byte>(7, 8, 9), OkHttpClient().newCall(Request.Builder().url(uri).build()).execute().body!!.bytes().toList())

        freshDevice()
        assertTrue(sync() is SyncTask.SyncResult.Success)
        assertEquals(uri, rl.getFieldsPictures().single().uri)
    }
}
