/*
 * Exposes filter settings as a Boolean flow whose values come from
 * FilterActivationStatusCollector.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.data.PreferencesManager

class FilterActivationStatusFlow(
    private val upstream: Flow<PreferencesManager.Filter>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection, and nothing is shared between
        // collectors.
        upstream.collect(FilterActivationStatusCollector(collector))
    }
}
