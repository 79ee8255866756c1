package lt.bratero.fieldsareameasure.views.activities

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
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account screen shows the signed-in user and logs out, or hands a switch of account back to the drawer. */
@RunWith(RobolectricTestRunner::class)
class ActivityAccountTest {

    private val app = RuntimeEnvironment.getApplication() as FAMApp
    private val email = "oli" + System.nanoTime() + "@farm.example"

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Before
    fun signIn() {
        LocalServer.start()
        AldetoRegistrationTask(LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"), "https://app.accounts.example/",
            "https://images.accounts.example/", AccountStore(app)))(RegisterModel(email, "Oli Dale", "Oli", "Dale", "en", "secret1"))
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
            findViewById<android.view.View>(R.id.emailLoginButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            findViewById<EditText>(R.id.emailInputEditText).setText(email)
            findViewById<EditText>(R.id.passwordInputEditText).setText("secret1")
            findViewById<android.view.View>(R.id.confirmButton).performClick()
            until { isFinishing }
        }
    }

    @Test
    fun showsTheUserAndLogsOut() {
        val activity = Robolectric.buildActivity(ActivityAccount::class.java).setup().get()
        until { activity.mViewBinding.personEmailTextView.text.toString() == email }
        activity.mViewBinding.logoutButton.performClick()
        until { activity.isFinishing }
        assertFalse(app.mAccount.isLoggedIn())
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, true))
    }

    @Test
    fun switchAccountLogsOutAndAsksForLogin() {
        val activity = Robolectric.buildActivity(ActivityAccount::class.java,
            Intent(app, ActivityAccount::class.java).putExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, true)).setup().get()
        activity.mYesNoDialog.onYesClicked!!.invoke()
        until { activity.isFinishing }
        assertFalse(app.mAccount.isLoggedIn())
        assertEquals(true, shadowOf(activity).resultIntent.getBooleanExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, false))
    }
}
