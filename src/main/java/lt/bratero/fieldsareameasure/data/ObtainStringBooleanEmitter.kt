/*
 * Ignores each upstream value and emits downstream whether the key's remote string reads as true.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector

internal class ObtainStringBooleanEmitter(
    private val downstream: FlowCollector<Boolean>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.StringBooleanConfig
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val flag = manager.mFirebaseRemoteConfig.getString(key.key)
        // The match ignores case, so "True" or "TRUE" gives true, while every other string, such
        // as "1" or "yes", gives false.
        downstream.emit(flag.equals("true", true))
    }
}
