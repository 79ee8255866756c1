/*
 * Holds one login session as strings and moves it between three forms: a Bundle for AccountManager
 * user data from getBundle, an object rebuilt from that data by fromAccount, and a Parcel through
 * writeToParcel and CREATOR. Expiry is computed from refreshedAt, read as epoch milliseconds, plus
 * expiresIn seconds. The with and set methods change this object in place and return it so calls
 * can be chained; they do not make copies.
 */
package lt.aldeto.libraries.account_sdk.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

class SessionModel constructor(var accessToken: String, var refreshToken: String, var expiresIn: String, var refreshedAt: String,
                               var photoUrl: String?, var profileName: String?, var grantType: String) : Parcelable {


    /**
     * The keys are the BUNDLE_ constants that fromAccount reads back; photoUrl and profileName may
     * be null here.
     */
    fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(BUNDLE_ACCESS_TOKEN, accessToken)
        bundle.putString(BUNDLE_REFRESH_TOKEN, refreshToken)
        bundle.putString(BUNDLE_EXPIRES_IN, expiresIn)
        bundle.putString(BUNDLE_REFRESHED_AT, refreshedAt)
        bundle.putString(BUNDLE_PHOTO_PATH, photoUrl)
        bundle.putString(BUNDLE_PROFILE_NAME, profileName)
        bundle.putString(BUNDLE_GRANT_TYPE, grantType)
        return bundle
    }

    /**
     * Maps the stored grant string to the enum; the email grant is stored as "password", and any
     * string not listed throws IllegalStateException.
     */
    val grantEnum: GRANT_TYPE
        get() = when (grantType) {
            GRANT_FACEBOOK -> GRANT_TYPE.FACEBOOK
            GRANT_GOOGLE -> GRANT_TYPE.GOOGLE
            GRANT_EMAIL -> GRANT_TYPE.EMAIL
            GRANT_APPLE -> GRANT_TYPE.APPLE
            else -> throw IllegalStateException("Weird enum: $grantType")
        }

    val isExpired: Boolean
        get() = if (refreshedAt == null && expiresIn == null) true else {
            val refreshedAt = if (refreshedAt == null) 0L else refreshedAt!!.toLong()
            val expiresInSeconds = expiresIn!!.toLong()
            val expiresInMillis = expiresInSeconds * 1000

            // Expired once the lifetime has passed since refreshedAt: with refreshedAt 1000000 and
            // expiresIn "3600", the limit is 1000000 + 3600000 = 4600000 ms, so the session counts
            // as expired when the clock reads more than that. A non-numeric string makes toLong
            // throw NumberFormatException.
            System.currentTimeMillis() - expiresInMillis > refreshedAt
        }

    fun setPicturePath(photoPath: String?): SessionModel {
        photoUrl = photoPath
        return this
    }

    /**
     * Stores the time as a decimal string, the form isExpired parses back with toLong.
     */
    fun setRefreshedAt(refreshedAt: Long): SessionModel {
        this.refreshedAt = refreshedAt.toString()
        return this
    }

    override fun toString(): String {
        return "SessionModel(accessToken='$accessToken', refreshToken='$refreshToken', expiresIn='$expiresIn', refreshedAt='$refreshedAt', photoUrl=$photoUrl, profileName=$profileName, grantType='$grantType')"
    }

    fun withProfileName(userName: String?): SessionModel {
        this.profileName = userName
        return this
    }

    fun withAccessToken(accessToken: String): SessionModel {
        this.accessToken = accessToken
        return this
    }

    fun withExpiresIn(expiresIn: String): SessionModel {
        this.expiresIn = expiresIn
        return this
    }

    fun withRefreshToken(refreshToken: String): SessionModel {
        this.refreshToken = refreshToken
        return this
    }

    fun withRefreshedAt(refreshedAt: String): SessionModel {
        this.refreshedAt = refreshedAt
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel, since a Parcel holds values
     * without keys.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(expiresIn)
        dest.writeString(refreshedAt)
        dest.writeString(photoUrl)
        dest.writeString(profileName)
        dest.writeString(grantType)
    }

    enum class GRANT_TYPE {
        FACEBOOK, GOOGLE, EMAIL, APPLE
    }

    companion object {

        const val GRANT_EMAIL = "password"
        const val GRANT_FACEBOOK = "facebook"
        const val GRANT_GOOGLE = "google"
        const val GRANT_APPLE = "apple"


        const val BUNDLE_ACCESS_TOKEN = "AccessToken"
        const val BUNDLE_REFRESH_TOKEN = "RefreshToken"
        const val BUNDLE_EXPIRES_IN = "ExpiresIn"
        const val BUNDLE_REFRESHED_AT = "RefreshedAt"
        const val BUNDLE_PHOTO_PATH = "LastLoginPhotoUrl"
        const val BUNDLE_PROFILE_NAME = "ProfileName"
        const val BUNDLE_GRANT_TYPE = "GrantType"

        fun fromAccount(context: Context?, account: Account?): SessionModel? {

            account ?: return null

            val accountManager = AccountManager.get(context)

            // The token, expiry, refresh-time and grant fields are required: if any is missing,
            // requireNonNull throws and the catch turns that into a null result, while photo and
            // profile name may be absent.
            try {
                return SessionModel(
                    Objects.requireNonNull(accountManager.getUserData(account, BUNDLE_ACCESS_TOKEN)),
                    Objects.requireNonNull(accountManager.getUserData(account, BUNDLE_REFRESH_TOKEN)),
                    Objects.requireNonNull(accountManager.getUserData(account, BUNDLE_EXPIRES_IN)),
                    Objects.requireNonNull(accountManager.getUserData(account, BUNDLE_REFRESHED_AT)),
                    accountManager.getUserData(account, BUNDLE_PHOTO_PATH),
                    accountManager.getUserData(account, BUNDLE_PROFILE_NAME),
                    Objects.requireNonNull(accountManager.getUserData(account, BUNDLE_GRANT_TYPE))
                )
            } catch (e: NullPointerException) {
                return null
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionModel> {

            override fun createFromParcel(parcel: Parcel): SessionModel {

                // Reads in the same order writeToParcel writes; a null in any required field makes
                // !! throw a NullPointerException.
                return SessionModel(
                    accessToken = parcel.readString()!!,
                    refreshToken = parcel.readString()!!,
                    expiresIn = parcel.readString()!!,
                    refreshedAt = parcel.readString()!!,
                    photoUrl = parcel.readString(),
                    profileName = parcel.readString(),
                    grantType = parcel.readString()!!

                    )
            }

            override fun newArray(size: Int): Array<SessionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
