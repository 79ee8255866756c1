/*
 * Casts the value to Boolean? and returns the result of a static FragmentSettings2 method; holds
 * no state.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda22 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$9rGnHOIR_hx_vsgkcjiATbUxYS8`(value as Boolean?)
    }
}
