/*
 * Holds one mutable flag, true until a caller clears it; each instance has its own copy.
 */
package lt.bratero.fieldsareameasure

class StaticVars {
    var measureFirstShow = true
}
