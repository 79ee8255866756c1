package lt.bratero.fieldsareameasure.views.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces [CreationExtras] from the given producer, falling back to the owner's default
 * extras, or to [CreationExtras.Empty] when the owner has none.
 */
class ViewModelsExtrasProducer<out VM : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<VM>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied extrasProducer always wins, and then the owner is never resolved by this
        // call.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners without default extras get Empty rather than null, so callers need no
                    // null check.
                    CreationExtras.Empty
                }
            }
    }
}
