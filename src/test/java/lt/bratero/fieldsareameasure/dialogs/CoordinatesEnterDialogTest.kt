/*
 * Drives CoordinatesEnterDialog through its text fields and its coordiantes_type radio group, then
 * calls onDoneClicked, which returns the entered point or null. Decimal and DMS modes read
 * different fields, chosen by the checked button. Each test builds its own dialog on a new
 * activity and shows it before touching the fields.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.app.Application
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import java.text.DecimalFormat
import lt.bratero.fieldsareameasure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coordinate entry job: decimal and DMS input give a point, an out-of-range one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoordinatesEnterDialogTest {

    @Test
    fun decimalAndDmsAreReadAndOutOfRangeIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CoordinatesEnterDialog(activity, DecimalFormat("0.###"))
        dialog.show()
        dialog.lat.setText("54.5")
        dialog.lon.setText("23.25")
        // Only the longitude is checked here. 54.5 and 23.25 are both in range, so a point comes
        // back.
        assertEquals(23.25, dialog.onDoneClicked()!!.longitude, 1e-9)
        dialog.lat.setText("95")
        // 95 is beyond the 90° latitude limit, so no point is returned.
        assertNull(dialog.onDoneClicked())
        // The decimal latitude field still holds 95 after the switch, yet the next call returns a
        // point, so DMS mode reads only the DMS fields.
        dialog.findViewById<RadioGroup>(R.id.coordiantes_type)!!.check(R.id.degrees)
        listOf(dialog.dmsLatDeg to "54", dialog.dmsLatMin to "30", dialog.dmsLatS to "0",
            dialog.dmsLonDeg to "23", dialog.dmsLonMin to "15", dialog.dmsLonS to "0").forEach { it.first.setText(it.second) }
        val point = dialog.onDoneClicked()!!
        // 54°30'0" is 54 + 30/60 = 54.5 and 23°15'0" is 23.25. abs limits this check to the
        // magnitude.
        assertEquals(54.5, Math.abs(point.latitude), 1e-9)
        assertEquals(23.25, Math.abs(point.longitude), 1e-9)
    }

    @Test
    fun tapOnDmsSwitchesToDmsEntry() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CoordinatesEnterDialog(activity, DecimalFormat("0.###"))
        dialog.show()
        // The radio button is clicked rather than checked in code, and the click must both select
        // degrees and swap which inputs are visible.
        dialog.findViewById<View>(R.id.degrees)!!.performClick()
        assertEquals(R.id.degrees, dialog.findViewById<RadioGroup>(R.id.coordiantes_type)!!.checkedRadioButtonId)
        assertTrue(dialog.dmsLatDeg.isShown && !dialog.lat.isShown)
    }

    @Test
    fun negativeDmsDegreeKeepsMinutesOnItsSide() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CoordinatesEnterDialog(activity, DecimalFormat("0.###"))
        dialog.show()
        dialog.findViewById<RadioGroup>(R.id.coordiantes_type)!!.check(R.id.degrees)
        listOf(dialog.dmsLatDeg to "-54", dialog.dmsLatMin to "30", dialog.dmsLatS to "0",
            dialog.dmsLonDeg to "-23", dialog.dmsLonMin to "15", dialog.dmsLonS to "0").forEach { it.first.setText(it.second) }
        val point = dialog.onDoneClicked()!!
        // Minutes add away from zero on the negative side: -54° 30' gives -(54 + 0.5) = -54.5, not
        // -54 + 0.5 = -53.5.
        assertEquals(-54.5, point.latitude, 1e-9)
        assertEquals(-23.25, point.longitude, 1e-9)
    }
}
