/*
 * Builds a new RlDistanceModel from one distance item of the sync download. It copies the ids,
 * name, measure id and line, resolves the group through getAssociation, and turns the date from
 * seconds into milliseconds, so 12 becomes 12000.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import io.realm.Realm
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

/**
 * Distance as carried by the sync API: the line as WKT and the group by its remote id.
 */
class ApiModelDistance : AbstractApiModel<RlDistanceModel>() {
    private val name: String? = null
    private val lineString: String? = null
    private val measureId: String? = null
    /**
     * -1 is the value kept when no group id is set.
     */
    private val group: Long = -1
    private val date: Long? = null

    override fun getRlModel(rl: Realm): RlDistanceModel {
        val rlModel = RlDistanceModel()
        rlModel.rlLocalId = mLocalId
        rlModel.remoteId = mRemoteId
        rlModel.rlUniqueId = mUniqueId
        rlModel.name = name
        rlModel.uniqueMeasureId = measureId
        // A null line becomes the WKT empty line string, so coordinates is never null.
        rlModel.coordinates = lineString ?: "LINESTRING EMPTY"
        // The nullable cast lets a null lookup result through, which leaves the distance without a
        // group.
        rlModel.group = getAssociation(rl, RlGroupModel::class.java, group) as RlGroupModel?
        rlModel.creationDate = date?.let { it * 1000 }
        return rlModel
    }

    override fun setAssociationId(
        field: CollectionItemAttributeConfig,
        association: SynchronizableModelInterface
    ) {
        // Any call throws IllegalStateException; this model fills its association in getRlModel
        // instead.
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }
}
