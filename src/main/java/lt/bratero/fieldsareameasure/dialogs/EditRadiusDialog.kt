/*
 * Shows a full-screen dialog where the user types a number, picks a unit from a spinner and gets
 * the value back in meters. The views are bound in onDialogCreated, so setHint and validateInput
 * need that to have run first. setTitle stores its text and applies it once the title view exists.
 * setUnits and setDefaultValue feed the renderer, and the renderer's listener writes the rounded
 * value into the text field and moves the spinner to the matching unit. Pressing done validates
 * the input, converts it to meters and passes it to onDoubleSelected before dismissing.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogContentDoubleInputBinding
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog
import lt.bratero.fieldsareameasure.utils.adapters.UnitsSpinnerAdapter

class EditRadiusDialog(
    context: Context,
    val units: Units,
    unitsRenderersFactory: UnitsRenderersFactory
) :
    BaseDialog(context) {
    val spinnerAdapter = UnitsSpinnerAdapter(context)
    lateinit var mViewBinding: DialogContentDoubleInputBinding
    lateinit var doubleInputLayout: TextInputLayout
    lateinit var doubleInputEditText: TextInputEditText
    lateinit var cancel: AppCompatTextView
    lateinit var done: AppCompatTextView
    lateinit var unitName: AppCompatSpinner
    lateinit var titleTextView: TextView
    /**
     * Starts as the edit-button string; setTitle replaces it, and onDialogCreated copies it into
     * the title view.
     */
    var currentTitle: String? = context.getString(R.string.g_edit_btn)
    var onDoubleSelected: ((Double) -> Unit)? = null
    var lowest = 0.001//meter
    /**
     * Upper bound in meters; validateInput converts the typed value to meters before comparing
     * against it.
     */
    var highest = 63710000.0 //meter
    var renderer: UnitVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogContentDoubleInputBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        doubleInputLayout = findViewById<TextInputLayout>(R.id.doubleInputLayout)!!
        doubleInputEditText = findViewById<TextInputEditText>(R.id.doubleInputEditText)!!
        cancel = findViewById<AppCompatTextView>(R.id.cancel)!!
        done = findViewById<AppCompatTextView>(R.id.done)!!
        unitName = findViewById<AppCompatSpinner>(R.id.unitName)!!
        titleTextView = findViewById<TextView>(R.id.title)!!
        unitName.adapter = spinnerAdapter
        titleTextView.text = currentTitle ?: ""
        cancel.setOnClickListener {
            dismiss()
        }
        done.setOnClickListener {
            // validateInput sets its own error and returns null on bad input, so the click ends
            // here and the dialog stays open.
            val value = validateInput() ?: return@setOnClickListener
            // With no selection, or an item that is not a Unit, the typed value is treated as
            // meters.
            val selectedUnit =
                (unitName.selectedItem as? lt.aldeto.libraries.unitslibrary.Unit)
                    ?: units.METER
            // The callback always gets meters, whichever unit the spinner shows.
            val result = UnitVariable(
                value, selectedUnit
            ).convertTo(units.METER)
            onDoubleSelected?.invoke(result.value)
            this@EditRadiusDialog.dismiss()
        }
        // Fires when the renderer's value changes, for example after setDefaultValue. A unit the
        // adapter doesn't hold gives position -1 and leaves the spinner unchanged.
        renderer.valueChangedListener = {
            doubleInputEditText.setText(it.roundedValue)
            val position = spinnerAdapter.findPosition(it.unit)
            if (position > -1) {
                unitName.setSelection(position)
            }
        }
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        currentTitle = title.toString()
        // The isInitialized check lets setTitle be called before onDialogCreated has bound the
        // view.
        if (this::titleTextView.isInitialized) titleTextView.text = currentTitle ?: ""
    }

    /**
     * Both the renderer and the spinner get the same list, so the positions found by findPosition
     * line up with the renderer's units.
     */
    fun setUnits(units: List<lt.aldeto.libraries.unitslibrary.Unit>) {
        renderer.units = units
        spinnerAdapter.clear()
        spinnerAdapter.addAll(units)
    }

    fun setHint(hint: String) {
        // Reads a lateinit view, so calling this before onDialogCreated throws.
        doubleInputLayout.hint = hint
    }

    /**
     * The default is read as meters; null leaves the renderer as it was.
     */
    fun setDefaultValue(defaultValue: Double?) {
        if (defaultValue != null) {
            renderer.value =
                UnitVariable(
                    defaultValue,
                    units.METER
                )
        }
    }

    fun validateInput(): Double? {
        val value = doubleInputEditText.text.toString().toDoubleOrNull()
        if (value == null) {
            doubleInputLayout.error = doubleInputLayout.context.getString(R.string.digitsInvalid)
            return null
        }

        val selectedUnit =
            (unitName.selectedItem as? lt.aldeto.libraries.unitslibrary.Unit)
                ?: units.METER
        // Example: 64000 with kilometers selected converts to 64,000,000 m, which is above highest
        // (63,710,000), so the input is rejected.
        if (UnitVariable(value, selectedUnit).convertTo(units.METER).value > highest) {
            doubleInputLayout.error =
                context.getString(R.string.error_out_of_bounds) + "(${0};${highest}}] "
            return null
        }
        // Returns the number in the selected unit, not in meters, so the done handler converts it
        // again.
        return value
    }


}
