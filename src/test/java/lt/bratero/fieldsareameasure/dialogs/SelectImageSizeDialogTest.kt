/*
 * Checks that the image size dialog's preset tags fill the width and height inputs: the dialog is
 * built on a bare AppCompatActivity with a Units instance and a fresh renderer factory, shown, and
 * then the preset whose text is 1080p is clicked.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The image size dialog: a preset tag fills both inputs with its resolution. */
@RunWith(RobolectricTestRunner::class)
class SelectImageSizeDialogTest {

    @Test
    fun aPresetFillsItsResolution() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SelectImageSizeDialog(activity, Units.getInstance(), UnitsRenderersFactory())
        dialog.show()
        val presets = dialog.mViewBinding.presentsLayout
        // first throws NoSuchElementException if no preset child has a tagText of exactly 1080p,
        // which ends the test before the click.
        val tag = (0 until presets.childCount).map { presets.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tagText).text == "1080p" }
        tag.performClick()
        // The 1080p preset gives 1920 in the x input and 1080 in the y input.
        assertEquals("1920", dialog.mViewBinding.xInputEditText.text.toString())
        assertEquals("1080", dialog.mViewBinding.yInputEditText.text.toString())
    }
}
