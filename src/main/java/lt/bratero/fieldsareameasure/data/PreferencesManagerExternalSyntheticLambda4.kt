/*
 * Captures a group list, a PreferencesManager and an index, and passes them with each editor to
 * setNotSelectedGroupsLambda.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences

class PreferencesManagerExternalSyntheticLambda4(val groups: List<*>, val manager: PreferencesManager, val index: Int) : (SharedPreferences.Editor) -> Any? {
    override fun invoke(editor: SharedPreferences.Editor): Any? {
        return PreferencesManager.setNotSelectedGroupsLambda(groups, manager, index, editor)
    }
}
