/*
 * Maps a group to a pair of its rlLocalId and the group, suitable as a map entry.
 */
package lt.bratero.fieldsareameasure.dialogs

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

internal class RlGroupLocalIdPair() : (RlGroupModel) -> Pair<Long, RlGroupModel> {
    override fun invoke(group: RlGroupModel): Pair<Long, RlGroupModel> {
        return Pair(group.rlLocalId, group);
    }
}
