/*
 * Collects this nullable Boolean flow through a RemoteConfigReadyEmitter that wraps the given
 * collector.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<Boolean?>.collectRemoteConfigReady(flowCollector: FlowCollector<Boolean>){
    collect(
        RemoteConfigReadyEmitter(flowCollector)
    )
}
