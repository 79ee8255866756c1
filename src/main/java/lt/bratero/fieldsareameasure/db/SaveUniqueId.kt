/*
 * Callback that overwrites the given model's uniqueId with a random value from RealmUtils.
 * RlDbProviderLiveSaveTransaction2 passes it to validateUniqueId.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

internal class SaveUniqueId(private val rlModel: FamSynchronizableModelInterface): () -> Unit  {
    override fun invoke() {
        rlModel.uniqueId = RealmUtils.generateRandomUniqueId()
    }
}
