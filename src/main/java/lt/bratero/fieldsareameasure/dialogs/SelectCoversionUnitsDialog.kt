/*
 * Shows a dialog listing units as checkboxes and hands the checked units to a listener when the
 * "yes" view is tapped. show() builds the fragment and fills its plain fields before adding it,
 * and onViewCreated reads those fields once to fill the adapter. The adapter keeps the checked
 * units in a map keyed by list position. Each checkbox change goes through the adapter's callback,
 * which refuses to uncheck the last selected unit, and the holder then flips the box back.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldsareameasure.R

class SelectCoversionUnitsDialog : DialogFragment() {

    var listener: OnUnitsSelectionDialog? = null
    lateinit var unitsRecyclerView: RecyclerView
    var dialogTitle: String = ""
    /**
     * Set by show() before the fragment is added; onViewCreated reads these fields only once, so
     * changing them later does not refresh the list.
     */
    var unitsToSelect: List<Unit> = ArrayList()
    var previouslySelectedUnits: List<Unit> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.dialog_auto_conversion_units
            , container, false)
        return view
    }

    /**
     * Finds the unit's position by a linear scan that compares ids, not object identity; for units
     * [A(id 1), B(id 2)] and a unit with id 2 it returns 1. It throws when no id matches.
     */
    fun findID(unit: Unit): Int {
        for ((index, candidate) in unitsToSelect.withIndex()) {
            if (candidate.id == unit.id) {
                return index
            }
        }
        throw IllegalArgumentException("given unit doesn't exists ${unit.id}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached context the layout manager cannot be built, so the dialog closes
        // instead.
        if(context == null) {
            dismiss()
            return
        }

        dialog!!.setTitle(dialogTitle)
        unitsRecyclerView = view.findViewById(R.id.unitsRecyclerView)
        view.findViewById<TextView>(R.id.title).text = dialogTitle
        val unitSelectionAdapter = UnitSelectionAdapter()
        unitSelectionAdapter.unitsList.addAll(unitsToSelect)

        // Each previous unit is keyed by its position in unitsToSelect. A unit whose id is absent
        // throws, is recorded to Crashlytics and is skipped, so the other units still get checked.
        for (selectedUnit in previouslySelectedUnits) {
            try {
                unitSelectionAdapter.selectedUnits[findID(selectedUnit)] = selectedUnit
            }catch (ex : IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
        // Seeds position 0 when nothing matched, so the list opens with at least one unit checked,
        // as the adapter's uncheck rule requires.
        if (unitSelectionAdapter.selectedUnits.isEmpty() && unitSelectionAdapter.unitsList.size > 0) {
            unitSelectionAdapter.selectedUnits[0] = unitSelectionAdapter.unitsList[0]
        }

        view.findViewById<TextView>(R.id.yes).setOnClickListener {
            val selectedUnits = mutableListOf<Unit>()
            // mutableMapOf keeps insertion order, so the result follows the order the units were
            // checked, not list order; checking position 2 and then position 0 yields [unit 2,
            // unit 0].
            for (index in unitSelectionAdapter.selectedUnits.keys) {
                unitSelectionAdapter.selectedUnits[index]?.let {unit ->
                    selectedUnits.add(unit)
                }
            }
            listener?.onUnitsSelected(selectedUnits)
            dismiss()
        }
        unitsRecyclerView.layoutManager = LinearLayoutManager(context)
        unitsRecyclerView.adapter = unitSelectionAdapter
    }

    override fun onStart() {
        super.onStart()
        validateWidth()
    }

    fun validateWidth() {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // On screens narrower than 400.getPx(), the window is set to the screen width minus
        // 10.getPx() so the dialog fits.
        if (screenWidth < 400.getPx()) {
            val window = dialog?.window
            window?.setLayout(screenWidth - 10.getPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
            view?.findViewById<LinearLayout>(R.id.rootView)?.requestLayout()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Creates the dialog through onGetLayoutInflater when none exists yet, before the
        // superclass setup runs.
        if (dialog == null) onGetLayoutInflater(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
    }

    companion object {
        const val TAG = "ProAdDialog"
        fun show(
            activity: FragmentActivity,
            dialTitle: String,
            unitsToSelect: List<Unit>,
            previouslySelectedUnits: List<Unit>,
            dialog: OnUnitsSelectionDialog? = null
        ) {
            val fm: FragmentManager = activity.supportFragmentManager
            // A fragment already tagged TAG means the dialog is showing, so a second call does not
            // stack another.
            if (fm.findFragmentByTag(TAG) != null) {
                return
            }
            try {
                val ft = fm.beginTransaction()
                val prev = fm.findFragmentByTag(TAG)
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.commit()

                // Create and show the dialog.
                val newFragment = SelectCoversionUnitsDialog()
                newFragment.listener = dialog
                newFragment.unitsToSelect = unitsToSelect
                newFragment.previouslySelectedUnits = previouslySelectedUnits
                newFragment.dialogTitle = dialTitle
                // commitAllowingStateLoss lets the add go through after the state is saved. Any
                // IllegalStateException from these transactions is logged and swallowed, so no
                // dialog appears.
                fm.beginTransaction().add(newFragment, TAG).commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    interface OnUnitsSelectionDialog {
        fun onUnitsSelected(units: List<Unit>)
    }

    class UnitHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var unit: Unit? = null
        /**
         * Stays -1 until bindObject runs; the listener passes it to the manager as the position.
         */
        var pos = -1

        var onUnitSelectChange: UnitSelectChangeManager? = null

        interface UnitSelectChangeManager {
            fun onChange(position: Int, unit: Unit, selected: Boolean): Boolean
        }

        /**
         * One listener per holder; it reads pos and unit at call time, so it always refers to the
         * latest bound row.
         */
        val listener: CompoundButton.OnCheckedChangeListener =
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    onUnitSelectChange?.let { manager ->
                        if(!manager.onChange(pos, unit!!, isChecked)) {
                            // Change was rejected: revert the check state without re-triggering
                            buttonView.setOnCheckedChangeListener(null)
                            buttonView.isChecked = !isChecked
                            buttonView.setOnCheckedChangeListener(this)
                        }
                    }
                }
            }

        fun bindObject(position: Int, unit: Unit, selected: Boolean) {
            this.pos = position
            this.unit = unit
            val cb = itemView as CheckBox
            // The listener is detached while isChecked is set, so restoring state on a recycled
            // row is not reported as a user change.
            cb.setOnCheckedChangeListener(null)
            cb.text = unit.name
            cb.isChecked = selected
            cb.setOnCheckedChangeListener(listener)
        }
    }

    class UnitSelectionAdapter : RecyclerView.Adapter<UnitHolderView>() {

        val unitsList = mutableListOf<Unit>()
        /**
         * Presence of a position key means that row is checked; the value is the unit to return.
         */
        val selectedUnits = mutableMapOf<Int, Unit>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitHolderView {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_unit_selection, parent, false)
            return UnitHolderView(v)
        }

        override fun getItemCount(): Int {
            return unitsList.size
        }

        override fun onBindViewHolder(holder: UnitHolderView, position: Int) {
            holder.bindObject(position, unitsList[position], selectedUnits[position] != null)
            // A fresh manager is attached on every bind and writes into this adapter's map.
            // Checking always succeeds. Unchecking succeeds only while more than one unit is
            // selected; with only position 0 selected, unchecking it returns false and the holder
            // re-checks the box.
            holder.onUnitSelectChange = object : UnitHolderView.UnitSelectChangeManager {
                override fun onChange(position: Int, unit: Unit, selected: Boolean): Boolean {
                    if (selected) {
                        selectedUnits[position] = unit
                        return true
                    }else {
                        // At least one unit must stay selected
                        if (selectedUnits.size > 1) {
                            selectedUnits.remove(position)
                            return true
                        } else {
                            return false
                        }
                    }
                }
            }
        }
    }
}
