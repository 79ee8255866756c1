/*
 * Casts the value to Boolean? and returns the result of a static FragmentSettings2 method; keeps
 * no fields.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda31 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$6PQ_D5RJCinIWuW_8evaJDDwJ0Y`(value as Boolean?)
    }
}
