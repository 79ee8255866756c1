/*
 * Converts serialization progress callbacks into one 0–100 percentage and emits it to the
 * manager's progressState. Each action counts as an equal share of the whole, and actionNr is
 * treated as 1-based.
 */
package lt.bratero.fieldsareameasure.share

import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener

internal class ShareFileProgressListener(private val manager: MeasureShareManager)
    : SerializeProgressListener {

    override fun onProgressChanged(
        actionKey: Int, actionNr: Int, totalActions: Int, progress: Long, total: Long
    ) {
        // The callback is not suspending, so the caller's thread blocks until the emit finishes.
        runBlocking {
            // Example: action 1 of 2, progress 50 of 100 gives (0+0.5)/2*100 = 25.
            manager.progressState.emit((((actionNr - 1) + (progress.toDouble() / total)) / totalActions * 100).toInt())
        }
    }
}
