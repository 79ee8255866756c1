/*
 * Receives an activity result, casts it to a nullable Map, and hands it with the held fragment to
 * a static FragmentSettings2 method; returns nothing.
 */
package lt.bratero.fieldsareameasure.views.fragments

import androidx.activity.result.ActivityResultCallback

class FragmentSettings2ExternalSyntheticLambda30(
    @JvmField val fragment: FragmentSettings2
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        FragmentSettings2.`$r8$lambda$3JDT2iyTP8VGK_1kCHeA_lgRY2w`(fragment, result as Map<*, *>?)
    }
}
