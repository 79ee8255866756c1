/*
 * Function object that returns the same Fragment instance on every call.
 */
package lt.bratero.fieldsareameasure.map.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
