/*
 * RxJava consumer that forwards each received value, with the captured callback, to
 * RlDbProviderLive.acceptFields.
 */
package lt.bratero.fieldsareameasure.db

import io.reactivex.functions.Consumer

class RlDbProviderLiveExternalSyntheticLambda3(
    val callback: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        RlDbProviderLive.acceptFields(callback, value)
    }
}
