/*
 * Chooses a display unit for a single-unit value and passes the converted result to a listener.
 * Each assignment to value, valueChangedListener or units reruns update. update calls the listener
 * once units is non-empty and both value and the listener are set.
 */
package lt.aldeto.libraries.unitslibrary

open class UnitVariableRenderer {
    var value: UnitVariable? = null
        set(value) {
            field = value
            update()
        }

    var valueChangedListener: ((UnitVariable) -> kotlin.Unit)? = null
        set(value) {
            field = value
            update()
        }

    var units: List<Unit> = listOf()
        set(value) {
            // smallest unit first
            field = value.sortedWith(Comparator { unitA, unitB ->
                when {
                    unitA.value > unitB.value -> 1
                    unitA.value < unitB.value -> -1
                    else -> 0
                }
            })
            update()
        }

    /**
     * Walks the units in sorted order and keeps the smallest converted magnitude that is still at
     * least 1; ties keep the earlier unit. With factors 0.001, 1 and 1000, a value of 1500 in the
     * middle unit yields 1.5 in the largest.
     */
    open fun getOptimalUnitVariable(value: UnitVariable, unitVariables: List<Unit>): UnitVariable {
        var optimalValue = unitVariables.firstOrNull() ?: return value
        var optimalConvertedValue = value.convertTo(unitVariables.first())
        for (unit: Unit in unitVariables) {

            val track = value.convertTo(unit)
            if (Math.abs(track.value) >= 1) {
                if (Math.abs(track.value) < Math.abs(optimalConvertedValue.value)) {
                    optimalValue = unit
                    optimalConvertedValue = value.convertTo(optimalValue)
                }
            }
        }
        return optimalConvertedValue
    }

    open fun update() {
        val obtainedValue = value
        val obtainedValueChangedListener = valueChangedListener

        // Returning here means no listener call happens until units is assigned.
        if (units.isEmpty()) {
            return
        }

        if (obtainedValue != null && obtainedValueChangedListener != null) {
            val optimalValue = getOptimalUnitVariable(obtainedValue, units)
            obtainedValueChangedListener(optimalValue)
        }
    }
}
