/*
 * Passes a list, with the captured callback, to RlDbProviderLive.invokeFieldsCallback and returns
 * its result.
 */
package lt.bratero.fieldsareameasure.db

class RlDbProviderLiveExternalSyntheticLambda2(
    val callback: Function1<Any?, Any?>
) : Function1<List<*>, Any?> {

    override fun invoke(list: List<*>): Any? {
        return RlDbProviderLive.invokeFieldsCallback(callback, list)
    }
}
