package lt.bratero.fieldsareameasure.views.fragments

import androidx.fragment.app.Fragment

/**
 * Captures the fragment receiver of a `by viewModels()` delegate and returns it as the owner.
 */
class ViewModelsFragmentProducer<out F : Fragment>(
    private val fragment: F
) : () -> F {
    /**
     * Returns the same fragment instance on every call; nothing is created here.
     */
    override fun invoke() = fragment
}
