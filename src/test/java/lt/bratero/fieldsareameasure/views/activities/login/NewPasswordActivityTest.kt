/*
 * Registers an account and plants a reset code for it in the local server's backend. It checks
 * that a change-forgot-password link ending in that code resolves to NewPasswordActivity. The
 * activity is started with the link, the new password is typed twice and confirmed. After the
 * activity finishes, a password grant with the new password through the account library's
 * authentication task must succeed.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Intent
import android.net.Uri
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The link of a password reset resolves to NewPasswordActivity, which sets the new password on the server. */
@RunWith(RobolectricTestRunner::class)
class NewPasswordActivityTest {

    @Test
    fun newPasswordIsSet() {
        val server = LocalServer.start()
        val context = RuntimeEnvironment.getApplication()
        val email = "eli" + System.nanoTime() + "@farm.example"
        val factory = register(email, "Eli")
        // The same code7 ends the link below, tying the link to this reset request.
        server.backend.resetRequests[email] = "code7"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.accounts.example/change-forgot-password/code7"))
        assertEquals(NewPasswordActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(NewPasswordActivity::class.java, link).setup().get()
        activity.mViewBinding.passwordInputEditText.setText("better7")
        activity.mViewBinding.passwordConfirmInputEditText.setText("better7")
        activity.mViewBinding.confirmButton.performClick()
        until { activity.isFinishing }
        // Reuses the factory returned by register, so this login goes to the same local account
        // and image endpoints.
        val login = AuthenticationTask(factory, AvatarReplacementTask(context, factory.getUserPictureApi()))(
            LoginData(hashMapOf("grant_type" to "password", "username" to email, "password" to "better7"), "", "Eli"))
        assertTrue(login is FaTaskResult.Success)
    }
}
