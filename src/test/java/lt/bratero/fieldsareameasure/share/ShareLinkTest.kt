/*
 * Drives sharing as a web link end to end for a paid user's stored field. A long press selects the
 * field in the measures list, and the toolbar share action opens the share choices. The
 * create-link choice then yields a text intent, and the link inside it is fetched over HTTP. The
 * page it serves must carry the field's name and 25.01.
 */
package lt.bratero.fieldsareameasure.share

import android.content.Intent
import localserver.LocalServer
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2
import lt.bratero.fieldsareameasure.views.fragments.paid
import lt.bratero.fieldsareameasure.views.fragments.settle
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Share as web link from the list's selection mode: the measures are posted to the share server, which answers the link they are served back from. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {

    @Test
    fun fieldIsSharedAsLink() {
        LocalServer.start()
        paid()
        val drawer = Drawer()
        drawer.field("North field", 0.01)
        val list = drawer.open<MeasureMultiSelectFragment2>(1)
        // A long press on the first row starts selection mode with that field selected, and the
        // toolbar share action below acts on it.
        list.mViewBinding.measurementsRecyclerView.getChildAt(0).performLongClick()
        settle()
        list.mViewBinding.actionToolbar.menu.performIdentifierAction(R.id.bar_share, 0)
        settle()
        val link = drawer.shareAs(R.string.map_share_create_link_btn).getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("https://"))
        // Fetches the link with a plain client, and the whole body is the failure message so a
        // mismatch shows what came back.
        val shared = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().body!!.string()
        assertTrue(shared, shared.contains("North field") && shared.contains("25.01"))
    }
}
