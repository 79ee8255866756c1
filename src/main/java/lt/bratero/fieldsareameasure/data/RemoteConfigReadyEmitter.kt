package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a nullable fetch result to a non-null readiness flag, where null means no result yet.
 */
internal class RemoteConfigReadyEmitter(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {
    // Ready as soon as any fetch result, successful or not, has arrived.
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value != null)
    }
}
