/*
 * Pushes locally stored records into the FamSynchronizer and repairs stored names and unique ids
 * directly in Realm. The sync methods read groups, fields, distances, POIs and the pictures of
 * each through RlDbProviderLive, and they pass to create only the records whose rlRemoteId is -1.
 * syncAll runs the entities first and the pictures after them. validateNoName and
 * validateUniqueIds each open one Realm transaction over all four model types, commit it and close
 * the instance.
 */
package lt.bratero.fieldsareameasure.synchro

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.RealmUtils
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

class ForceSyncer(   val rlDbProviderLive: RlDbProviderLive) {
    fun syncAll() {
        syncGroups()
        syncFields()
        syncDistances()
        syncPois()
        syncFieldsPhotos()
        syncDistancesPhotos()
        syncPoisPhotos()
    }

    /**
     * create does nothing while the account is logged out, and an IllegalStateException from one
     * record is swallowed, so the loop goes on with the remaining records.
     */
    fun syncGroups() {
        rlDbProviderLive.groups.forEach {
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    fun syncFields() {
        rlDbProviderLive.fields.forEach { it ->
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    fun syncDistances() {
        rlDbProviderLive.distance.forEach { it ->
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    fun syncPois() {
        rlDbProviderLive.pois.forEach { it ->
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Pictures follow the same rule as the entities: only those whose rlRemoteId equals -1 are
     * passed to create, and their errors are swallowed the same way.
     */
    fun syncFieldsPhotos() {
        rlDbProviderLive.getFieldsPictures().forEach {
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    fun syncDistancesPhotos() {
        rlDbProviderLive.getDistancesPictures().forEach {
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    fun syncPoisPhotos() {
        rlDbProviderLive.getPoisPictures().forEach {
            if (it.rlRemoteId == -1L) {
                try {
                    rlDbProviderLive.mFamSynchronizer.create(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Any transaction already open on this instance is committed first, because Realm does not
     * allow beginTransaction to nest; all names are then checked within one new transaction.
     */
    fun validateNoName() {
        val realm = rlDbProviderLive.database.realmInstance
        if (realm.isInTransaction) {
            realm.commitTransaction();
        }

        realm.beginTransaction()

        val groups = realm.where(RlGroupModel::class.java).findAll()
        groups.forEach {
            // Names must be non-null, since the !! throws NullPointerException; an empty name, or
            // one made only of spaces, becomes "No title".
            if (it.name!!.isOnlySpaces()){
                it.name = "No title"
            }
        }

        val fields = realm.where(RlFieldModel::class.java).findAll()
        fields.forEach {
            if (it.name!!.isOnlySpaces()){
                it.name = "No title"
            }
        }

        val distances = realm.where(RlDistanceModel::class.java).findAll()
        distances.forEach {
            if (it.name!!.isOnlySpaces()){
                it.name = "No title"
            }
        }

        val pois = realm.where(RlPoiModel::class.java).findAll()
        pois.forEach {
            if (it.name!!.isOnlySpaces()){
                it.name = "No title"
            }
        }

        // All name changes are saved by this single commit, and then the instance obtained at the
        // start is closed.
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Only the space character is removed, so "  " becomes "" and gives true, and "" also gives
     * true, while " a " becomes "a" and gives false, and a name made only of tabs gives false.
     */
    fun String.isOnlySpaces(): Boolean {
        return this.replace(" ", "").isEmpty()
    }

    /**
     * Runs every group, field, distance and POI through [RlDbProviderLive.validateUniqueId],
     * giving it a way to replace its uniqueId with a new random one.
     */
    fun validateUniqueIds(){
        // On any exception the commit is skipped, the instance is closed with any error from
        // closing ignored, and the exception is not rethrown.
        val realm: Realm = rlDbProviderLive.database.realmInstance
        try {
            realm.beginTransaction()

            realm.where(RlGroupModel::class.java).findAll().forEach{ rlGroup ->
                rlDbProviderLive.validateUniqueId(rlGroup, f = {
                    rlGroup.uniqueId = RealmUtils.generateRandomUniqueId()
                })
            }

            // For fields and distances, the current uniqueId is copied into uniqueMeasureId before
            // a new random id replaces it, so the old value is kept. Groups and POIs only get a
            // new id.
            realm.where(RlFieldModel::class.java).findAll().forEach { it ->
                rlDbProviderLive.validateUniqueId(it, f = {
                    it.uniqueMeasureId = it.uniqueId
                    it.uniqueId = RealmUtils.generateRandomUniqueId()
                })
            }

            realm.where(RlDistanceModel::class.java).findAll().forEach { it ->
                rlDbProviderLive.validateUniqueId(it, f = {
                    it.uniqueMeasureId = it.uniqueId
                    it.uniqueId = RealmUtils.generateRandomUniqueId()
                })
            }

            realm.where(RlPoiModel::class.java).findAll().forEach { it ->
                rlDbProviderLive.validateUniqueId(it, f = {
                    it.uniqueId = RealmUtils.generateRandomUniqueId()
                })
            }

            realm.commitTransaction()
            realm.close()
        } catch (e: Exception) {
            try {
                realm.close()
            } catch (e: Exception) {
            }
        }
    }
}
