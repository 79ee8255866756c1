/*
 * Chooses a display unit pair for a ratio value and passes the converted result to a listener.
 * Assigning value, valueChangedListener or units calls update each time. update does nothing while
 * units is empty or while value or the listener is null; otherwise it converts value through
 * getOptimalUnitPerUnitVariable. The listener can therefore fire again on every later assignment.
 */
package lt.aldeto.libraries.unitslibrary

open class UnitPerUnitVariableRenderer {
    var value: UnitPerUnitVariable? = null
        set(value) {
            field = value
            update()
        }

    var valueChangedListener: ((UnitPerUnitVariable) -> kotlin.Unit)? = null
        set(value) {
            field = value
            update()
        }

    var units: List<Pair<Unit, Unit>> = listOf()
        set(value) {
            // smallest unit per unit first
            field = value.sortedWith(Comparator { pairA, pairB ->
                val compareA = pairA.first.value / pairA.second.value
                // The sort key is the first unit factor divided by the second; equal keys keep
                // their input order.
                val compareB = pairB.first.value / pairB.second.value

                when {
                    compareA > compareB -> 1
                    compareA < compareB -> -1
                    else -> 0
                }
            })
            update()
        }

    /**
     * Starts from the first pair and switches to a later pair only when its converted magnitude is
     * at least 1 and strictly smaller than the current pick, so ties keep the earlier pair. An
     * empty list returns the input unchanged. A pair with a different base throws from convertTo.
     */
    open fun getOptimalUnitPerUnitVariable(value: UnitPerUnitVariable, unitVariables: List<Pair<Unit, Unit>>): UnitPerUnitVariable {
        var optimalValue = unitVariables.firstOrNull() ?: return value

        var optimalConvertedValue = value.convertTo(optimalValue.first, optimalValue.second)
        for (unitPerUnit in unitVariables) {

            val track = value.convertTo(unitPerUnit.first, unitPerUnit.second)
            if (Math.abs(track.value) >= 1) {
                if (Math.abs(track.value) < Math.abs(optimalConvertedValue.value)) {
                    optimalValue = unitPerUnit
                    optimalConvertedValue = value.convertTo(optimalValue.first, optimalValue.second)
                }
            }
        }
        return optimalConvertedValue
    }

    open fun update() {
        val obtainedValue = value
        val obtainedValueChangedListener = valueChangedListener

        if (units.isEmpty()) {
            return
        }

        // Locals hold snapshots of both properties so the null checks and the call use the same
        // references.
        if (obtainedValue != null && obtainedValueChangedListener != null) {
            val optimalValue = getOptimalUnitPerUnitVariable(obtainedValue, units)
            obtainedValueChangedListener(optimalValue)
        }
    }
}
