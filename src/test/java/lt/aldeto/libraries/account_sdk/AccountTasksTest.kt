/*
 * Runs the account use cases in order against the local server, with one AccountStore and one
 * Retrofit factory built over it. The sequence is registration, a duplicate registration, sign-in
 * with a wrong and then the right password, password reset for a known and an unknown address, and
 * deletion. The order matters: sign-in needs the registered user, deletion needs the session
 * stored from the sign-in, and the last lookup checks that the server no longer holds the user.
 * Each task is called as a function, and the test checks which FaTaskResult subtype it returns.
 */
package lt.aldeto.libraries.account_sdk

import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordModel
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign up, sign in, a wrong password, a reset request and account deletion against the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountTasksTest {

    @Test
    fun registerSignInResetDelete() {
        val server = LocalServer.start()
        val context = RuntimeEnvironment.getApplication()
        val store = AccountStore(context)
        val factory = LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"),
            "https://app.accounts.example/", "https://images.accounts.example/", store)
        val register = AldetoRegistrationTask(factory)
        assertTrue(register(RegisterModel("ann@farm.example", "Ann", "Ann", "", "en", "secret1")) is FaTaskResult.Success)
        // Registering the same address a second time gives RegistrationValidation, not Success.
        assertTrue(register(RegisterModel("ann@farm.example", "Ann", "Ann", "", "en", "secret1")) is FaTaskResult.Failure.RegistrationValidation)
        val login = AuthenticationTask(factory, AvatarReplacementTask(context, factory.getUserPictureApi()))
        // This helper builds a password-grant request where only the password changes between
        // calls; the two empty strings go to LoginData as they are.
        fun signIn(password: String) = login(LoginData(hashMapOf("grant_type" to "password", "username" to "ann@farm.example", "password" to password), "", ""))
        assertTrue(signIn("wrong") is FaTaskResult.Failure.BadCredentials)
        val success = signIn("secret1") as FaTaskResult.Success
        assertEquals("Ann", success.data!!.profileInfo.name)
        assertTrue(ResetPasswordTask(factory)(ResetPasswordModel("ann@farm.example", "fam")) is FaTaskResult.Success)
        assertTrue(ResetPasswordTask(factory)(ResetPasswordModel("bob@farm.example", "fam")) is FaTaskResult.Failure.EmailNotFound)
        // Deletion takes only Any() as input, so the account it acts on comes from the session put
        // into the store here.
        store.setSession(success.data!!.session, "ann@farm.example")
        assertTrue(DeleteAccountTask(factory)(Any()) is FaTaskResult.Success)
        assertEquals(null, server.backend.user("ann@farm.example"))
    }
}
