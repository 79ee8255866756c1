/*
 * Lets the user edit a distance in a chosen display unit and reports the result back in a base
 * unit. Callers set currentlySelectedDistance (in baseUnit) and currentlySelectedDisplayUnit
 * before show. show converts the distance into displayedDistance, which the step buttons and the
 * text watcher then change. onStart writes the formatted value into the text field and calls the
 * subclass's refreshMessageText. On confirm, the value is converted back to baseUnit and passed to
 * onNewValueSelected.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat
import kotlin.math.abs
import lt.aldeto.libraries.unitslibrary.Unit
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

@Suppress("RedundantVisibilityModifier")
abstract class BaseDecimalInputDialog(
    context: Context,
    val decimalFormat: DecimalFormat,
    val baseUnit: Unit
) : BaseDialog(context) {

    public var onNewValueSelected: ((Double) -> kotlin.Unit)? = null

    lateinit var closeBtn: AppCompatImageView
    lateinit var title: AppCompatTextView
    lateinit var illustration: AppCompatImageView
    lateinit var message: AppCompatTextView
    lateinit var barrier1: Barrier
    lateinit var widthLayout: LinearLayoutCompat
    lateinit var widthDecrease: AppCompatImageView
    lateinit var widthTextInput: TextInputEditText
    lateinit var next: MaterialButton
    lateinit var widthIncrease: AppCompatImageView

    lateinit var displayedDistance: UnitVariable
    public var currentlySelectedDistance: Double? = null
    public var currentlySelectedDisplayUnit: Unit? = null
    lateinit var displayedSelectedDisplayUnit: Unit

    /**
     * The dialog opens only when both the distance and the display unit are non-null.
     * displayedDistance must be assigned here because onStart and the click listeners read it.
     */
    public override fun show() {
        currentlySelectedDistance?.also { distance ->
            currentlySelectedDisplayUnit?.also { displayUnit ->
                displayedSelectedDisplayUnit = displayUnit

                displayedDistance = UnitVariable(distance, baseUnit, "#.##")
                    .convertTo(displayedSelectedDisplayUnit)

                super.show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears any validation error left over from an earlier Next tap before the dialog is
        // shown again.
        widthTextInput.error = null

        refreshNumberInput()

    }

    override fun getRoot(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.dialog_select_decimal_value_base, parent, false)
    }

    protected fun refreshNumberInput() {
        // Skips the update until onDialogCreated has bound widthTextInput, so subclasses can call
        // this at any time.
        if (this::widthTextInput.isInitialized) {
            // Setting the text also fires the text watcher, which parses the formatted string back
            // into displayedDistance.
            widthTextInput.setText(decimalFormat.format(displayedDistance.value))
            refreshMessageText()
        }
    }

    abstract fun refreshMessageText()

    override fun onDialogCreated() {
        super.onDialogCreated()
        closeBtn = findViewById<AppCompatImageView>(R.id.closeBtn)!!
        title = findViewById<AppCompatTextView>(R.id.title)!!
        illustration = findViewById<AppCompatImageView>(R.id.illustration)!!
        message = findViewById<AppCompatTextView>(R.id.message)!!
        barrier1 = findViewById<Barrier>(R.id.barrier1)!!
        widthLayout = findViewById<LinearLayoutCompat>(R.id.widthLayout)!!
        widthDecrease = findViewById<AppCompatImageView>(R.id.widthDecrease)!!
        widthTextInput = findViewById<TextInputEditText>(R.id.widthTextInput)!!
        widthIncrease = findViewById<AppCompatImageView>(R.id.widthIncrease)!!
        next = findViewById<MaterialButton>(R.id.next)!!

        widthDecrease.setOnClickListener {
            // Each tap steps by 0.1 in the display unit, so 2.35 becomes 2.25. No lower bound is
            // applied here.
            displayedDistance.value = displayedDistance.value - 0.1
            refreshNumberInput()
        }
        widthIncrease.setOnClickListener {
            displayedDistance.value = displayedDistance.value + 0.1
            refreshNumberInput()
        }
        closeBtn.setOnClickListener {
            dismissAnimation {
                dismiss()
            }
        }

        widthTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or unparseable text stores 0.0. The error message appears only when Next
                // is tapped.
                displayedDistance.value = s?.toString()?.toDoubleOrNull() ?: 0.0
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        next.setOnClickListener {
            // Validation reads the field text rather than displayedDistance, because the watcher
            // has already turned bad input into 0.0.
            widthTextInput.text.toString().toDoubleOrNull().let {
                if (it == null) {
                    widthTextInput.error = context.getString(R.string.digitsInvalid)
                    return@setOnClickListener
                }
            }

            widthTextInput.error = null
            dismissAnimation {
                // Only report the value when it actually differs from the initial one
                if (abs((currentlySelectedDistance?: 0.0) - displayedDistance.convertTo(baseUnit).value) > 1e-6) {
                    onNewValueSelected?.invoke(displayedDistance.convertTo(baseUnit).value)
                }
                dismiss()
            }
        }
    }
}
