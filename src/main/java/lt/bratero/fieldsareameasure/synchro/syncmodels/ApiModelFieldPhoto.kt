/*
 * Turns a field photo from the sync API form into a new RlFieldPhotoModel. The parent field
 * travels as a local id, and getAssociation turns it into a stored RlFieldModel.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel

import io.realm.Realm

class ApiModelFieldPhoto : AbstractApiModel<RlFieldPhotoModel>() {
    val date: Long? = null
    val description = ""
    val uri = ""
    val field: Long = -1

    override fun getRlModel(rl: Realm): RlFieldPhotoModel {
        val photoModel = RlFieldPhotoModel()
        photoModel.rlLocalId = mLocalId
        photoModel.remoteId = mRemoteId
        photoModel.rlUniqueId = mUniqueId
        photoModel.uri = uri
        photoModel.description = description
        // If getAssociation returns null, the nullable cast leaves photoModel.field null instead
        // of throwing.
        photoModel.field = getAssociation(rl, RlFieldModel::class.java, field) as RlFieldModel?
        photoModel.creationDate = date?.let { it * 1000 }
        return photoModel
    }

    override fun setAssociationId(
        field: CollectionItemAttributeConfig,
        association: SynchronizableModelInterface
    ) {
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }

}
