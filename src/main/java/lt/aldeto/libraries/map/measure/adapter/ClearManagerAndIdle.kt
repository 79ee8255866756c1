package lt.aldeto.libraries.map.measure.adapter

/**
 * Clears the manager, if there is one, then runs the camera-idle handling.
 */
internal suspend fun MapMeasuresAdapter.clearManagerAndIdle() {
    // A null manager skips only the clear; camera-idle handling still runs afterwards.
    manager?.clearItems()
    onCameraIdle()
}
