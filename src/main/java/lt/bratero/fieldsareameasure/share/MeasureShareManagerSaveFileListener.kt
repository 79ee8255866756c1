/*
 * Turns each serialization step's progress into one overall percentage and emits it on the
 * manager's progressState.
 */
package lt.bratero.fieldsareameasure.share

import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener

class MeasureShareManagerSaveFileListener(private val manager: MeasureShareManager): SerializeProgressListener {
    /**
     * Example: action 2 of 4 at 50/100 gives (1+0.5)/4*100 = 37.
     */
    override fun onProgressChanged(
        actionKey: Int,
        actionNr: Int,
        totalActions: Int,
        progress: Long,
        total: Long
    ) {
        // Overall progress in percent across all serialization actions
        val nr = (((actionNr - 1) + progress.toDouble() / total) / totalActions * 100).toInt()

        // runBlocking lets this non-suspending callback call the suspending emit, and it blocks
        // the calling thread until emit returns.
        runBlocking {
            manager.progressState.emit(nr)
        }
    }
}
