/*
 * Binds a PreferencesManager to one RlGroupModel so that, given an editor, it calls
 * updateSelectedGroupLambda with all three and returns the result.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class PreferencesManagerExternalSyntheticLambda6(val manager: PreferencesManager, val model: RlGroupModel) : (SharedPreferences.Editor) -> Any? {
    override fun invoke(editor: SharedPreferences.Editor): Any? {
        return PreferencesManager.updateSelectedGroupLambda(manager, model, editor)
    }
}
