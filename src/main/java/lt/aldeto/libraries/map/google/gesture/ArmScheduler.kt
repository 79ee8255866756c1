package lt.aldeto.libraries.map.google.gesture

/**
 * Schedules the arm action after the tool-drag long-press delay, so
 * [ToolArmStateMachine] does not depend on a particular timer.
 */
internal fun interface ArmScheduler {
    /**
     * Runs [action] after [delayMs], unless cancelled.
     *
     * @return the [ArmSchedule] used to cancel it.
     */
    fun schedule(delayMs: Long, action: () -> Unit): ArmSchedule
}
