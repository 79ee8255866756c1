package unnamed

/**
 * Reads the current value, runs the pending initialization tasks once and returns the
 * resulting value together with its hash code and version.
 */
class CallbackCollector(
    private val dataSource: np1,
    private val initTasks: l18,
) : suspend () -> xn1 {
    override suspend fun invoke(): xn1 {
        val mutex: f06 = h06()
        val finished = hc7()
        val current = mc7()
        current.a = dataSource.h(true).b
        val api = wo1(mutex, finished, current, dataSource)
        val tasks = initTasks.e
        if (tasks != null) {
            for (task in tasks) {
                task(api)
            }
        }
        // Cleared so later invocations do not run the same tasks again.
        initTasks.e = null
        mutex.f()
        try {
            // finished is set between f and l, and l runs even if the assignment throws.
            finished.a = true
        } finally {
            mutex.l(null)
        }
        val value = current.a
        // A null value hashes to 0.
        val hash = value?.hashCode() ?: 0
        val version = dataSource.c().a()
        return xn1(hash, version, value)
    }
}
