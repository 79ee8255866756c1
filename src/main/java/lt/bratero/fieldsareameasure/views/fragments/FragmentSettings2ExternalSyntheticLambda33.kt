/*
 * Argument-free call that returns a static FragmentSettings2 method's result for the fragment held
 * since construction.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda33(
    @JvmField val fragment: FragmentSettings2
) : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$lC8pkPXmketHtZb3SD5hxfUqlaM`(fragment)
    }
}
