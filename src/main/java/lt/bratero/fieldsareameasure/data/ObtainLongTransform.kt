/*
 * Pipes upstream through ObtainLongEmitter so downstream gets one Long per upstream emission, and
 * collectInto returns once upstream completes or throws.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainLongTransform(
    private val upstream: Flow<Boolean>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.IntConfig
) {
    suspend fun collectInto(downstream: FlowCollector<Long>) {
        upstream.collect(ObtainLongEmitter(downstream, manager, key))
    }
}
