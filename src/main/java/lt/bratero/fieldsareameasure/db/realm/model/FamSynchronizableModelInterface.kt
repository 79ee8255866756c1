package lt.bratero.fieldsareameasure.db.realm.model

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface

interface FamSynchronizableModelInterface: SynchronizableModelInterface, AutoIncrementInterface {

    fun getLocalId(): Long

    fun setLocalId(localId: Long)

    /**
     * These strings equal the rlLocalId, rlUniqueId and rlRemoteId property names used by the
     * implementing models.
     */
    companion object {
        const val LOCAL_ID = "rlLocalId"
        const val UNIQUE_ID = "rlUniqueId"
        const val REMOTE_ID = "rlRemoteId"
    }
}
