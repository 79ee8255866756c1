/*
 * Implements SystemResourcesInterface on top of an Android Context. Login code can use it to query
 * network state, the stored token-expired flag and the logged-in user info kept in preferences,
 * count pending sync changes and start the sync service, all without calling Android APIs itself.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import lt.aldeto.libraries.synchronization.Synchronizer
import lt.bratero.fieldsareameasure.api.aldeto_api.User
import lt.bratero.fieldsareameasure.services.SynchronizationService
import lt.bratero.aldeto_utils.Methods

class AppSystemResources(val baseContext: Context) : SystemResourcesInterface {

    override fun getContext(): Context {
        return baseContext
    }

    override fun isNetworkEnabled(): Boolean {
        return Methods.isNetworkConnected(baseContext)
    }

    override fun isRefreshTokenIsBad(): Boolean {
        return User.TOKEN_EXPIRED.get(baseContext)
    }

    override fun callSynchronization() {
        val intent = Intent(baseContext, SynchronizationService::class.java)
        // On newer Android versions a service started this way must promptly call startForeground,
        // or the system stops it.
        ContextCompat.startForegroundService(baseContext, intent)
    }

    override fun getSynchronizableChangesCount(): Int {
        return Synchronizer.getInstance().synchronizationDatabase.allChangesCount
    }

    override fun getLoggedInUserInformation(): UserInformationModel {
        return User.USER_INFO_PREFERENCE.get(baseContext)
    }
}
