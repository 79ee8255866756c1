/*
 * Dialog for picking units within one measurement system. The init block builds one selectable
 * adapter per system key of availableUnits. show proceeds only when unitsPreference is set, and
 * onStart then restores that preference's system and units and checks the matching toggle button.
 * The toggle listener swaps in the adapter for the chosen system and refits the list to the dialog
 * height. Done either reports the sorted selection through unitsSelectedListener or shows an
 * error, and dismiss clears every adapter's selection.
 */
package lt.bratero.fieldsareameasure.dialogs.units

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogChooseUnitsDepBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class UnitSelectionDialog(
    context: Context,
    val configs: Configs,
    val availableUnits: Map<Int, List<Unit>>,
    @StringRes val titleRes: Int
) : BaseDialog(context) {

    /**
     * Keyed by the same system numbers as availableUnits.
     */
    private val adapters: MutableMap<Int, UnitRecyclerAdapter> = mutableMapOf()
    var cancelClickedListener: (() -> kotlin.Unit)? = null
    lateinit var mViewBinding: DialogChooseUnitsDepBinding

    private var showingPreferences: UnitsPreference<Unit>? = null
    var unitsPreference: UnitsPreference<Unit>? = null

    var unitsSelectedListener: ((UnitsPreference<Unit>) -> kotlin.Unit)? = null

    // 1 - metric, 2 - imperial
    @MeasurementSystemDef
    var selectedMeasurementSystem = 1

    /**
     * The adapters exist before the view does; the selection callback reads mViewBinding only when
     * an item is later selected, after getRoot has assigned it.
     */
    init {
        for (system in availableUnits.keys) {
            val adapter = UnitRecyclerAdapter(configs)
            // The !! cannot fail because the key comes from the map's own key set.
            adapter.setNewDataset(availableUnits[system]!!)
            adapter.selectionMode = true
            adapters[system] = adapter
            adapter.onItemSelectedListener = { _, selected ->
                if (selected) {
                    mViewBinding.errorMessageLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogChooseUnitsDepBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    /**
     * With no unitsPreference the dialog is not shown at all. The preference is kept in
     * showingPreferences for onStart to restore.
     */
    override fun show() {
        unitsPreference?.apply {
            showingPreferences = this
            super.show()
        }
    }

    override fun onStart() {
        super.onStart()
        showingPreferences?.run {
            selectedMeasurementSystem = measurementSystem
            // If the stored system has no adapter, no units are selected, but the toggle is still
            // checked below.
            val adapter = adapters[selectedMeasurementSystem]
            adapter?.apply {
                for (unit in units) {
                    selectOrEnsureSelected(unit)
                }
            }
            // Any system value other than 2 checks the metric button.
            mViewBinding.imperialMetricSwitch.check(
                if (selectedMeasurementSystem == 2) R.id.imperialToggleButton else R.id.metricToggleButton)
        }
    }

    override fun onDialogHeightChanged(newHeight: Int) {
        super.onDialogHeightChanged(newHeight)
        mViewBinding.contentLayout.apply {
            val reservedSpace = bottom
            // For example, list top 100, bottom 500, content bottom 600 and a 40px pad give
            // extraSpace 140. A newHeight of 450 then caps the list at 450 - 140 - 100 = 210.
            val extraSpace = reservedSpace - mViewBinding.unitsRecyclerview.bottom + 16.getPx()
            // Shrink the list so that it fits within the new dialog height
            if (mViewBinding.unitsRecyclerview.height + mViewBinding.unitsRecyclerview.top > newHeight) {
                mViewBinding.unitsRecyclerview.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        matchConstraintMaxHeight = newHeight - extraSpace - mViewBinding.unitsRecyclerview.top
                    }.also {
                        // Reassigning layoutParams makes the view request a new layout with the
                        // changed cap.
                        layoutParams = it
                    }
                }
            }
        }
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.apply {
            title.setText(titleRes)
            errorMessageLayout.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            unitsRecyclerview.setHasFixedSize(false)
            unitsRecyclerview.layoutManager = linearLayoutManager
            // Only checked events change the system; an uncheck event leaves it as it is but still
            // reassigns the current adapter.
            imperialMetricSwitch.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (checkedId == mViewBinding.metricToggleButton.id && isChecked) {
                    selectedMeasurementSystem = 1
                }
                if (checkedId == mViewBinding.imperialToggleButton.id && isChecked) {
                    selectedMeasurementSystem = 2
                }
                unitsRecyclerview.adapter = adapters[selectedMeasurementSystem]
                // The refit is posted so that it runs after the new adapter's rows have been laid
                // out and the list's size is current.
                unitsRecyclerview.post {
                    onDialogHeightChanged(dialogContainer.height)
                }
            }

            cancel.setOnClickListener {
                dismissAnimation {
                    dismiss()
                    // Runs after dismiss, which has already cleared the selections.
                    cancelClickedListener?.invoke()
                }
            }
            doneButton.setOnClickListener {
                val selectedUnits = adapters[selectedMeasurementSystem]!!.getSelectedItemsList().sortedWith { l, r ->
                    when {
                        l.value > r.value -> 1
                        l.value < r.value -> -1
                        else -> 0
                    }
                }
                // The system is captured at click time, so a toggle during the dismiss animation
                // does not change what is reported.
                val system = selectedMeasurementSystem

                // An empty selection keeps the dialog open; selecting any item hides the error
                // again through the callback set in init.
                if (selectedUnits.isEmpty()) {
                    errorMessageLayout.visibility = View.VISIBLE
                    message.text = context.getString(R.string.error_empty_selection_title)
                } else {
                    dismissAnimation {
                        // selectedUnits is a new list built by sortedWith, so the deselectAll
                        // calls inside dismiss do not empty the reported preference.
                        unitsSelectedListener?.invoke(UnitsPreference(system, selectedUnits))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Clearing every system's selection means each onStart restores into an empty selection.
     */
    override fun dismiss() {
        for (system in adapters.keys) {
            adapters[system]?.deselectAll()
        }
        super.dismiss()
    }
}
