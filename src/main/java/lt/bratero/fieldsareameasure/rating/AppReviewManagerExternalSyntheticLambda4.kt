/*
 * Dialog cancel listener that hands the held manager, its captured coroutine scope and the
 * cancelled dialog to onRatingCancel.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda4(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        AppReviewManager.onRatingCancel(manager, scope, di)
    }
}
