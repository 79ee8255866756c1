/*
 * Holds a fragment and a string array fixed at construction; each call passes both to a static
 * FragmentSettings2 method and returns its result.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda29(
    @JvmField val fragment: FragmentSettings2,
    @JvmField val values: Array<String>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$e29qlYeh7_ImBFIhU86a0vlmILs`(fragment, values)
    }
}
