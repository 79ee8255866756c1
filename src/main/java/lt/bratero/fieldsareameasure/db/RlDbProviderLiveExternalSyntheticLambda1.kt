/*
 * Observable source that captures a provider, an int and a group, and on each subscription hands
 * them, with the emitter, to RlDbProviderLive.subscribeFields.
 */
package lt.bratero.fieldsareameasure.db

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class RlDbProviderLiveExternalSyntheticLambda1(
    val dbProvider: RlDbProviderLive,
    val value: Int,
    val group: RlGroupModel
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        RlDbProviderLive.subscribeFields(dbProvider, value, group, emitter)
    }
}
