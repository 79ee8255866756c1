/*
 * Shows a popup list of colored, named items that can be selected one at a time or many at once,
 * with a text filter and a select-all toggle. setup keeps the full list in backingData and builds
 * one row per item that matches the filter; references maps each shown Item to its row.
 * updateSearch then adds and removes rows to match the filter. Row clicks go out through the
 * popup's onSelectionChange, and in single mode the popup closes after a pick. The popup never
 * changes selection itself, so callers must pass the changed items back through update.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.content.res.ColorStateList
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
import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.databinding.ItemGroupPopupBinding
import lt.bratero.fieldsareameasure.databinding.PopupMultiselectGroupSearchBinding
import lt.bratero.fieldsareameasure.utils.text.TextWatcherKt

open class MultiSelectGroupSearchPopUpWindow<T>(val context: Context) : PopupWindow(context) {
    /**
     * Equality and hashCode use only key, so a new Item with a different selected flag replaces
     * the old one in both lists and finds the same row in references.
     */
    class Item<T>(
        val key: Long,
        val color: Int,
        val name: String,
        val payLoad: T,
        val selected: Boolean,
        val locked: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Item<*>

            return key == other.key
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    /**
     * One row: bind shows the marker when item.selected is true and disables the name text when
     * the item is locked.
     */
    open class ItemView<T> : TableRow {
        lateinit var item: Item<T>


        val binding: ItemGroupPopupBinding = ItemGroupPopupBinding.inflate(LayoutInflater.from(context), this, true)

        constructor (context: Context?) : super(context)
        constructor (context: Context?, attrs: AttributeSet?) : super(context, attrs)

        private var rootRef: ViewGroup? = null
        fun attachRoot(rootRef: ViewGroup) {
            this.rootRef = rootRef
        }

        var onSelectionChange: ((ItemView<T>, T, Boolean) -> Unit)? = null
        var onLockedItemClicked: ((ItemView<T>, T) -> Unit)? = null

        fun bind(item: Item<T>) {
            this.item = item
            binding.sortNameSelection.isVisible = item.selected
            binding.nameText.text = item.name
            binding.icon.backgroundTintList = ColorStateList.valueOf(item.color)
            binding.nameText.setCustomEnabled(!item.locked)

            // The marker flips on screen at once, but item keeps its value until bind gets a new
            // Item, so the reported state is always the opposite of the bound item's selected
            // flag.
            binding.root.setOnClickListener {
                if (!item.locked) {
                    binding.sortNameSelection.isVisible = !item.selected
                    onSelectionChange?.invoke(this, item.payLoad, !item.selected)
                } else {
                    onLockedItemClicked?.invoke(this, item.payLoad)
                }
            }
        }
    }


    var single = true
    var binding: PopupMultiselectGroupSearchBinding
    val tableLayout: LinearLayoutCompat

    var searchView: TextInputEditText
    var selectAll: AppCompatImageView
    var done: MaterialTextView

    var backingData: MutableList<Item<T>> = mutableListOf()
    var displayed: MutableList<Item<T>> = mutableListOf()

    /**
     * Keyed by Item, which compares by key, so a lookup with an updated copy still finds the row
     * that was built for the old one.
     */
    var references = mutableMapOf<Item<T>, ItemView<T>>()

    var activeSearch = ""

    /**
     * Setting the value also swaps which search bar is visible.
     */
    var groupSearchActive: Boolean = false
        set(value) {
            field = value
            updateSearchVisibility()
        }


    /**
     * When true, the next select-all press selects every shown item; updateSelectAll sets it.
     */
    var selectAllBoolean = false

    init {
        setBackgroundDrawable(null)

        binding = PopupMultiselectGroupSearchBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        tableLayout = contentView.findViewById<LinearLayoutCompat>(lt.bratero.fieldsareameasure.R.id.table)
        searchView = contentView.findViewById<TextInputEditText>(lt.bratero.fieldsareameasure.R.id.searchView)
        selectAll = contentView.findViewById<AppCompatImageView>(lt.bratero.fieldsareameasure.R.id.selectAll)
        done = contentView.findViewById<MaterialTextView>(lt.bratero.fieldsareameasure.R.id.done)
        isFocusable = true
        done.setOnClickListener { dismiss() }
        // Each text change stores the filter and re-filters the rows at once.
        searchView.addTextChangedListener(TextWatcherKt {
            activeSearch = it
            updateSearch()
        })



        elevation = 5.px.toFloat()


        // Clears the filter text before the search bar is collapsed.
        binding.searchCloseIcon.setOnClickListener {
            searchView.setText("")
            groupSearchActive = false

        }

        binding.searchButton.setOnClickListener {
            groupSearchActive = true
        }

        // Reports the new state for each shown payload. The label is worked out again from
        // displayed right afterwards, so it only flips if the callback has already passed updated
        // items back through update.
        binding.selectAllButton.setOnClickListener {
            if (selectAllBoolean) {
                displayed.forEach {
                    onSelectionChange?.invoke(it.payLoad, true)
                }
            } else {
                displayed.forEach {
                    onSelectionChange?.invoke(it.payLoad, false)
                }
            }
            updateSelectAll(0)
        }

        // Behaves the same as the labelled select-all button.
        selectAll.setOnClickListener {
            if (selectAllBoolean) {
                displayed.forEach {
                    onSelectionChange?.invoke(it.payLoad, true)
                }
            } else {
                displayed.forEach {
                    onSelectionChange?.invoke(it.payLoad, false)
                }
            }
            updateSelectAll(0)
        }
        updateSearchVisibility()
    }

    /**
     * For example, an empty displayed list gives all = false, so the control shows "select all"
     * and a press would select.
     */
    fun updateSelectAll(selected: Int) {
        val all = displayed.size > 0 && displayed.all { it.selected }
        if (all) {
            selectAll.setImageDrawable(ContextCompat.getDrawable(context, lt.bratero.fieldsareameasure.R.drawable.ict_deselect_all))
            binding.selectAllIcon.setImageDrawable(ContextCompat.getDrawable(context, lt.bratero.fieldsareameasure.R.drawable.ict_deselect_all))
            binding.selectAllText.setText(context.getString(lt.bratero.fieldsareameasure.R.string.g_deselect_label))
            selectAllBoolean = false
        } else {
            selectAll.setImageDrawable(ContextCompat.getDrawable(context, lt.bratero.fieldsareameasure.R.drawable.ict_select_all))
            binding.selectAllIcon.setImageDrawable(ContextCompat.getDrawable(context, lt.bratero.fieldsareameasure.R.drawable.ict_select_all))
            binding.selectAllText.setText(context.getString(lt.bratero.fieldsareameasure.R.string.select_all))
            selectAllBoolean = true
        }
    }


    var onLockedItemClicked: ((ItemView<T>, T) -> Unit)? = null
    var onSelectionChange: ((T, Boolean) -> Unit)? = null
    /**
     * The filter is a case-insensitive substring match on name. Any search text still active when
     * this runs narrows the new rows. The select-all label is not refreshed here.
     */
    fun setup(items: List<Item<T>>, single: Boolean = true) {
        this.single = single
        tableLayout.removeAllViews()
        references.clear()
        backingData = items.toMutableList()
        val filtered = if (activeSearch.isNotEmpty()) {
            backingData.filter { it.name.contains(activeSearch, true) }.toMutableList()
        } else {
            backingData.toMutableList()
        }
        displayed = filtered
        displayed.forEach { addRow(it) }


    }


    /**
     * Example: with rows A, B, C and search "b" matching only B, the rows for A and C are removed
     * and B is kept. Clearing the search then inserts A at index 0 and C at index 2. Inserts run
     * in filtered order, so each index is already correct for the table as it stands.
     */
    fun updateSearch() {
        val filtered = if (activeSearch.isNotEmpty()) {
            backingData.filter { it.name.contains(activeSearch, true) }.toMutableList()
        } else {
            backingData.toMutableList()
        }
        val toRemove = (displayed - filtered)

        toRemove.forEach {
            // The !! depends on every displayed item having a row in references, which setup and
            // addRow keep true.
            tableLayout.removeView(references.remove(it)!!)
        }
        filtered.forEachIndexed { ix, item ->
            if (references[item] == null) {
                addRow(item, ix)
            }
        }

        displayed = filtered
        updateSelectAll(0)


    }

    /**
     * The item must be in both backingData and displayed. If it is filtered out, indexOf returns
     * -1 and the assignment throws.
     */
    fun update(item: Item<T>) {
        val ixBckg = backingData.indexOf(item)
        backingData[ixBckg] = item
        val ixDisplay = displayed.indexOf(item)
        displayed[ixDisplay] = item
        references[item]?.bind(item)
    }

    /**
     * With no place the row is appended; otherwise it is inserted at that child index of
     * tableLayout.
     */
    fun addRow(payload: Item<T>, place: Int? = null) {
        val view = ItemView<T>(context)
        view.attachRoot(contentView as ViewGroup)
        view.bind(payload)
        view.onSelectionChange = { itemView, item, selected ->
            onSelectionChange?.invoke(item, selected)
            if (single) {
                dismiss()
            }
        }
        view.onLockedItemClicked = { itemView, item ->
            onLockedItemClicked?.invoke(itemView, item)
        }
        if (place == null) {
            tableLayout.addView(view)
        } else {
            tableLayout.addView(view, place)
        }
        references[payload] = view

    }

    fun updateSearchVisibility() {
        if (groupSearchActive) {
            binding.searchActiveView.isVisible = true
            binding.searchInactiveActiveView.isVisible = false
        } else {
            binding.searchActiveView.isVisible = false
            binding.searchInactiveActiveView.isVisible = true
        }
    }

    /**
     * Clearing the text resets the filter through the search watcher before the window closes, so
     * the next time it opens, all items are shown and the search bar is collapsed.
     */
    override fun dismiss() {
        searchView.setText("")
        groupSearchActive = false
        super.dismiss()
    }

}
