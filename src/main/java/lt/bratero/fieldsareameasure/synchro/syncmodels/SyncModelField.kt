/*
 * Converts a measured field between its Realm model and a sync object. The model constructor
 * stores ids, name, polygon coordinates and the group id, and getRlModel creates a new
 * RlFieldModel from them, looking the group up in the given Realm.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class SyncModelField : AbstractSyncModel<RlFieldModel> {
    private var name: String? = null
    private var polygon: String? = null
    private var uniqueMeasureid: String? = null

    private var group: Long = -1

    constructor() {

    }

    constructor(model: RlFieldModel) : this() {
        mLocalId = model.localId
        mRemoteId = model.remoteId
        name = model.name
        polygon = model.coordinates
        uniqueMeasureid = model.uniqueMeasureId
        // Throws when the field has no group, because of the !!.
        group = model.group?.localId!!
    }

    override fun getRlModel(rl: Realm): RlFieldModel {
        val gModel = RlFieldModel()
        gModel.localId = mLocalId
        gModel.remoteId = mRemoteId
        gModel.rlUniqueId = mUniqueId
        gModel.name = name
        gModel.uniqueMeasureId = uniqueMeasureid
        gModel.coordinates = polygon
        // Matches the stored id against rlRemoteId; -1 skips the query and leaves the group null.
        gModel.group = getAssociation(rl, RlGroupModel::class.java, group) as RlGroupModel?
        return gModel
    }
}
