/*
 * Casts the value to a nullable Boolean and returns the result of a static FragmentSettings2
 * method given it.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda11 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$E_BQ2x9B_pNTNSrVs53hGhBeBsQ`(value as Boolean?)
    }
}
