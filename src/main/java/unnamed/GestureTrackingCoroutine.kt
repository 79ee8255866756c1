package unnamed

suspend fun GestureSession.trackPointer(pointer: DrawScope2): DrawScope2 {
    // Changes within 40 ms of the given pointer's uptime are skipped. The first change at or after
    // that time is returned.
    val minUptime = pointer.uptimeMillis + 40L
    configuration()
    while (true) {
        val change = awaitChange()
        if (change.uptimeMillis >= minUptime) return change
    }
}

/**
 * Waits up to [timeoutMillis] for [TrackingBlock] to finish.
 *
 * Returns [PointerAction.Drag] if it produced a change and the value tracked in [input] is set.
 * Otherwise returns [PointerAction.Up], consuming the first current change, if that change went up,
 * and [PointerAction.Cancel] if it did not.
 */
suspend fun GestureSession.gestureTrackingCoroutine(
    timeoutMillis: Long, input: DataSource
): PointerAction {
    // the value counts as set unless its two packed floats are the NaN marker
    val dragged = awaitWithTimeout(timeoutMillis, TrackingBlock(input, 1.toByte())) != null &&
        (input.value and 0x7fffffff7fffffffL) != 9205357640488583168L

    if (dragged) return PointerAction.Drag
    val change = firstOf(currentEvent.data.changes)
    // Only an up change is consumed; a cancel leaves the change unconsumed.
    return if (isUp(change)) {
        change.consume()
        PointerAction.Up
    } else {
        PointerAction.Cancel
    }
}
