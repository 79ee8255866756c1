/*
 * Function object that maps a group to its display label through groupToLabel.
 */
package lt.bratero.fieldsareameasure.dialogs

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

internal class ReLoadFilterGroupLambda : (RlGroupModel) -> String {
    override fun invoke(group: RlGroupModel): String = group.groupToLabel()
}
