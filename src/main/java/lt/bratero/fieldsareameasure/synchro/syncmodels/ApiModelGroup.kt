/*
 * Builds a new RlGroupModel from one group item of the sync download. Ids and name are copied, the
 * hex colour is parsed into an ARGB int, and the date goes from seconds to milliseconds, so 12
 * becomes 12000.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import android.graphics.Color
import io.realm.Realm
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

/**
 * Group as carried by the sync API: its name, its colour as a hex string and its date in seconds.
 */
class ApiModelGroup : AbstractApiModel<RlGroupModel>() {
    private val name: String? = null
    private val color: String? = null
    private val date: Long? = null

    override fun getRlModel(rl: Realm): RlGroupModel {
        val rlModel = RlGroupModel()
        rlModel.rlLocalId = mLocalId
        rlModel.remoteId = mRemoteId
        rlModel.rlUniqueId = mUniqueId
        rlModel.setName(name)
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque red
        // 0xFFFF0000. An unknown string throws IllegalArgumentException, and a null colour leaves
        // the model's colour untouched.
        color?.let { rlModel.setColorInt(Color.parseColor(it)) }
        // A null date stays null.
        rlModel.creationDate = date?.let { it * 1000 }
        return rlModel
    }

    override fun setAssociationId(
        field: CollectionItemAttributeConfig,
        association: SynchronizableModelInterface
    ) {
        // Any call throws IllegalStateException.
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }
}
