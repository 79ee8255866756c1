/*
 * Deferred action holding a synchronizable model. Invoking it calls
 * RlDbProviderLive.onWasSeenInRoster with that model and returns the result.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

class RlDbProviderLiveExternalSyntheticLambda5(
    val model: FamSynchronizableModelInterface
) : Function0<Any?> {

    override fun invoke(): Any? {
        return RlDbProviderLive.onWasSeenInRoster(model)
    }
}
