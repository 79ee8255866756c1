/*
 * Collects every value from the holder's updates with a SetUpdateCollector built from
 * sessionSource and kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StartSessionCoroutine(
    private val holder: ChannelSource,
    private val sessionSource: ItemList2,
    private val kind: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        holder.updates.collect(SetUpdateCollector(sessionSource, kind))
    }
}
