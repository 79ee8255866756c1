/*
 * Describes what login code asks of its host: context, current user, pending change count, network
 * and token state, and starting synchronization.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Context

interface SystemResourcesInterface {

    fun getContext(): Context?
    fun getLoggedInUserInformation(): UserInformationModel?
    fun getSynchronizableChangesCount(): Int
    fun isNetworkEnabled(): Boolean
    fun callSynchronization()
    fun isRefreshTokenIsBad(): Boolean
}
