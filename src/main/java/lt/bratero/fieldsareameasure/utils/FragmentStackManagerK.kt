/*
 * Pops every back-stack entry, since a null name is used with the inclusive flag, and reports an
 * IllegalStateException to Crashlytics instead of throwing it.
 */
package lt.bratero.fieldsareameasure.utils

import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FragmentManager.clearStack() {
    try {
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } catch (e: IllegalStateException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
