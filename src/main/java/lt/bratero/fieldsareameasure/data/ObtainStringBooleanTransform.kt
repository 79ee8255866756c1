/*
 * Routes upstream through ObtainStringBooleanEmitter, so downstream gets one flag parsed from text
 * per upstream item, and collectInto suspends until collection ends.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainStringBooleanTransform(
    private val upstream: Flow<Boolean>,
    private val manager: FirebaseRemoteConfigManager,
    private val key: FirebaseRemoteConfigManager.StringBooleanConfig
) {
    suspend fun collectInto(downstream: FlowCollector<Boolean>) {
        upstream.collect(ObtainStringBooleanEmitter(downstream, manager, key))
    }
}
