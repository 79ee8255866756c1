/*
 * Converts a group between its Realm model and a sync object, carrying the colour as a hex string
 * that the model constructor makes from colorInt and getRlModel parses back.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import android.graphics.Color
import io.realm.Realm
import lt.bratero.aldeto_utils.GUtils
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class SyncModelGroup : AbstractSyncModel<RlGroupModel> {
    var name: String? = null

    var color = "#ff0000" // hex

    constructor() {

    }


    constructor(model: RlGroupModel) : this() {
        mLocalId = model.localId
        mRemoteId = model.remoteId
        name = model.name
        color = GUtils.colorToHex(model.colorInt)
    }

    override fun getRlModel(rl: Realm): RlGroupModel {
        val gModel = RlGroupModel()
        gModel.localId = mLocalId
        gModel.remoteId = mRemoteId
        gModel.rlUniqueId = mUniqueId
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so color must
        // hold a valid colour.
        gModel.colorInt = Color.parseColor(color)
        gModel.name = name
        return gModel
    }

}
