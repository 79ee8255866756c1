/*
 * Parcelable login input: the params sent to login, which must include grant_type, plus an avatar
 * URL and a profile name.
 */
package lt.aldeto.libraries.account_sdk.use_case.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.LinkedHashMap

@Parcelize
class LoginData(
    var loginParams: MutableMap<String, String> = LinkedHashMap(),
    var profilePictureURL: String,
    var profileName: String?
) : Parcelable
