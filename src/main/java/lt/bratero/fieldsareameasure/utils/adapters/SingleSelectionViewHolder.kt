/*
 * Shows one option of a single-choice list: the row is inflated from the single-selection layout,
 * subclasses turn each item into its label through getOptionName, and the radio button reflects
 * selection state. bindItem runs the base binding before setting the title.
 */
package lt.bratero.fieldsareameasure.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

import lt.bratero.fieldnavigator.utils.adapters.SelectionViewHolder
import lt.bratero.fieldsareameasure.R

abstract class SingleSelectionViewHolder<T>(parent: ViewGroup): SelectionViewHolder<T>(inflate(parent)) {
    companion object {
        /**
         * attachToRoot is false so the row takes layout params from the parent but is not added to
         * it.
         */
        private fun inflate(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_unit_single_selection, parent, false)
        }
    }

    val title: AppCompatTextView = itemView.findViewById(R.id.title)
    val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.radioButton)

    abstract fun getOptionName(item: T): String

    override fun bindItem(item: T, itemClicked: (SelectionViewHolder<T>, T) -> Unit) {
        super.bindItem(item, itemClicked)
        title.text = getOptionName(item)
    }

    override fun selectionModeEnabled(enabled: Boolean) {
        // GONE rather than INVISIBLE, so the button takes no layout space while selection mode is
        // off.
        radioButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun displayAsSelected(selected: Boolean) {
        radioButton.isChecked = selected
    }
}
