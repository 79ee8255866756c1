/*
 * Forwards one boolean downstream for each upstream emission, and that boolean is the current
 * remote config value for the key.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector

internal class ObtainBooleanEmitter(
    private val downstream: FlowCollector<Boolean>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.BooleanConfig
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The incoming value is discarded, so only its arrival matters.
        downstream.emit(manager.mFirebaseRemoteConfig.getBoolean(key.key))
    }
}
