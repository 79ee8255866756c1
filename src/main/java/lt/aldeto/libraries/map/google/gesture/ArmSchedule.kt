package lt.aldeto.libraries.map.google.gesture

/** Handle to a pending scheduled task created by [ArmScheduler.schedule]. */
internal fun interface ArmSchedule {
    /** Cancels the scheduled task. */
    fun cancel()
}
