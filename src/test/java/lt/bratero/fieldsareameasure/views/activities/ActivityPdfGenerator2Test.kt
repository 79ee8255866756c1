package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import lt.bratero.fieldsareameasure.FAMApp
import com.android.billingclient.api.BillingClient
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.paid
import lt.bratero.fieldsareameasure.views.fragments.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** PDF report of a stored field, started from the share menu of its card on the main map: the report is written, shared and is a PDF. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityPdfGenerator2Test {

    @After
    fun unpaid() = BillingClient.setTestPurchases(emptyList())

    @Test
    fun storedFieldReportIsShared() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        paid()
        val drawer = Drawer()
        drawer.field("North field", 0.01)
        drawer.tapField(0.01).fieldPropertiesTab.mViewBinding.shareInfo.performClick()
        settle()
        val intent = drawer.shareAs(R.string.g_pdf_label)
        val activity = Robolectric.buildActivity(ActivityPdfGenerator2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.savePdfButton.performClick()
        var shared: Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shared = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        val uri = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val pdf = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(pdf.size > 1000 && pdf.decodeToString(0, 8).startsWith("%PDF"))
        assertTrue(activity.isFinishing)
    }
}
