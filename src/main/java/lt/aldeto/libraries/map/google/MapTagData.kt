/*
 * Bundles a ComponentCallbacks and a MapLifecycleEventObserver into one immutable value.
 */
package lt.aldeto.libraries.map.google

import android.content.ComponentCallbacks

internal data class MapTagData(
    val componentCallbacks: ComponentCallbacks,
    val lifecycleObserver: MapLifecycleEventObserver,
)
