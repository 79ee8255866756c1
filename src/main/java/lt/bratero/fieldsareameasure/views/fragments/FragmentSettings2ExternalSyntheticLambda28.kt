/*
 * Casts the value to UnitsPreference?, so a wrong type throws ClassCastException, and returns a
 * static FragmentSettings2 method's result for it and the fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.dialogs.units.UnitsPreference

class FragmentSettings2ExternalSyntheticLambda28(
    @JvmField val fragment: FragmentSettings2
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$aLthvlcroGKJ1cboGgUsCtQenoI`(fragment, value as UnitsPreference?)
    }
}
