/*
 * Starts sharing a text link on the manager's scope without suspending the caller.
 */
package lt.bratero.fieldsareameasure.share

import kotlinx.coroutines.launch

fun MeasureShareManager.shareLink(link: String) {
    scope.launch {
        shareTextFragment(link)
    }
}
