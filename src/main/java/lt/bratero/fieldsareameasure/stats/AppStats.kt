/*
 * Builds a snapshot of app state for reporting. It reads the cached user data and the login flag
 * from FamUser, and counts the fields, distance, pois and groups collections held by RlDbProvider.
 */
package lt.bratero.fieldsareameasure.stats

import lt.bratero.fieldsareameasure.db.RlDbProvider
import lt.bratero.fieldsareameasure.fam_user.FamUser

object AppStats {

    fun getStats(): AppStatsModel {

        val dataCache = FamUser.getDataCache()
        val loggedIn = FamUser.isLoggedIn()
        // Both values are null when FamUser has no data cache. The subscription id is also null
        // when the cache has no validSubscribtion.
        val typeString = dataCache?.typeString
        val subscriptionId = dataCache?.validSubscribtion?.subscriptionId

        // The first two arguments are fixed literals passed through as given.
        return AppStatsModel(
            190,
            "basicReleaseServer",
            loggedIn,
            typeString,
            subscriptionId,
            dataCache?.userId?.toString(),
            RlDbProvider.fields.size,
            RlDbProvider.distance.size,
            RlDbProvider.pois.size,
            RlDbProvider.groups.size
        )
    }
}
