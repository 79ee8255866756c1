/*
 * Shows a popup list of sort rows, one SortItemView per key. Each view is also kept in references
 * under that key, so select and the collapse logic can reach it. Choosing a sort on a row first
 * forwards it to onSortSelected and then marks only that row as selected. When a row is expanded,
 * any other expanded row is collapsed. clearSortList empties both the map and the layout so they
 * stay in step.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.LinearLayoutCompat

import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.components.SortItemView

class SortPopUpWindow(
    val context: Context
) : PopupWindow(context) {
    /**
     * Receives the row id and the ascending flag; it is invoked before the selection marks are
     * updated.
     */
    var onSortSelected: ((Int, Boolean)->Unit)? = null
    val tableLayout: LinearLayoutCompat
    /**
     * A duplicate key replaces the map entry, but the older view stays in tableLayout and no
     * longer receives select or collapse calls.
     */
    var references: MutableMap<Int, SortItemView> = mutableMapOf()
    init {
        setBackgroundDrawable(null)
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_sort, null)
        tableLayout = contentView.findViewById(R.id.table)
        // The elevation is 5 converted through getPx.
        elevation = getPx(5).toFloat()
    }

    fun addRow(label: String, min: String, max: String, key: Int) {
        SortItemView(context).apply {
            attachRoot(contentView as ViewGroup)
            setupTexts(label, min, max, key)
            // select uses the key given to addRow, not the id reported by the row.
            onSortSelected = { id, asc ->
                this@SortPopUpWindow.onSortSelected?.invoke(id, asc)
                this@SortPopUpWindow.select(key, asc)
            }
            onExpansionChange = { id, expanded ->
                if (expanded) {
                    references.forEach { (itemId, view) ->
                        if (itemId != id && view.isExtended()) {
                            view.collapseView()
                        }
                    }
                }
            }
            tableLayout.addView(this)
            references[key] = this
        }
    }

    fun clearSortList() {
        references.clear()
        tableLayout.removeAllViews()
    }

    /**
     * Every row is first reset to no selection, so only the keyed row shows a direction; an
     * unknown key leaves all rows cleared.
     */
    fun select(key: Int, asc: Boolean) {
        references.forEach {
            it.value.setSelection(null)
        }
        references[key]?.setSelection(asc)
    }
}
