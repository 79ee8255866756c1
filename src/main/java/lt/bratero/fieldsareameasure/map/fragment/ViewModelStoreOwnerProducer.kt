/*
 * Calls the wrapped producer on every invocation to get a ViewModelStoreOwner.
 */
package lt.bratero.fieldsareameasure.map.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
