/*
 * Registers a user, uploads a three-byte picture through the avatar task and signs in with the
 * upload's URL. It then reads and edits the profile through the user API. The session from sign-in
 * is put into the store the factory was built with before the profile calls, so those calls act
 * for that user. The picture is checked by downloading it from the profile's photo URL and
 * comparing its bytes.
 */
package lt.aldeto.libraries.account_sdk

import java.io.File
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementResult
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile: a sign-in with a picture sets the avatar, and the name can be changed. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun avatarAndNameChange() {
        LocalServer.start()
        val context = RuntimeEnvironment.getApplication()
        val store = AccountStore(context)
        val factory = LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"),
            "https://app.accounts.example/", "https://images.accounts.example/", store)
        AldetoRegistrationTask(factory)(RegisterModel("eve@farm.example", "Eve", "Eve", "", "en", "secret1"))
        val avatars = AvatarReplacementTask(context, factory.getUserPictureApi())
        // The cache file holds the bytes 1, 2, 3, which the download at the end must return
        // unchanged.
        val picture = File(context.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val first = (avatars.upload(picture) as AvatarReplacementResult.SuccessUpload).upload.getUrl()

        // Here LoginData's second and third arguments carry the uploaded URL and the name, where
        // the account tasks test passes empty strings; the session's photoUrl must then match the
        // profile's photo.
        val login = AuthenticationTask(factory, avatars)(LoginData(hashMapOf("grant_type" to "password",
            "username" to "eve@farm.example", "password" to "secret1"), first, "Eve")) as FaTaskResult.Success
        val session = login.data!!.session
        store.setSession(session, "eve@farm.example")
        val profile = factory.getUserApi().getProfileInfo().execute().body()!!
        assertEquals(session.photoUrl, profile.photo)
        assertEquals(listOf<Byte>(1, 2, 3), factory.getUserPictureApi().download(profile.photo).execute().body()!!.bytes().toList())

        // setProfileInfo keeps the email and photo and changes only the name, which the next
        // getProfileInfo must return.
        factory.getUserApi().setProfileInfo(ProfileInfoModel(profile.email, "Eve Field", profile.photo)).execute()
        assertEquals("Eve Field", factory.getUserApi().getProfileInfo().execute().body()!!.name)
    }
}
