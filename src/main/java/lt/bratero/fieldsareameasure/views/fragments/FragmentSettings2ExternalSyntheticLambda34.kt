/*
 * Holds a fragment and a Long fixed at construction; each call passes both to a static
 * FragmentSettings2 method.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda34(
    @JvmField val fragment: FragmentSettings2,
    @JvmField val value: Long
) : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$B8nZXZ7Gq6VIwsmxiIwCsUGoH8g`(fragment, value)
    }
}
