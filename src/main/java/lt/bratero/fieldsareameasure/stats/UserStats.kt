/*
 * Gives thin accessors for user statistics. The unsynced change count is delegated to SyncStats,
 * and the user snapshot combines RlDbProvider collection sizes, widened to Long, with FamUser's
 * data cache.
 */
package lt.bratero.fieldsareameasure.stats

import lt.bratero.fieldsareameasure.db.RlDbProvider
import lt.bratero.fieldsareameasure.fam_user.FamUser
import lt.bratero.fieldsareameasure.synchro.SyncStats

object UserStats {

    fun getUnsyncedCount(): Int = SyncStats.getUnsyncedChanges()

    fun getUserStats(): UserStatsModel {
        // The data cache is passed as returned, so it can be null here.
        return UserStatsModel(
            RlDbProvider.fields.size.toLong(),
            RlDbProvider.distance.size.toLong(),
            RlDbProvider.pois.size.toLong(),
            FamUser.getDataCache()
        )
    }
}
