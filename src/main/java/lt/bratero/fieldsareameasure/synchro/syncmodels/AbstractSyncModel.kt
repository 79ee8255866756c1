package lt.bratero.fieldsareameasure.synchro.syncmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmModel
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

/**
 * Sync copy of a Realm entity T that can be sent as JSON. Subclasses rebuild T with getRlModel,
 * resolving related objects by id.
 */
abstract class AbstractSyncModel<T> : FamSynchronizableModelInterface where T : FamSynchronizableModelInterface, T : RealmModel {

    /**
     * Sent under the JSON key "referenceId". A value of -1 means no local id has been set.
     */
    @Expose
    @SerializedName("referenceId")
    var mLocalId: Long = -1

    /**
     * Sent under the JSON key "id". A value of -1 means the server has not assigned an id.
     */
    @Expose
    @SerializedName("id")
    var mRemoteId: Long = -1

    @Expose
    @SerializedName("uniqueId")
    var mUniqueId: String? = null


    /**
     * Save your model in this method
     */
    fun save() {
        // save, delete and generateNextId always throw on this class.
        throw RuntimeException("This is a stub method")
    }

    /**
     * Remove object and/or relations and update itself in DB here
     */
    fun delete() {
        throw RuntimeException("This is a stub method")
    }

    override fun generateNextId(realm: Realm) {
        throw RuntimeException("This is a stub method")
    }

    /**
     * Delegate model construction to sub-class to avoid over-complicated constructor
     *
     * Id you don't find methods there, use relations like that:
     *
     * value foo = getAssociation(rl: Realm, bartClass: class, foo: Long)
     *
     * @param rl delegate the Realm instance to get the association
     * @return constructed model
     */
    abstract fun getRlModel(rl: Realm): T

    override fun getLocalId(): Long {
        return mLocalId
    }

    override fun setLocalId(localId: Long) {
        this.mLocalId = localId
    }

    override fun getRemoteId(): Long {
        return mRemoteId
    }

    override fun setRemoteId(remoteId: Long) {
        this.mRemoteId = remoteId
    }

    override fun getUniqueId(): String? {
        return mUniqueId
    }

    override fun setUniqueId(uniqueId: String?) {
        mUniqueId = uniqueId
    }


    /**
     * Get relation by it's remote ID
     *
     * @param rl instance of Realm database (You should handle init/close by yourself)
     * @param modelClass class of relation
     * @param id of relation's remote ID
     */
    fun getAssociation(rl: Realm, modelClass: Class<out RealmModel>, id: Long): RealmModel? {
        // An id of -1 or lower returns null without querying, so the unset default never matches.
        // Otherwise the match is on "rlRemoteId", and the first hit wins.
        return if (id > -1) rl.where(modelClass).equalTo("rlRemoteId", id).findFirst() else null
    }
}
