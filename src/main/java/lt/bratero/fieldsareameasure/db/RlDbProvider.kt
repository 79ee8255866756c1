/*
 * Declares a singleton object with no members and no state.
 */
package lt.bratero.fieldsareameasure.db

object RlDbProvider
