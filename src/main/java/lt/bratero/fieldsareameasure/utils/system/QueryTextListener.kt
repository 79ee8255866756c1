/*
 * Forwards both submitted and edited SearchView query text to onQueryChanged, passing null as an
 * empty string; returning true marks each event as handled.
 */
package lt.bratero.fieldsareameasure.utils.system

import androidx.appcompat.widget.SearchView

class QueryTextListener(
    var onQueryChanged: (String) -> Unit): SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryChanged.invoke(query ?: "")
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryChanged.invoke(newText ?: "")
        return true
    }

}
