/*
 * A single-selection RecyclerView adapter for locales. switchItemSelection replaces the selection
 * map with only the clicked locale, then re-binds the rows of the locales that were dropped.
 * Selection is keyed by getItemKey, while sameItems and sameContentItems compare country, language
 * and variant.
 */
package lt.bratero.fieldsareameasure.dialogs.language

import android.view.ViewGroup
import java.util.Locale
import lt.bratero.fieldnavigator.utils.adapters.BaseSelectionRecyclerAdapter

class LanguageSelectionAdapter: BaseSelectionRecyclerAdapter<String, LanguageItemViewHolder, Locale>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemViewHolder {
        return LanguageItemViewHolder.newInstance(parent)
    }

    /**
     * Makes the given item the only selected one and refreshes the previously selected items.
     * @param item the item to be changed selection status
     * @return true, the selection is always switched
     */
    override fun switchItemSelection(item: Locale): Boolean {
        val key = getItemKey(item)
        // This collects the previously selected entries other than the clicked one. These are the
        // rows whose radio buttons must be redrawn as unchecked.
        val selection = mutableMapOf<String, Locale>()
        selectedItems.keys.forEach {
            if (key != it) {
                selection[it] = selectedItems[it]!!
            }
        }

        selectedItems.clear()
        selectedItems[key] = item

        // Example: with "LT_lt_lt" selected, a click on en_US leaves the map as {"US_en_en"}, and
        // only the Lithuanian row's index is notified. The clicked row is not notified here.
        getDisplayableData().forEachIndexed { index, locale ->
            if (selection[getItemKey(locale as Locale)] != null){
                notifyItemChanged(index)
            }
        }
        return true
    }

    override fun getItemKey(item: Locale): String {
        // Example: Locale("en","US") gives "US_en_en". The variant is not part of the key, so
        // locales that differ only in variant share one selection slot.
        return "${item.country}_${item.language}_${item.language}"
    }

    override fun sameContentItems(oldItem: Locale, newItem: Locale): Boolean {
        return oldItem.country == newItem.country && oldItem.language == newItem.language && oldItem.variant == newItem.variant
    }

    /**
     * This uses the same test as sameContentItems, so matching items always count as having the
     * same content.
     */
    override fun sameItems(oldItem: Locale, newItem: Locale): Boolean {
        return oldItem.country == newItem.country && oldItem.language == newItem.language && oldItem.variant == newItem.variant
    }
}
