/*
 * Drives a TimerJobHolder from lifecycle start and stop. start cancels any pending job and
 * launches the active job if none is running, while stop schedules a pending job on the main
 * dispatcher.
 */
package unnamed

class SyncController : LifecycleSource() {

    lateinit var entries: EntryMap

    var job: TimerJobHolder? = null

    override fun start() {
        for (e in entries) {
            e.value!!.javaClass
            ErrorReporter2.fail()
            return
        }
        job?.let { m ->
            (m.pendingJob as CancelableJob?)?.cancel(null)
            m.pendingJob = null
            if (m.activeJob == null) {
                m.activeJob = CoroutineLauncher.launch(m.scope as TaskScope, null, null, ExportCoroutine(m, null, 10.toByte()), 3)
            }
        }
    }

    override fun stop() {
        for (e in entries) {
            e.value!!.javaClass
            ErrorReporter2.fail()
            return
        }
        job?.let { m ->
            if (m.pendingJob == null) {
                m.pendingJob = CoroutineLauncher.launch(m.scope as TaskScope, MainDispatchers.instance.dispatcher, null, SuspendBlock(m, null, 5.toByte()), 2)
            } else IllegalStateUtils.raise("Cancel call cannot happen without a maybeRun")
        }
    }

    suspend fun invokeFetch() { }
}
