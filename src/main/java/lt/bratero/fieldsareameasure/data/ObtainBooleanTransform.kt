/*
 * Pipes upstream through ObtainBooleanEmitter, so downstream receives one config boolean per
 * upstream item.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainBooleanTransform(
    private val upstream: Flow<Boolean>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.BooleanConfig
) {
    /**
     * Suspends until upstream completes, and any upstream exception passes through to the caller.
     */
    suspend fun collectInto(downstream: FlowCollector<Boolean>) {
        upstream.collect(ObtainBooleanEmitter(downstream, manager, key))
    }
}
