package lt.bratero.fieldsareameasure.dialogs

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The unit conversion job: an area is shown in every metric and imperial unit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitsConversionDialogTest {

    @Test
    fun hectareIsConvertedIntoEveryUnit() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val units = Units.getInstance()
        val dialog = UnitsConversionDialog(activity, Configs(units))
        dialog.area = UnitVariable(1.0, units.HECTARES)
        dialog.show()
        val texts = listOf(dialog.mViewBinding.areaMetric, dialog.mViewBinding.areaImperial).flatMap { view ->
            val rows = view.viewBinding.converted
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("10000 m²", "2.47 ac")))
    }
}
