/*
 * Logs a user in and assembles the resulting session and profile. It runs the login call with the
 * caller's params, then builds a SessionModel from the returned tokens and the current time. Next
 * it fetches the profile using the new access token. If LoginData carries a picture URL, the
 * avatar is uploaded through AvatarReplacementTask and saved as the profile photo. Only the
 * session's picture path depends on that upload, so a failed upload does not fail the login.
 */
package lt.aldeto.libraries.account_sdk.use_case.login

import android.text.TextUtils
import android.util.Log
import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel
import lt.aldeto.libraries.account_sdk.api.RawUserApi
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementResult
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import java.io.IOException
import java.net.UnknownHostException

open class AuthenticationTask constructor(
    apiFactory: LoginApiRetrofitFactory,
    val mAvatarReplacementTask: AvatarReplacementTask
) : FaTask<LoginData, AuthenticationTask.SuccessfulLoginResult>(apiFactory) {

    /**
     * The profile here is the same object updateUserPicture edits, so after a successful upload
     * its photo holds the uploaded URL.
     */
    data class SuccessfulLoginResult(
        val session: SessionModel,
        val profileInfo: ProfileInfoModel
    )

    override fun doTask(input: LoginData): FaTaskResult<SuccessfulLoginResult> {
        val retrofitCall = mLoginApiRetrofitFactory.getAuthenticationApi().login(input.loginParams)
        val response = retrofitCall.execute()
        val code = response.code()
        return if (response.isSuccessful) {
            val profileApi = mLoginApiRetrofitFactory.getRawUserApi()
            Log.d(TAG, "onSuccess: $code ${response.body()}")
            Log.d(TAG, "run: ${response.headers()}")
            // !! throws NullPointerException if a successful login response has no body.
            val account = response.body()!!
            // The expiry is stored as a string and the login time in epoch millis. The cast throws
            // when loginParams has no grant_type.
            val session = SessionModel(
                account.accessToken,
                account.refreshToken,
                account.expiresIn.toString(),
                System.currentTimeMillis().toString(),
                null,
                input.profileName,
                input.loginParams["grant_type"] as String
            )
            // Both profile calls get this hand-built Authorization header carrying the new access
            // token.
            val authToken = "Bearer " + session.accessToken
            val profileResponse = profileApi.getProfileInfo(authToken).execute()
            if (profileResponse.isSuccessful) {
                val profile = profileResponse.body()!!
                // An empty URL skips the upload and leaves the picture path as constructed.
                if (!TextUtils.isEmpty(input.profilePictureURL)) {
                    val updateResult = updateUserPicture(profileApi, input.profilePictureURL, profile, authToken)
                    if (updateResult is FaTaskResult.Success<String>) {
                        val newPic = updateResult.data
                        session.setPicturePath(newPic)
                    } else {
                        // A failed upload or failed profile save clears the picture path, while
                        // the login still succeeds.
                        session.setPicturePath(null)
                    }
                }
                // Reports 200 whatever the profile call's actual success code was.
                FaTaskResult.Success(SuccessfulLoginResult(session, profile), 200)
            } else {
                val errorString = profileResponse.errorBody()?.string() ?: ""
                FaTaskResult.Failure.Basic(
                    profileResponse.code(),
                    "Error: $errorString"
                )
            }
        } else {
            // Only the error-body read sits inside this try. Exceptions from the earlier execute()
            // calls propagate to the caller.
            try {
                // A 401 maps to BadCredentials. Every other login failure reports -100 instead of
                // the HTTP code, so a 500 becomes Basic(-100, "Error: ...").
                if (code == 401) {
                    return FaTaskResult.Failure.BadCredentials()
                }
                val errorString = response.errorBody()?.string() ?: ""
                FaTaskResult.Failure.Basic(-100, "Error: $errorString")
            } catch (e: UnknownHostException) {
                FaTaskResult.Failure.Connection()
            }
        }
    }


    /**
     * Calls [AvatarReplacementTask] to set new profile picture.
     * @return - server path of avatar.
     * */
    fun updateUserPicture(accountApi: RawUserApi, picture: String, profileInfo: ProfileInfoModel, authorizationHeader: String): FaTaskResult<String> {
        // IOException becomes an IOException failure. Every other Throwable, including the
        // IllegalStateException for an unexpected result type, becomes an Exception failure, so
        // nothing escapes to doTask.
        return try {
            when (val newAvatarRequestResult = mAvatarReplacementTask.upload(picture)) {
                is AvatarReplacementResult.SuccessUpload -> {
                    // The caller's profile is changed before the save, so doTask sees the new
                    // photo even if setProfileInfo fails.
                    profileInfo.photo = newAvatarRequestResult.upload.getUrl()
                    val updateProfileResponse = accountApi.setProfileInfo(
                        authorizationHeader,
                        profileInfo
                    ).execute()
                    val code = updateProfileResponse.code()
                    if (updateProfileResponse.isSuccessful) {
                        FaTaskResult.Success(newAvatarRequestResult.upload.getUrl(), code)
                    } else {
                        val errorString = updateProfileResponse.errorBody()?.string() ?: ""
                        FaTaskResult.Failure.Basic(code, "Error: $errorString")
                    }
                }
                is AvatarReplacementResult.Failure -> {
                    FaTaskResult.Failure.Basic(
                        newAvatarRequestResult.errorCode,
                        "Error: ${newAvatarRequestResult.error.message ?: ""}"
                    )
                }
                else -> throw IllegalStateException(
                    "avatar replacement task unexpected result type ${newAvatarRequestResult::class.simpleName}."
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            FaTaskResult.Failure.IOException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FaTaskResult.Failure.Exception(e)
        }
    }

    companion object {

        const val TAG = "LoginTask"
    }

}
