/*
 * Carries a field record between the local Realm store and the sync API form. The secondary
 * constructor copies a stored RlFieldModel and keeps only the group's local id. getRlModel goes
 * the other way: it builds a new RlFieldModel and turns that id back into a group through
 * getAssociation.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

import io.realm.Realm

class ApiModelField() : AbstractApiModel<RlFieldModel>() {
    private var name: String? = null
    private var polygon: String? = null
    private var measureId: String? = null
    /**
     * Stays -1 when no group id has been set.
     */
    private var group: Long = -1
    private var date: Long? = null
    private var icon: String? = null

    constructor(model: RlFieldModel) : this() {
        this.mLocalId = model.rlLocalId
        this.mRemoteId = model.remoteId
        name = model.name
        this.polygon = model.coordinates
        this.measureId = model.uniqueMeasureId
        // A field without a group fails here with NullPointerException from the !! operator.
        group = model.group!!.rlLocalId
        date = model.creationDate
        this.icon = model.icon
    }

    override fun getRlModel(rl: Realm): RlFieldModel {
        val rlModel = RlFieldModel()
        rlModel.rlLocalId = mLocalId
        rlModel.remoteId = mRemoteId
        rlModel.rlUniqueId = mUniqueId
        rlModel.name = name
        rlModel.uniqueMeasureId = measureId
        // A null polygon is stored as the WKT text POLYGON EMPTY, so coordinates are never null on
        // the Realm side.
        rlModel.coordinates = polygon ?: "POLYGON EMPTY"
        rlModel.group = getAssociation(rl, RlGroupModel::class.java, group) as RlGroupModel?
        rlModel.creationDate = date?.let { it * 1000 }
        rlModel.icon = this.icon
        return rlModel
    }

    override fun setAssociationId(
        field: CollectionItemAttributeConfig,
        association: SynchronizableModelInterface
    ) {
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }

}
