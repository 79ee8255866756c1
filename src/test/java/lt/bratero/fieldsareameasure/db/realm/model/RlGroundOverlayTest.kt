/*
 * Builds an RlGroundOverlay whose point string cannot be read as a point, and expects
 * boundingBox() to give null rather than a box.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A ground overlay's bounding box around its stored point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RlGroundOverlayTest {

    @Test
    fun overlayWithoutAReadablePointHasNoBoundingBox() {
        val overlay = RlGroundOverlay("o", "file:///o.png", 0.0, 200.0, 100.0, "not a point", 1f, "Plan", 1f, true)
        assertNull(overlay.boundingBox())
    }
}
