/*
 * An Android Filter that also exposes the isLocal flag given at construction.
 */
package lt.bratero.fieldsareameasure.search

import android.widget.Filter

abstract class PlaceFilter(private val isLocal: Boolean) : Filter() {

    fun isLocal(): Boolean {
        return isLocal
    }
}
