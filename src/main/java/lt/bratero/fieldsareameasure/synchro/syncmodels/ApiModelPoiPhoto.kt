/*
 * Builds an RlPoiPhotoModel from the sync API form of a point-of-interest photo. It turns the
 * parent point's local id into an RlPoiModel through getAssociation and scales the date by 1000.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel

import io.realm.Realm

class ApiModelPoiPhoto : AbstractApiModel<RlPoiPhotoModel>() {
    val pointOfInterest: Long = -1
    val date: Long? = null
    val description = ""
    val uri = ""

    override fun getRlModel(rl: Realm): RlPoiPhotoModel {
        val model = RlPoiPhotoModel()
        model.rlLocalId = mLocalId
        model.remoteId = mRemoteId
        model.rlUniqueId = mUniqueId
        model.uri = uri
        model.description = description
        // If getAssociation returns null, the nullable cast leaves model.poi null instead of
        // throwing, unlike the non-null cast in the note photo model.
        model.poi = getAssociation(rl, RlPoiModel::class.java, pointOfInterest) as RlPoiModel?
        model.creationDate = date?.let {
            // For example, 1234 becomes 1234000, and a null date stays null.
            it * 1000
        }
        return model
    }

    override fun setAssociationId(
        field: CollectionItemAttributeConfig,
        association: SynchronizableModelInterface
    ) {
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }

}
