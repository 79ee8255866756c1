/*
 * Every value received is handed to the wrapped function. Equality and hash code depend only on
 * the wrapped function, so an equality-keyed observer collection treats two wrappers of the same
 * function as one entry.
 */
package lt.bratero.fieldsareameasure.views.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/*
 * Adapts a function to a LiveData Observer
 */
internal class ObserverAdapter(
    private val function: (Any?)->Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any other Observer that is also a FunctionAdapter counts as equal if it wraps an equal
        // function.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
