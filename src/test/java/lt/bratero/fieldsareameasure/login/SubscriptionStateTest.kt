/*
 * Runs the full account flow against LocalServer, which is started before any request. The account
 * SDK registers the user, a password-grant login yields a session with an access token, and then
 * the app's own backend registers the user and reports user info and subscriptions. Each task is
 * called as a function and returns an FaTaskResult. Each cast to Success throws ClassCastException
 * if that step fails, so the test stops at the failing step.
 */
package lt.bratero.fieldsareameasure.login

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
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

/** A new account is registered with the app's backend and is not subscribed. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionStateTest {

    @Test
    fun newAccountIsNotSubscribed() {
        LocalServer.start()
        val context = RuntimeEnvironment.getApplication()
        // This one factory is passed to every task below and also builds the app backend's API
        // through getUnauthorizedRetrofitApi.
        val factory = LoginApiRetrofitFactory(AppInfo("p", "fam", 1, "1", "id:secret"),
            "https://app.accounts.example/", "https://images.accounts.example/", AccountStore(context))
        AldetoRegistrationTask(factory)(RegisterModel("sam@farm.example", "Sam", "Sam", "", "en", "secret1"))
        val login = AuthenticationTask(factory, AvatarReplacementTask(context, factory.getUserPictureApi()))(LoginData(
            hashMapOf("grant_type" to "password", "username" to "sam@farm.example", "password" to "secret1"), "", "Sam"))
        // The token comes from the login session; both nullable steps are forced with !!, so a
        // login without a session or token throws here.
        val token = (login as FaTaskResult.Success).data!!.session.accessToken!!
        val api = factory.getUnauthorizedRetrofitApi("https://app.field-server.example/", emptyList(),
            GsonConverterFactory.create(), FamUserUnauthorizedLoginApi::class.java)
        // Registration with the app backend comes first; user info and subscriptions are then read
        // with the same token.
        assertTrue(RegisterUserTask(api, factory)(token) is FaTaskResult.Success)
        val info = GetUserInfoTask(api, factory)(token) as FaTaskResult.Success
        assertEquals(false, info.data!!.isSubscribed)
        val subscriptions = GetSubscriptionsTask(api, factory)(token) as FaTaskResult.Success
        // A new account's subscriptions come back as a successful empty list, not as a failure.
        assertTrue(subscriptions.data!!.isEmpty())
    }
}
