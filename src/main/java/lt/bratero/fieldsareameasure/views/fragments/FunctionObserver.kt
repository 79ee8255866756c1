/*
 * Adapts a plain Kotlin function into a LiveData Observer by passing each onChanged value straight
 * to it.
 */
package lt.bratero.fieldsareameasure.views.fragments

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
): Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver<*>) {
            return function == other.function
        }
        return false
    }

    /**
     * Hashes the same function that equals compares, so equal observers always get equal hashes.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
