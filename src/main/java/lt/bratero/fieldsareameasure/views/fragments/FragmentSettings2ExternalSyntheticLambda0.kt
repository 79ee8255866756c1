/*
 * Casts the value to Boolean?, forwards it to a static FragmentSettings2 method and returns its
 * result; a non-Boolean throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.views.fragments

class FragmentSettings2ExternalSyntheticLambda0 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return FragmentSettings2.`$r8$lambda$Et_37UnVWAXlLV9K49VktIrUnEY`(value as Boolean?)
    }
}
