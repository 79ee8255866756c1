package lt.bratero.fieldsareameasure.share

import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.di.application.ApiModule
import lt.bratero.fieldsareameasure.di.application.MainApplicationModule
import lt.bratero.fieldsareameasure.di.application.ShareImportModule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Share as web link: the measures are posted to the share server, which answers the link they are served back from. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {

    @Test
    fun fieldIsSharedAsLink() {
        LocalServer.start()
        val ctx = RuntimeEnvironment.getApplication()
        val configs = Configs(Units.getInstance())
        val adapter = MainApplicationModule.providesShareImportCoordinatesAdapter()
        val shareApi = ApiModule.provideShareApi(ApiModule.providesSharFieldsRetrofit(configs, adapter))
        val manager = MainApplicationModule.providesShareManager(ctx, ShareImportModule.provideFileConverter(configs), adapter, shareApi)
        val handler = GeometryShareHandler(ctx, manager, PreferencesManager(ctx, Units.getInstance(), configs))
        val field = RlFieldModel().apply { name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }
        val link = runBlocking { handler.shareLink(listOf(field), emptyList()) }
        assertTrue(link, link.startsWith("https://"))
        val shared = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().body!!.string()
        assertTrue(shared, shared.contains("North field") && shared.contains("25.01"))
    }
}
