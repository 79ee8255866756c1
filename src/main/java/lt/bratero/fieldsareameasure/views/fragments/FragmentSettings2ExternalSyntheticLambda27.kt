/*
 * Stateless and argument-free; each call returns the result of a static FragmentSettings2 method.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda27 : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$b2Y8WcTH_gFHRdY4GtLMxFE474w`()
    }
}
