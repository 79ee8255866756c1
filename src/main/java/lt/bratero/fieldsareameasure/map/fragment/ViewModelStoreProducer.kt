/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves the Lazy, and
 * later calls reuse it.
 */
package lt.bratero.fieldsareameasure.map.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
