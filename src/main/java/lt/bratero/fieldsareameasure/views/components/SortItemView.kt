/*
 * Provides a table row for a sort popup that shows a sort label and, when expanded, two direction
 * choices. The owner must call attachRoot and setupTexts first, because the expand, collapse and
 * selection paths read late-initialised fields. Tapping the row toggles the expanded part with a
 * 150 ms transition and reports the change through onExpansionChange. Tapping a direction reports
 * the key and the ascending flag through onSortSelected, then collapses the row. setSelection only
 * redraws the shown choice and fires no callback.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemPopupSortBinding

class SortItemView : TableRow {
    val binding: ItemPopupSortBinding
    private lateinit var rootRef: ViewGroup
    /**
     * Stays -1 until setupTexts assigns it, so callbacks fired before then report -1.
     */
    var key: Int = -1

    lateinit var maxMinName: String
    lateinit var minMaxName: String

    /**
     * Null means no direction is selected, and setupTexts reapplies this value after the names
     * change.
     */
    var selectedAsc: Boolean? = null

    val triangleUp: Drawable? = ContextCompat.getDrawable(context, R.drawable.ict_triangle_up)
    val triangleDown: Drawable? = ContextCompat.getDrawable(context, R.drawable.ict_triangle_down)

    var onSortSelected: ((key: Int, asc: Boolean)->Unit)? = null
    var onExpansionChange: ((key: Int, extended: Boolean) -> Unit)? = null

    fun attachRoot(rootRef: ViewGroup){
        this.rootRef = rootRef
    }

    fun setupTexts(label: String, min: String, max:String, key: Int){
        binding.sortNameText.text = label

        binding.minMax.text = min
        minMaxName = min

        binding.maxMin.text = max
        maxMinName = max

        this.key = key

        // Runs only after both names are assigned, since setSelection reads both lateinit names
        // and would throw if either were still unset.
        setSelection(selectedAsc)
    }

    constructor(context: Context) : super(context) {
        binding = ItemPopupSortBinding.inflate(LayoutInflater.from(context), this, true)

        binding.sortItem.setOnClickListener { if(isExtended()) collapseView() else expandView() }

        binding.minMax.setOnClickListener { onSortSelected?.invoke(key, true); collapseView() }
        binding.maxMin.setOnClickListener { onSortSelected?.invoke(key, false); collapseView() }
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = ItemPopupSortBinding.inflate(LayoutInflater.from(context), this, true)

        binding.sortItem.setOnClickListener { if(isExtended()) collapseView() else expandView() }

        binding.minMax.setOnClickListener { onSortSelected?.invoke(key, true); collapseView() }
        binding.maxMin.setOnClickListener { onSortSelected?.invoke(key, false); collapseView() }
    }

    fun setSelection(selectedAsc: Boolean?){
        val title: String = when(selectedAsc){
            true -> minMaxName
            false-> maxMinName
            null -> ""
        }

        val icon: Drawable? = when(selectedAsc){
            true -> triangleUp
            false-> triangleDown
            null -> null
        }

        binding.sortNameSelection.text = title
        // The hidden view always carries the longer name with the up icon, whatever is selected.
        // On equal lengths it takes maxMinName, so "A-Z" against "Z-A" picks "Z-A".
        binding.sortNameSelectionHidden.text = if(minMaxName.length > maxMinName.length) minMaxName else maxMinName
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.sortNameSelection, null, null, icon, null)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.sortNameSelectionHidden, null, null, triangleUp, null)
    }

    fun isExtended() = binding.sortItemExtended.visibility == View.VISIBLE

    fun expandView(){
        // The callback runs before the visibility changes, so isExtended() called inside it still
        // returns the old state. rootRef must already be set through attachRoot, or the transition
        // call throws.
        onExpansionChange?.invoke(key, true)

        val auto = AutoTransition()
        auto.duration = 150
        TransitionManager.beginDelayedTransition(rootRef, auto)

        binding.sortItemExtended.visibility = View.VISIBLE
    }

    fun collapseView(){
        onExpansionChange?.invoke(key, false)

        val auto = AutoTransition()
        auto.duration = 150
        TransitionManager.beginDelayedTransition(rootRef, auto)

        binding.sortItemExtended.visibility = View.GONE
    }

}
