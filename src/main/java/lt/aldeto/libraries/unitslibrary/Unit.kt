package lt.aldeto.libraries.unitslibrary

/**
 * A unit of measure: [value] is its size in [baseUnit] units, so a kilometre is 1000 in "m".
 * Units with the same base convert into each other. toString gives the name, for adapters.
 */
open class Unit(val id: String, val name: String, val value: Double, val baseUnit: String) {

    override fun toString(): String = name
}
