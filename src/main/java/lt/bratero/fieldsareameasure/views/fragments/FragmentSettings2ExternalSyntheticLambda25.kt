/*
 * Stateless: casts the value to a nullable Boolean and returns a static FragmentSettings2 method's
 * result for it.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda25 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$hNKqdaGImO4OX8TCj2K8nuw29rA`(value as Boolean?)
    }
}
