/*
 * Takes no argument and returns whatever a static FragmentSettings2 method gives for the fragment
 * held here.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda26(
    @JvmField val fragment: FragmentSettings2
) : Function0<Any?> {
    override fun invoke(): Any? {
        return FragmentSettings2.`$r8$lambda$g9bYCadsuyxfL9mMXQTebL42zTo`(fragment)
    }
}
