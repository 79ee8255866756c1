/*
 * Turns a stored email and password into password-grant login parameters and passes them to the
 * success listener. setEmailAndPassword must be called before each login request, because the pair
 * is cleared after every use.
 */
package lt.aldeto.libraries.account_sdk.use_case.login.email

import java.util.LinkedHashMap

import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

import androidx.appcompat.app.AppCompatActivity

class EmailLoginMethod(activity: AppCompatActivity) : LoginMethod(activity) {

    private var email: String? = null
    private var password: String? = null

    override fun onLoginRequested() {
        val data = LoginData(LinkedHashMap(), "", "")
        // Both !! throw if setEmailAndPassword was not called since the last request.
        data.loginParams = hashMapOf("grant_type" to "password", "username" to email!!, "password" to password!!)
        email = null
        password = null
        successListener!!.onSuccess(this, data)
    }

    override fun onLogoutRequested() {
        // Do nothing here!
    }

    fun setEmailAndPassword(email: String, password: String) {
        this.email = email
        this.password = password
    }

}
