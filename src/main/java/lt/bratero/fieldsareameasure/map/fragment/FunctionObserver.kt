/*
 * Lets a plain (Any?) -> Unit function act as a lifecycle Observer, forwarding each onChanged
 * value to it unchanged.
 */
package lt.bratero.fieldsareameasure.map.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; adapters wrapping the same function are equal.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        // Anything that is not both an Observer and a FunctionAdapter is unequal; otherwise only
        // the wrapped functions are compared, matching hashCode below.
        return if (other !is FunctionAdapter) false else functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
