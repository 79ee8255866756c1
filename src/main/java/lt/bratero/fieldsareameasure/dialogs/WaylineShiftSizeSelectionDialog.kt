/*
 * Reuses the decimal input dialog from BaseDecimalInputDialog for a wayline shift size. It hides
 * the title, shows a shift illustration, and appends the displayed distance's unit to the message
 * whenever that text is refreshed.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.View
import java.text.DecimalFormat
import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldsareameasure.R

class WaylineShiftSizeSelectionDialog(
    context: Context,
    decimalFormat: DecimalFormat,
    baseUnit: Unit,
) : BaseDecimalInputDialog(context, decimalFormat, baseUnit) {

    override fun refreshMessageText() {
        message.text = "_TODO_STRING_ CoordinateSghift (${displayedDistance.unitString})"
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        message.text = "_TODO_STRING_ CoordinateSghift"
        title.visibility = View.GONE
        illustration.setImageResource(R.drawable.illustration_gps_shift)
    }

}
