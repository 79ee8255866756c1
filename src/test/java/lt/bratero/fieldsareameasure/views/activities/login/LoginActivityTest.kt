package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginConfirmEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordSuccessScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in, sign-up, password reset and re-authentication run through LoginActivity's scenes against the local server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val server = LocalServer.start()
    private val email = "ana" + System.nanoTime() + "@farm.example"

    private fun start(reAuthenticate: Boolean = false) = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.EXTRA_RE_AUTH_INITIALISED, reAuthenticate)).setup().get()

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /** A tap, then the frame it leads to (a scene change waits for the scene root's next draw). */
    private fun LoginActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun register() {
        val factory = LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"),
            "https://app.accounts.example/", "https://images.accounts.example/", AccountStore(RuntimeEnvironment.getApplication()))
        AldetoRegistrationTask(factory)(RegisterModel(email, "Ana Berg", "Ana", "Berg", "en", "secret1"))
    }

    /** Email scene: the password is typed and the account ends up stored; the activity finishes. */
    private fun LoginActivity.signInWithEmail() {
        type(R.id.passwordInputEditText, "secret1")
        click(R.id.confirmButton)
        until { isFinishing }
        assertEquals(email, (application as FAMApp).mAccount.getUser()!!.account.email)
    }

    @Test
    fun signInStoresTheAccount() {
        register()
        start().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            click(R.id.emailLoginButton)
            type(R.id.emailInputEditText, email)
            signInWithEmail()
        }
    }

    @Test
    fun wrongPasswordShowsTheError() {
        register()
        start().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            click(R.id.emailLoginButton)
            type(R.id.emailInputEditText, email)
            type(R.id.passwordInputEditText, "wrong1")
            click(R.id.confirmButton)
            until { ShadowDialog.getLatestDialog() is OkDialog }
            assertEquals("BadCredentials Error: " + getString(R.string.g_contact_us_label), (ShadowDialog.getLatestDialog() as OkDialog).dialogMessage)
            assertFalse((application as FAMApp).mAccount.isLoggedIn())
        }
    }

    @Test
    fun registerCreatesTheAccount() {
        start().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            click(R.id.materialButton)
            type(R.id.firstNameInputEditText, "Ana")
            type(R.id.lastNameInputEditText, "Berg")
            type(R.id.emailInputEditText, email)
            type(R.id.passwordInputEditText, "secret1")
            type(R.id.passwordConfirmInputEditText, "secret1")
            click(R.id.confirmButton)
            until { mLoginScenesManager.currentState is LoginConfirmEmailScene }
            assertNotNull(server.backend.user(email))
        }
    }

    @Test
    fun passwordResetIsRequested() {
        register()
        start().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            click(R.id.emailLoginButton)
            type(R.id.emailInputEditText, email)
            click(R.id.materialButton)
            click(R.id.confirmButton)
            until { mLoginScenesManager.currentState is LoginRequestPasswordSuccessScene }
            assertTrue(server.backend.resetRequests.containsKey(email))
        }
    }

    @Test
    fun reAuthenticationSignsTheStoredUserInAgain() {
        register()
        start().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            click(R.id.emailLoginButton)
            type(R.id.emailInputEditText, email)
            signInWithEmail()
        }
        start(reAuthenticate = true).apply {
            until { findViewById<android.widget.TextView>(R.id.userEmail).text.toString() == email }
            click(R.id.emailLoginButton)
            signInWithEmail()
        }
    }
}
