/*
 * Declares an empty singleton object with no members or state.
 */
package lt.bratero.fieldsareameasure.utils

object RetroUtils
