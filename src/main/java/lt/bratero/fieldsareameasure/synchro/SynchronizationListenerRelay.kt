/*
 * Forwards each sync outcome callback unchanged to a listener attached later. attachListener must
 * be called before any callback arrives, or the lateinit access throws
 * UninitializedPropertyAccessException. Attaching again replaces the target.
 */
package lt.bratero.fieldsareameasure.synchro

import lt.aldeto.libraries.synchronization.api.SynchronizationListener
import lt.aldeto.libraries.synchronization.response.FailureModel

class SynchronizationListenerRelay: SynchronizationListener {
    lateinit var relayed: SynchronizationListener

    fun attachListener(listener: SynchronizationListener){
        this.relayed = listener
    }

    override fun onSyncTaskSuccess() {
        relayed.onSyncTaskSuccess()
    }

    override fun onSyncTaskPartialSuccess(failures: List<FailureModel>) {
        relayed.onSyncTaskPartialSuccess(failures)
    }

    override fun onSyncTaskFail(statusCode: Int, throwable: Throwable?,
                                failures: List<FailureModel>) {
        relayed.onSyncTaskFail(statusCode,throwable,failures)
    }
}
