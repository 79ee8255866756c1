/*
 * Forwards a nullable Int to PreferencesManager.convertIntValue, returning its result unchanged.
 */
package lt.bratero.fieldsareameasure.data

class PreferencesManagerExternalSyntheticLambda5 : (Int?) -> Any? {
    override fun invoke(value: Int?): Any? {
        return PreferencesManager.convertIntValue(value)
    }
}
