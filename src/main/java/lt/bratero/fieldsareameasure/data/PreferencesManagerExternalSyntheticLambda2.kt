/*
 * Adapts a PreferencesManager into a function on a SharedPreferences.Editor that forwards to
 * selectGroupLambda and returns its result.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences

class PreferencesManagerExternalSyntheticLambda2(val manager: PreferencesManager) : (SharedPreferences.Editor) -> Any? {
    override fun invoke(editor: SharedPreferences.Editor): Any? {
        return PreferencesManager.selectGroupLambda(manager, editor)
    }
}
