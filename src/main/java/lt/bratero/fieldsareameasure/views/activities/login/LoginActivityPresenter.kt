/*
 * Login screen presenter. It holds an AuthenticationTask and serves as the LoginScenesManager
 * control interface. It passes the privacy-policy launch and the lifecycle request through to its
 * view.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import androidx.lifecycle.Lifecycle
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

/**
 *
 * LoginActivityPresenter
 *
 * @param mView
 */
class LoginActivityPresenter(
        mView: LoginActivityViewInterface,
        val authenticationTask: AuthenticationTask
) : BaseActivityPresenter<LoginActivityViewInterface>(mView), LoginScenesManager.LoginControlInterface {

    override fun onCreate() {
        super.onCreate()
        setUserProperties()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finishLogin() {
        TODO("Not yet implemented")
    }

    override fun launchAppStorePage() {
        TODO("Not yet implemented")
    }


    override fun launchPrivacyPolicyActivity() {
        mView.launchPrivacyPolicyActivity()
    }

    /**
     * The lifecycle comes from the view, since the presenter has none of its own.
     */
    override fun obtainLifeCycle(): Lifecycle {

        return mView.obtainLifeCycle()
    }

    override fun logoutFinish() {

    }

    private fun onLoginSuccess(onSuccess: () -> Unit, onFailure: (errorMessageString: Int?, exception: Throwable?) -> Unit) {

    }

    private fun validateUser() {

    }

    private fun setUserProperties() {

    }


}
