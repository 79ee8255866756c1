/*
 * Returns what a static FragmentSettings2 method gives for the value cast to Boolean?; null passes
 * through the cast unchanged.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda1 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$JmEoCwU70Lt_nMWASyhTSQsMhFo`(value as Boolean?)
    }
}
