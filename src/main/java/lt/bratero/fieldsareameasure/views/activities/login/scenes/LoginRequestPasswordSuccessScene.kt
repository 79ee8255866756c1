/*
 * Shows the confirmation screen after a password reset request, then sends the user back to the
 * email login scene. onAttached binds views from the scene root, reads the email and
 * re-authenticate flag from sceneArgument, wires the confirm button and logs that the screen was
 * shown. The system back action takes the same route as the confirm button. onInsetsSet resizes
 * two bottom spacers, so it depends on onAttached having bound them first, since touching an unset
 * lateinit field throws.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters

class LoginRequestPasswordSuccessScene @Inject constructor(): BaseSceneLogin(){

    lateinit var nestedScrollView: ScrollView
    lateinit var topInset: CustomHeightView
    lateinit var aldetoLogo: AppCompatImageView
    lateinit var materialTextView: MaterialTextView
    lateinit var loginOptions: LinearLayout
    lateinit var openGmailButton: MaterialTextView
    lateinit var confirmButton: MaterialButton
    lateinit var bottomInset: CustomHeightView
    lateinit var bottomInset1: CustomHeightView
    var reAuthenticate = false
    var email: String = ""


    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    override fun onAttached() {
        super.onAttached()

        nestedScrollView = scene!!.sceneRoot.findViewById(R.id.nestedScrollView)
        topInset = scene!!.sceneRoot.findViewById(R.id.topInset)
        aldetoLogo = scene!!.sceneRoot.findViewById(R.id.aldetoLogo)
        materialTextView = scene!!.sceneRoot.findViewById(R.id.materialTextView)
        loginOptions = scene!!.sceneRoot.findViewById(R.id.loginOptions)
        openGmailButton = scene!!.sceneRoot.findViewById(R.id.openGmailButton)
        confirmButton = scene!!.sceneRoot.findViewById(R.id.confirmButton)
        bottomInset = scene!!.sceneRoot.findViewById(R.id.bottomInset)
        bottomInset1 = scene!!.sceneRoot.findViewById(R.id.bottomInset1)

        // A missing argument bundle or missing key falls back to false and an empty email, and the
        // email scene then receives those defaults.
        reAuthenticate = sceneArgument?.getBoolean(EXTRA_RE_AUTHENTICATE) ?: false
        email = sceneArgument?.getString(EXTRA_EMAIL) ?: ""

        confirmButton.setOnClickListener {
            manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, LoginEmailScene.buildArguments(email, null, reAuthenticate))
            mUIAnalytics.logUiEvent(UIAnalytics.ResetPassword.FINAL_DONE_CLICKED)
        }

        mUIAnalytics.logUiEvent(UIAnalytics.ResetPassword.FINAL_STATE_SHOWN)
    }


    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)

        // Null insets collapse both spacers to zero height; the first follows the system bottom
        // inset and the second the stable bottom inset.
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
        bottomInset1.setViewHeight(currentInsets?.stableBottom ?: 0)

        nestedScrollView.invalidate()
    }

    override fun getLoginSceneType(): LoginSceneType = LoginSceneType.LOGIN_REQUEST_PASSWORD_SUCCESS_SCENE

    /**
     * Returns true after doing the same navigation as the confirm button.
     */
    override fun onSystemBackClicked(): Boolean {
        manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, LoginEmailScene.buildArguments(email, null, reAuthenticate))
        return true
    }

    override fun getStateLayoutRes(): Int = R.layout.content_login_password_change_request_sucess_state

    companion object{
        const val EXTRA_EMAIL = "email"
        const val EXTRA_RE_AUTHENTICATE = "re_authenticate"

        /**
         * The flag is stored only when it is non-null, so buildArguments(email) holds just the
         * email key and onAttached later reads false for re-authentication.
         */
        fun buildArguments(email: String, reAuthenticate: Boolean? = null): Bundle = Bundle().apply {
            putString(EXTRA_EMAIL, email)
            reAuthenticate?.let {
                putBoolean(EXTRA_RE_AUTHENTICATE, it)
            }
        }
    }
}
