/*
 * Has no fields or arguments; each call returns whatever a static FragmentSettings2 method
 * returns.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda35 : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$uhZ7GtYu1in_dKbFB5HRA9_vY04`()
    }
}
