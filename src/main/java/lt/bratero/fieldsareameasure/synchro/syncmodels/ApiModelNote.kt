/*
 * Moves a note between Realm and the sync API form. A note may link to a field, a distance and a
 * point of interest, and each link is optional. The constructor keeps only their local ids.
 * getRlModel turns each non-null id back into its Realm object through getAssociation, then passes
 * everything to the RlNoteModel constructor.
 */
package lt.bratero.fieldsareameasure.synchro.syncmodels

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

import io.realm.Realm

class ApiModelNote() : AbstractApiModel<RlNoteModel>() {
    private var content: String? = null
    /**
     * These three ids are nullable; null means the note has no link of that kind.
     */
    private var distance: Long? = null
    private var field: Long? = null
    private var poi: Long? = null
    private var date: Long? = null

    constructor(model: RlNoteModel) : this() {
        this.mLocalId = model.rlLocalId
        this.mRemoteId = model.remoteId
        this.field = model.field?.rlLocalId
        this.distance = model.distance?.rlLocalId
        this.poi = model.poi?.rlLocalId
        this.content = model.content
        date = model.creationDate
    }

    override fun getRlModel(rl: Realm): RlNoteModel {
        // Arguments follow the constructor order: ids, content, field, distance, poi, then the
        // date scaled by 1000 (1234 becomes 1234000). A null link id yields null without calling
        // getAssociation.
        return RlNoteModel(
            mLocalId,
            mRemoteId,
            mUniqueId,
            content,
            field?.let {
                getAssociation(
                    rl,
                    RlFieldModel::class.java,
                    it
                )
            } as RlFieldModel?,
            distance?.let {
                getAssociation(
                    rl,
                    RlDistanceModel::class.java,
                    it
                )
                    .let { it as RlDistanceModel? }
            },
            poi?.let { getAssociation(rl, RlPoiModel::class.java, it) as RlPoiModel? },
            date?.let { it * 1000 }
        )
    }

    override fun setAssociationId(
        field: CollectionItemAttributeConfig,
        association: SynchronizableModelInterface
    ) {
        throw IllegalStateException("`setAssociationId` should not be called for ApiModels, since they shouldn't go through single item sync logic.")
    }

}
