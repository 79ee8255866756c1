/*
 * Builds an RlDbProviderLive on the app's own database, preferences and synchroniser. It saves a
 * field with two pictures and opens the full-screen gallery with those pictures, starting at index
 * 1. It then checks the page count, the descriptions on the pager's child pages and the current
 * item.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.map.CachedScaleBitmapProvider
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A photo attached to a measure is stored with it and the full-screen gallery pages through it. */
@RunWith(RobolectricTestRunner::class)
class ActivityImageFullScreenTest {

    @Test
    fun storedMeasurePhotoIsShownFullScreen() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        // The provider is made here from the app's parts, not taken from a screen.
        val provider = RlDbProviderLive(app.mDatabase, app.preferenceManager,
            FamSynchronizer(app.mAccount, app.mAccount.synchronizer), CachedScaleBitmapProvider())
        // The cast to RlFieldModel fails the test if `save` returns any other model type. The
        // pictures below are attached to this returned field.
        val field = provider.save(RlFieldModel().also {
            it.name = "North"
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54))"
        }) as RlFieldModel
        provider.saveFieldsPicture(field, "file:///sdcard/gate.jpg", "Gate")
        provider.saveFieldsPicture(field, "file:///sdcard/well.jpg", "Well")

        // The stored pictures are read back from the provider and wrapped one by one. They are put
        // in an ArrayList because putParcelableArrayListExtra requires one.
        val pictures = ArrayList(provider.getFieldPictures(field).map { SimplePictureModel(it) })
        val intent = Intent(app, ActivityImageFullScreen::class.java)
            .putParcelableArrayListExtra("images_urls", pictures).putExtra("first_image", 1)
        val activity = Robolectric.buildActivity(ActivityImageFullScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, activity.binding.pager.adapter!!.count)
        // The test reads the description view from every child page the pager has created. The
        // result is compared as a set, because child order need not follow page order.
        val shown = (0 until activity.binding.pager.childCount).map {
            activity.binding.pager.getChildAt(it).findViewById<TextView>(R.id.description).text.toString()
        }
        assertEquals(setOf("Gate", "Well"), shown.toSet())
        // A `first_image` value of 1 must leave the pager on the second picture.
        assertEquals(1, activity.binding.pager.currentItem)
    }
}
