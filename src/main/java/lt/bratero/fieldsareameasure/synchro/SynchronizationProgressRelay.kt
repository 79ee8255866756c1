/*
 * Passes progress values unchanged to the listener set by attachListener. A progress call before
 * attaching throws UninitializedPropertyAccessException, and attaching again replaces the target.
 */
package lt.bratero.fieldsareameasure.synchro

import lt.aldeto.libraries.synchronization.api.SynchronizationProgressListener

class SynchronizationProgressRelay : SynchronizationProgressListener{
    lateinit var relayed: SynchronizationProgressListener

    fun attachListener(listener: SynchronizationProgressListener){
        this.relayed = listener
    }

    override fun onProgressChanged(progress: Int) {
        relayed.onProgressChanged(progress)
    }
}
