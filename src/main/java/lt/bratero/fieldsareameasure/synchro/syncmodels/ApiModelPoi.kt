/*
 * Carries a point of interest between Realm and the sync API form. The secondary constructor
 * copies a stored RlPoiModel and keeps only the group's local id. It also rewrites the point text
 * when that text is in exponent notation. getRlModel builds a new RlPoiModel and turns the group
 * id back into a group through getAssociation.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

import io.realm.Realm
import lt.bratero.fieldsareameasure.utils.WktUtils

class ApiModelPoi() : AbstractApiModel<RlPoiModel>() {

    public var name: String? = null
    public var description: String? = null
    public var point: String? = null
    public var group: Long = -1
    private var date: Long? = null
    public var icon: String? = null

    constructor(model: RlPoiModel) : this() {
        this.mLocalId = model.rlLocalId
        this.mRemoteId = model.remoteId
        this.name = model.name
        this.description = model.description
        var p = model.pointString

        // Points written in exponent notation are re-encoded from their parsed coordinates
        if(p != null && (p.contains('e') || p.contains('E'))) {
            // Only the first parsed point is re-encoded. If the text yields no point, firstOrNull
            // gives null and the original string is kept.
            p = WktUtils.getWKT2Points(p, false).firstOrNull()?.let { point -> WktUtils.poiPoints2WKT(point) } ?: p
        }
        this.point = p
        // A point of interest without a group throws NullPointerException from !!.
        group = model.group!!.rlLocalId
        date = model.creationDate
        this.icon = model.icon
    }

    override fun getRlModel(rl: Realm): RlPoiModel {
        val rlModel = RlPoiModel()
        rlModel.rlLocalId = mLocalId
        rlModel.remoteId = mRemoteId
        rlModel.rlUniqueId = mUniqueId
        rlModel.description = description
        rlModel.name = name
        rlModel.pointString = point
        // The nullable cast accepts a null association. The creation date below is scaled by 1000,
        // so 1234 becomes 1234000.
        rlModel.group = getAssociation(rl, RlGroupModel::class.java, group) as RlGroupModel?
        rlModel.creationDate = date?.let { it * 1000 }
        rlModel.icon = this.icon

        return rlModel
    }

    override fun setAssociationId(field: CollectionItemAttributeConfig, association: SynchronizableModelInterface) {
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }
}
