/*
 * Casts the value to a nullable UnitsPreference and returns the result of a static
 * FragmentSettings2 method called with it and the held fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.dialogs.units.UnitsPreference

class FragmentSettings2ExternalSyntheticLambda36(
    @JvmField val fragment: FragmentSettings2
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$7qbM9oUI3y7mv2UEVcsMSzgneyM`(fragment, value as UnitsPreference?)
    }
}
