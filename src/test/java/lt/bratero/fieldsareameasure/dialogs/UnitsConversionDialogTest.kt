/*
 * Follows a tap path from the map to the unit conversion dialog. A rectangular field is saved
 * through the map's view model, the camera centres on it, a tap at its middle selects it, and a
 * click on the selected state's area text opens the dialog. The text of every row under the metric
 * and imperial views is then collected and must include the field's area in square metres and in
 * acres.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.os.Looper
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.map.states.MeasureSelectedState
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The unit conversion job: the map card's area opens the field's area in every metric and imperial unit. */
@RunWith(RobolectricTestRunner::class)
class UnitsConversionDialogTest {

    /**
     * Twelve rounds of a 40 ms real sleep plus 200 ms of main-looper time, so database and map
     * work posted from other threads can arrive.
     */
    private fun settle() = repeat(12) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun theCardsAreaIsConvertedIntoEveryUnit() {
        val map = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get().mapFragment!!
        settle()
        map.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "North"
            it.coordinates = "POLYGON ((25 54, 25.002 54, 25.002 54.001, 25 54.001, 25 54))"
        })
        // The rectangle's centre: halfway between latitudes 54 and 54.001 and between longitudes
        // 25 and 25.002.
        val middle = LatLng(54.0005, 25.001)
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 16f))
        settle()
        map.googleMap.performClick(map.googleMap.projection.toScreenLocation(middle))
        settle()
        (map.mMapStatesManager.attachedState() as MeasureSelectedState).fieldPropertiesTab.mViewBinding.area.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as UnitsConversionDialog
        val texts = listOf(dialog.mViewBinding.areaMetric, dialog.mViewBinding.areaImperial).flatMap { view ->
            val rows = view.viewBinding.converted
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        }
        // The rectangle spans 0.002° of longitude (about 131 m at 54°N) by 0.001° of latitude
        // (about 111 m), about 14535 m², and 14534.99 / 4046.86 gives 3.59 acres; the failure
        // message lists every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf("14534.99 m²", "3.59 ac")))
    }
}
