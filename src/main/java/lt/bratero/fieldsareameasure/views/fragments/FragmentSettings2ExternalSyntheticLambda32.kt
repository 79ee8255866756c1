/*
 * Returns a static FragmentSettings2 method's result for the value cast to a nullable Boolean; a
 * non-Boolean throws.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda32 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$IKTepMfSLmIeVZPai55uLjO5Zyo`(value as Boolean?)
    }
}
