/*
 * Converts a point of interest between its Realm model and a sync object. The model constructor
 * copies ids, name, description, point string and group id into public properties, and getRlModel
 * rebuilds an RlPoiModel from them.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

class SyncModelPoi : AbstractSyncModel<RlPoiModel> {
    var name: String? = null
    var description: String? = null
    var point: String? = null

    var group: Long = -1

    constructor() {

    }


    constructor(model: RlPoiModel) : this() {
        mLocalId = model.localId
        mRemoteId = model.remoteId
        name = model.name
        description = model.description
        point = model.pointString
        // A POI without a group makes the !! throw.
        group = model.group?.localId!!
    }

    override fun getRlModel(rl: Realm): RlPoiModel {
        val gModel = RlPoiModel()
        gModel.localId = mLocalId
        gModel.remoteId = mRemoteId
        gModel.rlUniqueId = mUniqueId
        gModel.description = description
        gModel.name = name
        gModel.pointString = point
        // Looks the group up by rlRemoteId in the given Realm; -1 yields null.
        gModel.group = getAssociation(rl, RlGroupModel::class.java, group) as RlGroupModel?
        return gModel
    }
}
