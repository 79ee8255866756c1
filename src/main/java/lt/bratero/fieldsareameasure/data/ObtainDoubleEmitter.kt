/*
 * For each upstream boolean, whatever its value, emits downstream the double that manager.getValue
 * returns for the key.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector

internal class ObtainDoubleEmitter(
    private val downstream: FlowCollector<Double>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.DoubleConfig
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(manager.getValue(key))
    }
}
