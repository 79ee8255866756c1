/*
 * Queues server creation for groups that exist locally but have no server id yet. It opens a Realm
 * from the live provider and finds groups whose remote id is zero or below. For each group, it
 * asks the synchronization database for pending "create" actions on the group's unique id, and
 * only groups with none go to the action handler. A failure on one group is recorded to
 * Crashlytics and the loop moves on.
 */
package lt.bratero.fieldsareameasure.synchro

import com.google.firebase.crashlytics.FirebaseCrashlytics

import lt.aldeto.libraries.synchronization.SyncActionHandler
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

@Deprecated("This is legacy shit please remove when appropriate amount of users updated app to at least 4.0.0")
class PreSyncGroupsCheck(val rlDbProviderLive: RlDbProviderLive,
                         val synchronizationDatabase: SynchronizationDatabase,
                         val syncActionHandler: SyncActionHandler) {

    // Schedules a create action for every group that has no remote id and no pending create action
    fun checkGroups() {
        try{
            val realm = rlDbProviderLive.database.realmInstance

            try {
                // Zero and negative ids both count as not uploaded: groups with id 0 or -1 are
                // checked, while a group with id 5 is skipped.
                val zeroRemoteIdGroups = realm.where(RlGroupModel::class.java)
                    .lessThanOrEqualTo("rlRemoteId", 0)
                    .findAll()

                for (group in zeroRemoteIdGroups){
                    try {
                        val scheduledActions = synchronizationDatabase
                            .getActions("groups",
                            group.rlUniqueId, "create")

                        // Skipping groups that already have a create action keeps repeated calls
                        // from queuing duplicate creates for the same unique id.
                        if (scheduledActions.isEmpty()){
                            syncActionHandler
                                .createObject(group as SynchronizableModelInterface)
                        }
                    }catch (e:Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }finally {
                // Closed in finally so the Realm is released even if the query or loop throws; the
                // query results are only read inside this block.
                realm.close()
            }
        }catch (exception: Exception){
            FirebaseCrashlytics.getInstance().recordException(exception)
        }


    }

}
