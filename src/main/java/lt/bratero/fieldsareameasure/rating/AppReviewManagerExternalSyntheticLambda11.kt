/*
 * Dialog cancel listener that hands the held manager, its captured coroutine scope and the
 * cancelled dialog to onFeedbackChoiceCancel.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda11(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        AppReviewManager.onFeedbackChoiceCancel(manager, scope, di)
    }
}
