/*
 * Deferred action holding a synchronizable model. Invoking it calls RlDbProviderLive.onDeleteShape
 * with that model and returns the result.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

class RlDbProviderLiveExternalSyntheticLambda11(
    val model: FamSynchronizableModelInterface
) : Function0<Any?> {

    override fun invoke(): Any? {
        return RlDbProviderLive.onDeleteShape(model)
    }
}
