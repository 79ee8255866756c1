/*
 * Shows a popup list of selectable named rows and reports each click to onSelectionChange as the
 * row's payload and the opposite of its current selected flag. setup rebuilds the rows from a list
 * of Item values. Each row is remembered in references under its Item, so update can later rebind
 * the same row with a new Item. Items are matched by key alone. A row does not change its own
 * Item, so the caller has to pass the new state back through update.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TableRow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemPopupBinding

class MultiSelectPopUpWindow<T>: PopupWindow {

    val context: Context
    /**
     * Item equality and hash use only key, so an Item with the same key but a different name or
     * selected value still finds the row already stored here.
     */
    var references: MutableMap<Item<T>, ItemView<T>> = mutableMapOf()

    var onSelectionChange: ((T, Boolean) -> Unit)? = null

    var data: MutableList<Item<T>> = mutableListOf()
    /**
     * When true, the popup closes after the first click on a row.
     */
    var single = true

    val tableLayout: LinearLayoutCompat

    constructor(context: Context): super(context) {
        this.context = context
        setBackgroundDrawable(null)
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_multiselect, null)
        tableLayout = contentView.findViewById(R.id.table) as LinearLayoutCompat
        elevation = getPx(5).toFloat()
    }

    fun setup(items: List<Item<T>>, single: Boolean = true) {
        this.single = single
        tableLayout.removeAllViews()
        data = items.toMutableList()
        data.forEach {
            this.addRow(it)
        }
    }

    /**
     * The item's key must already be in data. indexOf matches by key, so the new Item replaces the
     * old one in its slot and its row is redrawn.
     */
    fun update(item: Item<T>) {
        val i = data.indexOf(item)
        data.set(i, item)
        references[item]?.bind(item)
    }

    fun addRow(payload: Item<T>) {
        val row = ItemView<T>(context).apply {
            attachRoot(contentView as ViewGroup)
            bind(payload)
            onSelectionChange = { row, payload, selected ->
                this@MultiSelectPopUpWindow.onSelectionChange?.invoke(payload, selected)
                // In single-selection mode the popup closes after the first pick
                if (single) {
                    dismiss()
                }
            }
        }
        // The row goes into the table but is looked up later through references, not by its
        // position.
        tableLayout.addView(row)
        references.put(payload, row)
    }


    /**
     * key is the only identity: name, payLoad and selected do not take part in equals or hashCode.
     */
    class Item<T>(val key: Long, val name: String, val payLoad: T, val selected: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Item<*>

            if (key != other.key) return false

            return true
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    open class ItemView<T> : TableRow {
        lateinit var item: Item<T>

        var onSelectionChange: ((ItemView<T>, T, Boolean) -> Unit)? = null

        private var rootRef: ViewGroup? = null

        val binding: ItemPopupBinding

        constructor(context: Context) : super(context) {
            binding = ItemPopupBinding.inflate(LayoutInflater.from(context), this, true)
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            binding = ItemPopupBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun attachRoot(rootRef: ViewGroup) {
            this.rootRef = rootRef
        }

        /**
         * The click handler reports !item.selected. The row shows that state at once but keeps the
         * old Item, so a second click before update sends the same value again.
         */
        fun bind(item: Item<T>) {
            this.item = item

            binding.sortNameSelection.isVisible = item.selected
            binding.nameText.setText(item.name)
            binding.root.setOnClickListener {
                binding.sortNameSelection.isVisible = !item.selected
                onSelectionChange?.invoke(this, item.payLoad, !item.selected)
            }
        }
    }
}
