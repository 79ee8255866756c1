package lt.bratero.fieldsareameasure.views.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the given owner producer to obtain the [ViewModelStoreOwner].
 */
class ViewModelsOwnerProducer<out VM : ViewModelStoreOwner>(
    private val ownerProducer: () -> VM
) : () -> VM {
    /**
     * Nothing is cached here; each call runs ownerProducer again.
     */
    override fun invoke(): VM = ownerProducer()
}
