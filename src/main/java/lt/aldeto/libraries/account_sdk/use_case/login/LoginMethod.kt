package lt.aldeto.libraries.account_sdk.use_case.login

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * One way of signing in (e-mail, Google, Facebook, Apple). login() asks the provider for
 * credentials; the method hands them on as LoginData through the success listener, or reports a
 * code and message through the failure listener.
 */
abstract class LoginMethod(val activity: AppCompatActivity) {

    interface OnSuccess {
        fun onSuccess(loginProvider: LoginMethod, login: LoginData)
    }

    interface OnFailure {
        fun onFailure(loginProvider: LoginMethod, error: Int, message: String)
    }

    var successListener: OnSuccess? = null
    var failureListener: OnFailure? = null

    fun login() {
        onLoginRequested()
    }

    fun logout() {
        onLogoutRequested()
    }

    protected fun loginFailed(error: Int, message: String) {
        failureListener?.onFailure(this, error, message)
    }

    /**
     * Returns true when the result belonged to this method's sign-in.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    protected abstract fun onLoginRequested()

    protected abstract fun onLogoutRequested()
}
