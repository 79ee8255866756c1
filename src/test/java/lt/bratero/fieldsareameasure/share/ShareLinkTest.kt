package lt.bratero.fieldsareameasure.share

import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import lt.bratero.fieldsareameasure.di.application.ApiModule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Share as web link: the measures are posted to the share server, which answers the link they are served back from. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {

    @Test
    fun fieldIsSharedAsLink() {
        LocalServer.start()
        val handler = Share { configs, adapter -> ApiModule.provideShareApi(ApiModule.providesSharFieldsRetrofit(configs, adapter)) }.handler
        val link = runBlocking { handler.shareLink(listOf(field("North field")), emptyList()) }
        assertTrue(link, link.startsWith("https://"))
        val shared = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().body!!.string()
        assertTrue(shared, shared.contains("North field") && shared.contains("25.01"))
    }
}
