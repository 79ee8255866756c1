/*
 * Backs a selectable list of units: the diff and the item keys treat two units as the same item,
 * with the same content, whenever their ids match. The selected units are returned in ascending
 * order of value.
 */
package lt.bratero.fieldsareameasure.dialogs.units

import android.view.ViewGroup
import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldnavigator.utils.adapters.BaseSelectionRecyclerAdapter
import lt.bratero.fieldsareameasure.Configs

class UnitRecyclerAdapter(
    val configs: Configs
) : BaseSelectionRecyclerAdapter<String, UnitSelectionViewHolder, Unit>() {
    override fun sameItems(oldItem: Unit, newItem: Unit): Boolean = oldItem.id == newItem.id

    override fun getItemKey(item: Unit): String = item.id

    /**
     * Content is also compared by id alone, so a unit that keeps its id but changes other fields
     * counts as unchanged.
     */
    override fun sameContentItems(oldItem: Unit, newItem: Unit): Boolean = oldItem.id == newItem.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitSelectionViewHolder =
        UnitSelectionViewHolder.inflate(parent, configs)

    /**
     * For example, selected values 3, 1, 2 come back as 1, 2, 3. Equal values keep their base
     * order because sortedWith is stable.
     */
    override fun getSelectedItemsList(): MutableList<Unit> =
        super.getSelectedItemsList().sortedWith { l, r ->
            when {
                l.value > r.value -> 1
                l.value < r.value -> -1
                else -> 0
            }
        }.toMutableList()
}
