/*
 * Stateless mapper that passes a group model to RlDbProviderLive.mapTopParent and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class RlDbProviderLiveExternalSyntheticLambda6 : Function1<RlGroupModel, Any?> {
    override fun invoke(group: RlGroupModel): Any? {
        return RlDbProviderLive.mapTopParent(group)
    }
}
