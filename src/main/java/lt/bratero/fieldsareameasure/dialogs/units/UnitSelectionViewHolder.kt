/*
 * Binds one selectable unit row. bindItem shows the unit's full name, looked up through the shared
 * Configs, followed by its name. selectionModeEnabled and displayAsSelected turn the selection
 * state into the checkbox's visibility and tick. The companion inflate builds the row view from
 * its layout.
 */
package lt.bratero.fieldsareameasure.dialogs.units

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldnavigator.utils.adapters.SelectionViewHolder
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R

class UnitSelectionViewHolder(
    view: View,
    val configs: Configs
) : SelectionViewHolder<Unit>(view) {

    val title: AppCompatTextView = view.findViewById(R.id.title)
    val checkBox: AppCompatCheckBox = view.findViewById(R.id.checkBox)

    override fun bindItem(item: Unit, itemClicked: (SelectionViewHolder<Unit>, Unit) -> kotlin.Unit) {
        super.bindItem(item, itemClicked)

        val fullUnitName = configs.unitNames.getFullUnitName(title.context, item)
        // With full name "Acre" and name "AC" the text is "Acre (AC)". An empty full name shows
        // just "AC".
        title.text = fullUnitName + (if (fullUnitName.isNotEmpty()) {
            " (" + item.name +")"
        } else item.name)
    }

    override fun selectionModeEnabled(enabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden checkbox takes no row space.
        checkBox.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun displayAsSelected(selected: Boolean) {
        checkBox.isChecked = selected
    }

    companion object {
        /**
         * The parent supplies layout params but the view is not attached to it.
         */
        fun inflate(parent: ViewGroup, configs: Configs): UnitSelectionViewHolder {
            return UnitSelectionViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_unit_selection2, parent, false), configs)
        }
    }

}
