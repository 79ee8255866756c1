/*
 * A cancelable dialog with three checkboxes for the field, distance and point-of-interest map
 * labels. Each time it starts, the boxes are filled from the matching preferencesManager entries.
 * Tapping a row flips its checkbox. Only the done button writes the boxes back through apply
 * before dismissing; cancel, back or an outside touch discards the changes. The binding is
 * assigned in getRoot, so the base dialog must call that before onDialogCreated or onStart touch
 * it, or the lateinit access throws.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.DialogLabelOptionsBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class LabelEnablingDialog(context: Context, val preferencesManager: PreferencesManager) : BaseDialog(context) {

    lateinit var binding: DialogLabelOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches and back close the dialog like the cancel button, with no call to apply.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.doneButton.setOnClickListener {
            // apply runs before dismiss so the preferences are updated while the binding still
            // holds the user's choices.
            apply()
            dismiss()
        }
    }

    var dialogTitle: String = ""

    override fun getRoot(parent: ViewGroup): View {
        binding = DialogLabelOptionsBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The boxes are reloaded on every start, so toggles left from a cancelled showing are
        // dropped and the saved values come back.
        binding.fieldsLabelsCheckBox.isChecked = preferencesManager.mapFieldLabelsEnabled.updated
        binding.distancesLabelsCheckBox.isChecked = preferencesManager.mapDistanceLabelsEnabled.updated
        binding.poisLabelsCheckBox.isChecked = preferencesManager.mapPoiLabelsEnabled.updated
        // Each row handles taps on its whole area by inverting its checkbox, so the row and the
        // box behave as one control.
        binding.fieldsLabels.setOnClickListener {
            binding.fieldsLabelsCheckBox.isChecked = !binding.fieldsLabelsCheckBox.isChecked
        }
        binding.distancesLabels.setOnClickListener {
            binding.distancesLabelsCheckBox.isChecked = !binding.distancesLabelsCheckBox.isChecked
        }
        binding.poisLabels.setOnClickListener {
            binding.poisLabelsCheckBox.isChecked = !binding.poisLabelsCheckBox.isChecked
        }
    }

    /**
     * Each preference gets a lambda that reads its checkbox, so whatever state is on screen at
     * that moment is stored.
     */
    fun apply() {
        preferencesManager.mapFieldLabelsEnabled.updateCurrent { binding.fieldsLabelsCheckBox.isChecked}
        preferencesManager.mapDistanceLabelsEnabled.updateCurrent { binding.distancesLabelsCheckBox.isChecked}
        preferencesManager.mapPoiLabelsEnabled.updateCurrent { binding.poisLabelsCheckBox.isChecked}
    }
}
