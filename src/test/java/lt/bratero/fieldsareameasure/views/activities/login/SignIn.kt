package lt.bratero.fieldsareameasure.views.activities.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import localserver.LocalServer
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.bratero.fieldsareameasure.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main loop until [done], 60 s at the most, and fails if it never comes. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60000
    while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    assertTrue(done())
}

/** Registers [email] with the password secret1 on the local server (started here); returns the account API's factory. */
fun register(email: String, first: String, last: String = ""): LoginApiRetrofitFactory {
    LocalServer.start()
    return LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"), "https://app.accounts.example/",
        "https://images.accounts.example/", AccountStore(RuntimeEnvironment.getApplication()))
        .also { AldetoRegistrationTask(it)(RegisterModel(email, "$first $last".trim(), first, last, "en", "secret1")) }
}

/** LoginActivity as the app starts it. */
fun login(reAuthenticate: Boolean = false): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        .putExtra(LoginActivity.EXTRA_RE_AUTH_INITIALISED, reAuthenticate)).setup().get()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
/** A tap, then the frame it leads to (a scene change waits for the scene root's next draw). */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The first scene: the privacy policy accepted, on to the e-mail scene, [email] typed. */
fun LoginActivity.enterEmail(email: String) {
    findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
    click(R.id.emailLoginButton)
    type(R.id.emailInputEditText, email)
}

/** The e-mail scene: [password] typed and confirmed. */
fun LoginActivity.confirm(password: String = "secret1") {
    type(R.id.passwordInputEditText, password)
    click(R.id.confirmButton)
}

/** Signs [email] in through LoginActivity's scenes; the screen has finished. */
fun signIn(email: String) = login().apply { enterEmail(email); confirm(); until { isFinishing } }
