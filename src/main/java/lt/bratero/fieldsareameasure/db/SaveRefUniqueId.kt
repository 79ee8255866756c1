/*
 * Callback that gives the model in the shared reference a new random uniqueId. The model is read
 * from the reference only when invoke runs, so the callback acts on whatever model the reference
 * holds at that time.
 */
package lt.bratero.fieldsareameasure.db

import kotlin.jvm.internal.Ref
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

internal class SaveRefUniqueId(private val rlModel: Ref.ObjectRef<FamSynchronizableModelInterface>): () -> Unit  {
    override fun invoke() {
        rlModel.element.uniqueId = RealmUtils.generateRandomUniqueId()
    }
}
