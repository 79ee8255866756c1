/*
 * Takes no argument; each call returns the result of a static FragmentSettings2 method run with
 * the held fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda2(
    @JvmField val fragment: FragmentSettings2
) : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$u561wG6NqZE_YAzh7iIraCTzZMw`(fragment)
    }
}
