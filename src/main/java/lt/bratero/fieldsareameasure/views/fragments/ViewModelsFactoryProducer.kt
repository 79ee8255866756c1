package lt.bratero.fieldsareameasure.views.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the owner's default [ViewModelProvider.Factory], falling back to the fragment's
 * default factory when the owner does not provide one.
 */
class ViewModelsFactoryProducer<out VM : ViewModelStoreOwner>(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<VM>
) : () -> ViewModelProvider.Factory {
    /**
     * Resolves the lazy owner on first call. Its own default factory is preferred; owners lacking
     * HasDefaultViewModelProviderFactory fall back to the fragment's default.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
