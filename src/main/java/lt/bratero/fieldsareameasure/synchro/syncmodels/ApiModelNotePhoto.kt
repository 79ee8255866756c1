/*
 * Builds an RlNotePhotoModel from the sync API form of a note photo, turning the owning note's
 * local id into an RlNoteModel through getAssociation.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel

import io.realm.Realm

class ApiModelNotePhoto : AbstractApiModel<RlNotePhotoModel>() {
    val date: Long? = null
    val description = ""
    val uri = ""
    val note: Long = -1
    /**
     * The association is cast to the non-null RlNoteModel, so a null result throws here. The date
     * is scaled by 1000 as in the other sync models.
     */
    override fun getRlModel(rl: Realm): RlNotePhotoModel = RlNotePhotoModel(
        mLocalId,
        mRemoteId,
        mUniqueId,
        description,
        getAssociation(rl, RlNoteModel::class.java, note) as RlNoteModel,
        uri,
        date?.let { it * 1000 }
    )

    override fun setAssociationId(field: CollectionItemAttributeConfig, association: SynchronizableModelInterface) {
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }
}
