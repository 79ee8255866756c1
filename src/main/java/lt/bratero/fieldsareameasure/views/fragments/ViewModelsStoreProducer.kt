package lt.bratero.fieldsareameasure.views.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelsStoreProducer<out VM : ViewModelStoreOwner>(
    private val ownerDelegate: Lazy<VM>
) : () -> ViewModelStore {
    /**
     * Reading the lazy value here resolves the owner on first call, not at construction.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
