/*
 * Connects an upstream boolean flow to downstream through ObtainDoubleEmitter, and collectInto
 * suspends until upstream ends, emitting one double per item.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainDoubleTransform(
    private val upstream: Flow<Boolean>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.DoubleConfig
) {
    suspend fun collectInto(downstream: FlowCollector<Double>) {
        upstream.collect(ObtainDoubleEmitter(downstream, manager, key))
    }
}
