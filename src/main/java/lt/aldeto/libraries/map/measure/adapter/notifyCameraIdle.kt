/*
 * Clears manager items, then reruns the adapter's camera-idle pass.
 */
package lt.aldeto.libraries.map.measure.adapter

internal fun MapMeasuresAdapter.notifyCameraIdle() {
    manager?.clearItems()
    onCameraIdle()
}
