package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The link of a password reset resolves to NewPasswordActivity, which sets the new password on the server. */
@RunWith(RobolectricTestRunner::class)
class NewPasswordActivityTest {

    @Test
    fun newPasswordIsSet() {
        val server = LocalServer.start()
        val context = RuntimeEnvironment.getApplication()
        val email = "eli" + System.nanoTime() + "@farm.example"
        val factory = LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"),
            "https://app.accounts.example/", "https://images.accounts.example/", AccountStore(context))
        AldetoRegistrationTask(factory)(RegisterModel(email, "Eli", "Eli", "", "en", "secret1"))
        server.backend.resetRequests[email] = "code7"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.field-server.example/change-forgot-password/code7"))
        assertEquals(NewPasswordActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(NewPasswordActivity::class.java, link).setup().get()
        activity.mViewBinding.passwordInputEditText.setText("better7")
        activity.mViewBinding.passwordConfirmInputEditText.setText("better7")
        activity.mViewBinding.confirmButton.performClick()
        val end = System.currentTimeMillis() + 10000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        val login = AuthenticationTask(factory, AvatarReplacementTask(context, factory.getUserPictureApi()))(
            LoginData(hashMapOf("grant_type" to "password", "username" to email, "password" to "better7"), "", "Eli"))
        assertTrue(login is FaTaskResult.Success)
    }
}
