/*
 * Emits one LatLongPair holding the current purchase and the subscription context to the collector
 * on each run call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PurchaseEventEmitter(
    private val collector: FlowCollector<Any>,
    private val payload: SubscriptionContext,
    private val reason: CurrentPurchase
) {
    suspend fun run() {
        collector.emit(
            LatLongPair(reason, payload)
        )
    }

}
