/*
 * Casts the value to Set<*>? and returns what a static FragmentSettings2 method yields for it and
 * the held fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda14(
    @JvmField val fragment: FragmentSettings2
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$TZu6yGSSxVU5HRdm6CMJUu51POs`(fragment, value as Set<*>?)
    }
}
