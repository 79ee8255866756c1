/*
 * A no-argument function returning PreferencesManager.getGroupsLambda for the captured manager.
 */
package lt.bratero.fieldsareameasure.data

class PreferencesManagerExternalSyntheticLambda7(val manager: PreferencesManager) : () -> Any? {
    override fun invoke(): Any? {
        return PreferencesManager.getGroupsLambda(manager)
    }
}
