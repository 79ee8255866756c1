/*
 * Builds a flow that refreshes the saved account data and emits one result per collection. With a
 * current purchase it fetches the profile, user info and subscriptions, and saves them with the
 * session only when all three succeed and a session exists. Otherwise it emits a failure for the
 * first failing response, or a no-session failure. purchaseState is set true before the work and
 * false in finally, so it is reset even when an exception ends the flow.
 */
package unnamed

import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException

fun AccountRepository.syncSession(): Flow<FaTaskResult<Int>> = flow {
    val currentPurchase = settings.currentPurchase()
    purchaseState.emit(true)
    try {
        if (currentPurchase != null) {
            // save time when refresh was last actively requested
            lastRefreshMillis = System.currentTimeMillis()
            // The three requests run one after another, and each finishes before the next starts.
            val oProfile = userApi.getProfileInfo().execute()
            val oUserData = userService.getUserInfo().execute()
            val oSubscriptions = billingService.getSubscriptions().execute()
            // take the session for the cache update
            val session = settings.sessionProvider.getSession()

            // Branches are tried in order, so only the first failing response is reported, and a
            // missing session is reported only when all three requests succeeded.
            when {
                oProfile.isSuccessful() && oUserData.isSuccessful() && oSubscriptions.isSuccessful() && session != null -> {
                    settings.saveProfile(
                        session,
                        oProfile.result!!,
                        oUserData.result!!,
                        oSubscriptions.result!!
                    )
                    emit(FaTaskResult.Success(1, 200))
                }

                !oProfile.isSuccessful() -> {
                    // The failure carries the HTTP status of the raw response and the error body
                    // text, or an empty string when there is no body.
                    emit(FaTaskResult.Failure.Basic(oProfile.raw.code, oProfile.body?.string() ?: ""))
                }

                !oUserData.isSuccessful() -> {
                    emit(
                        FaTaskResult.Failure.Basic(
                            oUserData.raw.code,
                            oUserData.body?.string() ?: ""
                        )
                    )
                }

                !oSubscriptions.isSuccessful() -> {
                    emit(
                        FaTaskResult.Failure.Basic(
                            oSubscriptions.raw.code,
                            oSubscriptions.body?.string()
                                ?: ""
                        )
                    )
                }

                // Reached only when all three responses succeeded but no session was returned.
                session == null -> {
                    emit(FaTaskResult.Failure.NoActiveSession())
                }
            }
        } else {
            // Without a current purchase, no request is made and lastRefreshMillis stays
            // unchanged.
            emit(FaTaskResult.Failure.NoActiveSession())
        }
    } catch (e: BadRefreshTokenException) {
        e.printStackTrace()
        emit(FaTaskResult.Failure.BadRefreshToken())
    } catch (e: NoActiveSessionException) {
        e.printStackTrace()
        emit(FaTaskResult.Failure.NoActiveSession())
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        emit(FaTaskResult.Failure.Connection())
    } catch (e: IOException) {
        e.printStackTrace()
        emit(FaTaskResult.Failure.IOException(e))
    } finally {
        purchaseState.emit(false)
    }
}
