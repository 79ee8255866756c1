package lt.bratero.fieldsareameasure.synchro

import android.net.Uri
import java.io.ByteArrayInputStream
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
import lt.bratero.fieldsareameasure.api.aldeto_api.ApiConfig
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.login.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount
import lt.bratero.fieldsareameasure.views.activities.login.until
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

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

        // The synchronisation as the app's component joins it, taken from a screen that it injects.
        val screen = Robolectric.buildActivity(ActivityAccount::class.java).setup().get()
        account = screen.account
        rl = screen.rlDbProviderLive
        task = screen.mSyncTask
        // The screen refreshes the account as it starts, and once more on resume while no user is stored; each refresh
        // stores the session anew, which a synchronisation running meanwhile can find missing. Both have ended here.
        until { screen.mAccountUpdater.job?.isActive == false && screen.mAccountUpdater.consumerStateFlow.value == false }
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

    /** The older executor posts a payload with the signed-in session and keeps the server's answer. */
    @Test
    fun requestExecutorPostsThePayload() {
        ApiConfig.init(ApiConfig.APIConfigBuilder.builder(ctx).setBaseURL("https://app.field-server.example/")
            .setAccountsUrl("https://app.accounts.example/").setClientCred("id:secret").build(emptyList()))
        val executor = RequestExecutor(ctx)
        executor.execute(JSONObject().put("lastSync", 0))
        assertEquals(200, executor.statusCode)
        assertTrue(executor.response, executor.response.contains("lastSync"))
    }
}
