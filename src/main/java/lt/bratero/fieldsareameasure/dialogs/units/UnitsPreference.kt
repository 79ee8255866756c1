/*
 * Pairs a measurement system code with its list of units.
 */
package lt.bratero.fieldsareameasure.dialogs.units

class UnitsPreference<T>(
    val measurementSystem: Int,
    val units: List<T>
)
