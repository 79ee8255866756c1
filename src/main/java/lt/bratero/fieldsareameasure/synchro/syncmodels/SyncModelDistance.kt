/*
 * Converts a distance measurement between its Realm model and a sync object. The model constructor
 * copies ids, name, coordinates and group id into private fields, and getRlModel builds a new
 * RlDistanceModel from them, resolving the group through the given Realm.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class SyncModelDistance : AbstractSyncModel<RlDistanceModel> {
    private var name: String? = null
    private var lineString: String? = null
    private var uniqueMeasureid: String? = null
    private var group: Long = -1

    constructor() {

    }


    constructor(model: RlDistanceModel) : this() {
        mLocalId = model.localId
        mRemoteId = model.remoteId
        name = model.name
        lineString = model.coordinates
        uniqueMeasureid = model.uniqueMeasureId
        // The model must have a group, or the !! throws.
        group = model.group?.localId!!
    }

    override fun getRlModel(rl: Realm): RlDistanceModel {
        val distance = RlDistanceModel()
        distance.localId = mLocalId
        distance.remoteId = mRemoteId
        distance.rlUniqueId = mUniqueId
        distance.name = name
        distance.coordinates = lineString
        distance.uniqueMeasureId = uniqueMeasureid
        // A group id of -1 gives a null group without querying; otherwise the first group whose
        // rlRemoteId equals it is used.
        distance.group = getAssociation(rl, RlGroupModel::class.java, group) as RlGroupModel?
        return distance
    }

}
