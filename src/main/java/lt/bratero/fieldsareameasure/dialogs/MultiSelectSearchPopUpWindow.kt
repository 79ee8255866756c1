/*
 * Shows a popup list of items with a search box, where tapping a row reports a selection change to
 * the caller and, in single mode, closes the popup. setup loads the full list and builds one row
 * per item that passes the current filter. updateSearch compares the newly filtered list with the
 * shown one, then removes and inserts rows, using references to find the row of each item. Items
 * are equal when their keys match, so update, indexOf and the map all find rows by key. Selection
 * state never changes here; the caller passes a new Item to update so its row rebinds.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TableRow

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemPopupBinding
import lt.bratero.fieldsareameasure.utils.text.TextWatcherKt

open class MultiSelectSearchPopUpWindow<T>(context: Context) : PopupWindow(context) {
    /**
     * When true, any selection made in a row also dismisses the popup.
     */
    var single: Boolean = true
    var onSelectionChange: ((data: T, selected: Boolean) -> Unit)? = null
    var onLockedItemClicked: ((view: ItemView<T>, data: T) -> Unit)? = null
    val tableLayout: LinearLayoutCompat
    /**
     * Full list from setup; displayed keeps the filtered subset in the same order, and references
     * holds the row view of each displayed item.
     */
    var backingData: MutableList<Item<T>> = mutableListOf()
    var displayed: MutableList<Item<T>> = mutableListOf()
    var references: MutableMap<Item<T>, ItemView<T>> = linkedMapOf()
    var searchView: TextInputEditText
    var selectAll: AppCompatImageView
    var done: MaterialTextView
    val context: Context

    init {
        this.context = context
        single = true
        setBackgroundDrawable(null)
        setContentView(LayoutInflater.from(context).inflate(R.layout.popup_multiselect_search, null))
        tableLayout = contentView.findViewById(R.id.table)
        searchView = contentView.findViewById<TextInputEditText>(R.id.searchView)
        selectAll = contentView.findViewById<AppCompatImageView>(R.id.selectAll)
        done = contentView.findViewById<MaterialTextView>(R.id.done)
        isFocusable = true
        done.setOnClickListener { dismiss() }
        searchView.addTextChangedListener(TextWatcherKt {
            activeSearch = it
            updateSearch()
        })
        elevation = getPx(5).toFloat()
        selectAll.setOnClickListener {
            // Only the callback is invoked for each displayed item; the local items keep their old
            // selected flags until the caller sends them back through update.
            if (selectAllBoolean) {
                displayed.forEach { onSelectionChange?.invoke(it.payLoad, true) }
            } else displayed.forEach { onSelectionChange?.invoke(it.payLoad, false) }
            updateSelectAll(0)
        }
    }

    // true when the button currently offers "select all", false when it offers "deselect all"
    var selectAllBoolean = false
    /**
     * The argument is not read; the icon offers deselect-all when no displayed item is unselected,
     * which includes an empty list.
     */
    fun updateSelectAll(selected: Int) {
        val allIsSelected = !displayed.map { it.selected }.contains(false)
        if (allIsSelected) {
            selectAll.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ict_deselect_all))
            selectAllBoolean = false
        } else {
            selectAll.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ict_select_all))
            selectAllBoolean = true
        }
    }

    fun setup(items: List<Item<T>>, single: Boolean = true) {
        this.single = single
        tableLayout.removeAllViews()
        references.clear()
        backingData = items.toMutableList()
        // Case-insensitive substring match on the name; an empty search shows every item.
        displayed = if (activeSearch.isNotEmpty()) backingData.filter {
            it.name.contains(activeSearch, true)
        }.toMutableList() else backingData.toMutableList()
        displayed.forEach { addRow(it) }
    }

    var activeSearch = ""
    fun updateSearch() {
        val list = if (activeSearch.isNotEmpty()) backingData.filter {
            it.name.contains(activeSearch, true)
        }.toMutableList() else backingData.toMutableList()

        (displayed - list).forEach { tableLayout.removeView(references.remove(it)!!) }

        // Both lists follow backingData order, so a new item's index is its row position; with
        // displayed [A, C] and list [A, B, C], B is added at index 1, between A and C.
        list.forEachIndexed { index, item ->
            if (references[item] == null)
                addRow(item, index)
        }
        displayed = list
        updateSelectAll(0)
    }

    /**
     * The item's key must already be in both backingData and displayed, because indexOf returns -1
     * otherwise and the assignment then throws.
     */
    fun update(item: Item<T>) {
        backingData[backingData.indexOf(item)] = item
        displayed[displayed.indexOf(item)] = item
        references[item]?.bind(item)
    }

    fun addRow(payload: Item<T>, place: Int? = null) {
        val view = ItemView<T>(context)
        view.attachRoot(contentView as ViewGroup)
        view.bind(payload)
        view.onSelectionChange = { setItem, data, selected ->
            onSelectionChange?.invoke(data, selected)
            if (single) dismiss()
        }
        view.onLockedItemClicked = { setItem, data ->
            onLockedItemClicked?.invoke(setItem, data)
        }
        if (place == null) {
            tableLayout.addView(view)
        } else tableLayout.addView(view, place)
        references[payload] = view
    }

    override fun dismiss() {
        // Clearing the text resets the search through the watcher set up in init, so the popup
        // opens unfiltered next time.
        searchView.setText("")
        super.dismiss()
    }

    open class ItemView<T> : TableRow {
        var onSelectionChange: ((setItem: ItemView<T>, data: T, selected: Boolean) -> Unit)? = null
        var onLockedItemClicked: ((setItem: ItemView<T>, data: T) -> Unit)? = null
        lateinit var item: Item<T>
        val binding: ItemPopupBinding
        private var rootRef: ViewGroup? = null

        constructor(context: Context?) : super(context) {
            binding = ItemPopupBinding.inflate(LayoutInflater.from(context), this, true)
        }

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
            binding = ItemPopupBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun attachRoot(rootRef: ViewGroup) {
            this.rootRef = rootRef
        }

        /**
         * The click toggles the check mark at once and reports the opposite of item.selected; the
         * stored item stays the same until bind runs again.
         */
        fun bind(item: Item<T>) {
            this.item = item
            binding.sortNameSelection.isVisible = item.selected
            binding.nameText.text = item.name
            binding.nameText.setCustomEnabled(!item.locked)
            binding.root.setOnClickListener {
                if (!item.locked) {
                    binding.sortNameSelection.isVisible = !item.selected
                    onSelectionChange?.invoke(this, item.payLoad, !item.selected)
                } else onLockedItemClicked?.invoke(this, item.payLoad)
            }
        }
    }

    /**
     * Only key is used by equals and hashCode, so name, payload and flags are ignored when items
     * are compared or looked up.
     */
    class Item<T>(val key: Long, val name: String, val payLoad: T, val selected: Boolean, val locked: Boolean = false) {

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
}
