/*
 * Shows each promo dialog on one Robolectric activity, recreates the activity as a configuration
 * change does, and checks that the dialog tagged "AppsPromoDialog" is gone afterwards. rotate
 * asserts that the dialog is showing before the recreation, so a dialog that never appeared cannot
 * pass the final null check. The single-app test uses an image loader that hands back a colour
 * drawable at once, so no network image is needed.
 */
package lt.aldeto.libraries.apps_promo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import coil3.ImageLoader
import com.google.firebase.analytics.FirebaseAnalytics
import lt.aldeto.libraries.apps_promo.parent_interfaces.AppPromoImageLoaderInterface
import lt.aldeto.libraries.apps_promo.parent_interfaces.Callbacks
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.dialogs.FamAppsPromoDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promo of the company's other apps: the list dialog and the single-app dialog. */
@RunWith(RobolectricTestRunner::class)
class AppsPromoTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity
     * controller.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    private fun promoDialog() = controller.get().supportFragmentManager.findFragmentByTag("AppsPromoDialog")

    /**
     * Idling before recreate lets the show transaction commit; idling after it lets any restored
     * dialog run its start-up and close.
     */
    private fun rotate() {
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(promoDialog())
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Rotated while showing, the list, whose apps are not kept, closes instead of showing empty. */
    @Test
    fun appListClosesOnARotation() {
        val activity = controller.get()
        assertTrue(FamAppsPromoDialog(UIAnalytics(FirebaseAnalytics.getInstance(activity)), ImageLoader(activity)).show(activity))
        rotate()
        assertNull(promoDialog())
    }

    /** Rotated while showing, the single-app promo, whose image is not kept, closes instead of crashing. */
    @Test
    fun singleAppPromoClosesOnARotation() {
        val loader = object : AppPromoImageLoaderInterface {
            // loadImage calls back at once with a green ColorDrawable; loading by URL does
            // nothing.
            override fun loadImage(imageUrl: String, resourceReadyCallback: (Drawable) -> Unit) = resourceReadyCallback(ColorDrawable(Color.GREEN))
            override fun loadInto(bigImageView: ImageView, url: String) {}
            override fun loadInto(bigImageView: ImageView, draw: Drawable) = bigImageView.setImageDrawable(draw)
        }
        AppsPromo(controller.get(), loader, "Our apps", Color.BLUE, true, false, "https://img.example/big.png", "https://img.example/logo.png",
            "Field Navigator", "Find your fields", "lt.bratero.farmisfieldnavigator.free", 0, 0, "", 1, 1, 0, "", "")
            .showSingleApp(object : Callbacks {
                // The callbacks are left empty, because only the fragment manager is checked.
                override fun onShow() {}
                override fun onDismiss(dismissReason: Int) {}
                override fun onAppOpened(packageName: String) {}
            })
        rotate()
        assertNull(promoDialog())
    }
}
