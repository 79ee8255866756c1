/*
 * Holds no fields; each call returns the result of a parameterless static DistanceSelectedState
 * method.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda28: () -> Any? {
    constructor() {
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$CZ4Jsp5S8ULeUNo1fOuTaNL6e9I`()
    }
}
