/*
 * Exercises LoginActivity's scenes against the in-process local server, using the package's
 * register, login, enterEmail, confirm, click and until helpers. Each test instance starts the
 * server and picks a fresh e-mail. Most tests register that account first, then sign in, sign up,
 * request a reset or re-authenticate. Results are checked through the scenes manager's current
 * state, field errors, dialogs, the server's backend records or the account stored in the app.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.os.Looper
import android.util.Base64
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.account.SessionModel
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginConfirmEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordSuccessScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in, sign-up, password reset and re-authentication run through LoginActivity's scenes against the local server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Kept so tests can inspect server.backend; register also calls start before registering.
     */
    private val server = LocalServer.start()
    private val email = "ana" + System.nanoTime() + "@farm.example"

    /** The account ends up stored; the activity finishes. */
    private fun LoginActivity.signedIn() {
        // The stored account is read only after the activity finishes; getUser()!! fails the test
        // if no user was stored.
        until { isFinishing }
        assertEquals(email, (application as FAMApp).mAccount.getUser()!!.account.email)
    }

    @Test
    fun signInStoresTheAccount() {
        register(email, "Ana", "Berg")
        signIn(email).signedIn()
    }

    @Test
    fun emailWithATrailingSpaceSignsIn() {
        register(email, "Ana", "Berg")
        login().apply {
            // The account was registered without the space, so this passes only if the padded
            // address still signs in.
            enterEmail("$email ")
            confirm()
            signedIn()
        }
    }

    @Test
    fun wrongPasswordShowsTheError() {
        register(email, "Ana", "Berg")
        login().apply {
            enterEmail(email)
            confirm("wrong1")
            until { ShadowDialog.getLatestDialog() is OkDialog }
            // A wrong password is expected to surface as this exact text, the BadCredentials
            // prefix followed by the contact-us label, and to leave the app signed out.
            assertEquals("BadCredentials Error: " + getString(R.string.g_contact_us_label), (ShadowDialog.getLatestDialog() as OkDialog).dialogMessage)
            assertFalse((application as FAMApp).mAccount.isLoggedIn())
        }
    }

    @Test
    fun registerCreatesTheAccount() {
        login().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            // On the first scene, materialButton opens the registration form whose fields are
            // typed next.
            click(R.id.materialButton)
            type(R.id.firstNameInputEditText, "Ana")
            type(R.id.lastNameInputEditText, "Berg")
            type(R.id.emailInputEditText, email)
            type(R.id.passwordInputEditText, "secret1")
            type(R.id.passwordConfirmInputEditText, "secret1")
            click(R.id.confirmButton)
            // After sign-up the confirm-e-mail scene shows and the server already holds the user.
            // Its confirm button returns to the e-mail scene with the new address filled in.
            until { mLoginScenesManager.currentState is LoginConfirmEmailScene }
            assertNotNull(server.backend.user(email))
            click(R.id.confirmButton)
            until { mLoginScenesManager.currentState is LoginEmailScene }
            assertEquals(email, findViewById<EditText>(R.id.emailInputEditText).text.toString())
        }
    }

    @Test
    fun shortMatchingPasswordIsNotCalledAMismatch() {
        login().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            click(R.id.materialButton)
            type(R.id.firstNameInputEditText, "Ana")
            type(R.id.lastNameInputEditText, "Berg")
            type(R.id.emailInputEditText, email)
            type(R.id.passwordInputEditText, "abc")
            type(R.id.passwordConfirmInputEditText, "abc")
            click(R.id.confirmButton)
            // abc matches its confirmation but is too short. The password field must get the
            // too-short error while the confirmation field stays without one.
            until { findViewById<TextInputLayout>(R.id.passwordInputLayout).error != null }
            // Leaving a field checks the form again.
            findViewById<EditText>(R.id.firstNameInputEditText).let { it.onFocusChangeListener.onFocusChange(it, false) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(getString(R.string.error_input_too_short), findViewById<TextInputLayout>(R.id.passwordInputLayout).error?.toString())
            assertNull(findViewById<TextInputLayout>(R.id.passwordConfirmInputLayout).error)
        }
    }

    @Test
    fun signInOverAStoredAccountWithoutEmailWarns() {
        register(email, "Ana", "Berg")
        // The stored session's token has no e-mail claim.
        val payload = Base64.encodeToString("{\"sub\":\"7\"}".toByteArray(), Base64.NO_WRAP)
        // A session is stored before LoginActivity starts, so the sign-in meets an account already
        // present. The expected warning is the wrong-account text formatted with an empty e-mail.
        AccountStore(RuntimeEnvironment.getApplication()).setSession(SessionModel("h.$payload.s", "r", "3600",
            System.currentTimeMillis().toString(), null, null, SessionModel.GRANT_EMAIL), "old")
        login().apply {
            enterEmail(email)
            confirm()
            until { findViewById<TextView>(R.id.errorMessage)?.text?.toString() == getString(R.string.warning_login_to_wrong_acc, "") }
        }
    }

    @Test
    fun passwordResetIsRequested() {
        register(email, "Ana", "Berg")
        login().apply {
            enterEmail(email)
            // On the e-mail scene, materialButton leads to the reset request and confirm sends it;
            // the server then records a reset under the address.
            click(R.id.materialButton)
            click(R.id.confirmButton)
            until { mLoginScenesManager.currentState is LoginRequestPasswordSuccessScene }
            assertTrue(server.backend.resetRequests.containsKey(email))
        }
    }

    @Test
    fun reAuthenticationSignsTheStoredUserInAgain() {
        register(email, "Ana", "Berg")
        signIn(email).signedIn()
        // With the re-auth extra the activity shows the stored user's e-mail. The test waits for
        // it, then signs in again through the e-mail login with the default password.
        login(reAuthenticate = true).apply {
            until { findViewById<android.widget.TextView>(R.id.userEmail).text.toString() == email }
            click(R.id.emailLoginButton)
            confirm()
            signedIn()
        }
    }
}
