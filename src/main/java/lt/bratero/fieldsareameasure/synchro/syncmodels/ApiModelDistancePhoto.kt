package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel

import io.realm.Realm

/**
 * Photo attached to a distance. Defaults apply when a value is absent: empty description and uri, -1
 * distance id.
 */
class ApiModelDistancePhoto : AbstractApiModel<RlDistancePhotoModel>() {
    val date: Long? = null
    val description = ""
    val uri = ""
    val distance: Long = -1

    override fun getRlModel(rl: Realm): RlDistancePhotoModel {
        val photoModel = RlDistancePhotoModel()
        photoModel.rlLocalId = mLocalId
        photoModel.remoteId = mRemoteId
        photoModel.rlUniqueId = mUniqueId
        photoModel.uri = uri
        photoModel.description = description
        // The distance is looked up by its remote id; no match leaves the photo without a distance.
        photoModel.distance = getAssociation(rl, RlDistanceModel::class.java, distance) as RlDistanceModel?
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
