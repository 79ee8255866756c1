/*
 * Casts the value to a nullable Locale and returns the result of a static FragmentSettings2 method
 * called with the held fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

import java.util.Locale

class FragmentSettings2ExternalSyntheticLambda16(
    @JvmField val fragment: FragmentSettings2
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$KEIm5yksDYS5Fv3LQDTzMgJXhUY`(fragment, value as Locale?)
    }
}
