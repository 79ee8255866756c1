/*
 * Feeds unit choices to a spinner, drawing each Unit as its name in one text-view layout shared by
 * the closed and drop-down views, and looks up a unit's position by id.
 */
package lt.bratero.fieldsareameasure.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldsareameasure.R

class UnitsSpinnerAdapter(context: Context): ArrayAdapter<Unit>(context, R.layout.item_unit_spinner) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused; the cast requires the layout's root to be an
        // AppCompatTextView.
        val textView = (convertView
                ?: LayoutInflater.from(context).inflate(R.layout.item_unit_spinner, parent, false)) as AppCompatTextView

        val unit = getItem(position)

        // A null item shows empty text instead of failing.
        textView.text = unit?.name ?: ""

        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    /**
     * Matches on id rather than object identity, so a different Unit instance with the same id is
     * found; returns -1 when absent or the adapter is empty.
     */
    fun findPosition(unit: Unit): Int {
        for (i in 0 until count) {
            val u = getItem(i)
            if (u != null && unit.id == u.id)
                return i
        }

        return -1
    }

}
