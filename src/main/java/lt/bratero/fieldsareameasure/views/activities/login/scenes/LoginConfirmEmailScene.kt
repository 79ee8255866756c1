/*
 * Confirm-email scene: on attach it binds its views from the layout and wires the confirm button,
 * and both confirm and system back send the manager to the email scene. The RegisterModel arrives
 * in the scene argument bundle under EXTRA_REGISTER_INFO, built by buildArguments, and confirm
 * forwards only its email. Insets resize only the bottom spacer, so onInsetsSet must come after
 * onAttached, otherwise bottomInset is still uninitialized.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters

class LoginConfirmEmailScene @Inject constructor(): BaseSceneLogin() {

    lateinit var topInset: CustomHeightView
    lateinit var aldetoLogo: AppCompatImageView
    lateinit var materialTextView: MaterialTextView
    lateinit var confirmButton: MaterialButton
    lateinit var bottomInset: CustomHeightView

    override fun getLoginSceneType(): LoginSceneType {
        return LoginSceneType.LOGIN_CONFIRM_EMAIL_SCENE
    }

    override fun onInstanceStateRestored(savedInstanceState: Bundle?) {
        super.onInstanceStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onAttached() {
        super.onAttached()
        // Each lookup runs against the current scene root on every attach, so the views are
        // rebound after each inflate; an id missing from content_login_confirm_email_state fails
        // on assignment.
        topInset = getScene().sceneRoot.findViewById(R.id.topInset)
        aldetoLogo = getScene().sceneRoot.findViewById(R.id.aldetoLogo)
        materialTextView = getScene().sceneRoot.findViewById(R.id.materialTextView)
        confirmButton = getScene().sceneRoot.findViewById(R.id.confirmButton)
        bottomInset = getScene().sceneRoot.findViewById(R.id.bottomInset)

        confirmButton.setOnClickListener {
            confirmClicked()
        }
    }

    override fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        super.onInsetsSet(currentInsets, keyboardVisible)
        // A null insets object gives the spacer height 0, while systemBottom 48 gives 48.
        bottomInset.setViewHeight(currentInsets?.systemBottom ?: 0)
    }

    override fun onDetachedFromView() {
    }

    /**
     * Returning true tells the caller that this scene handled the back press after moving to the
     * email scene.
     */
    override fun onSystemBackClicked(): Boolean {
        onBackClicked()
        return true
    }

    fun onBackClicked(){
        manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, null)
    }

    /**
     * If the argument bundle or the model is missing, the email is null and buildArguments
     * receives null.
     */
    fun confirmClicked(){
        // Hands the registered e-mail from the buildArguments bundle to the email scene.
        // Back passes null instead.
        manager.goTo(LoginSceneType.LOGIN_EMAIL_SCENE, LoginEmailScene.buildArguments(sceneArgument?.getParcelable<RegisterModel>(EXTRA_REGISTER_INFO)?.email))
    }

    override fun getStateLayoutRes(): Int {
        return R.layout.content_login_confirm_email_state
    }

    companion object{
        const val EXTRA_REGISTER_INFO = "register_info"

        /**
         * Wraps the model as a Parcelable under EXTRA_REGISTER_INFO, the key that confirmClicked
         * reads back.
         */
        fun buildArguments(model: RegisterModel): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_REGISTER_INFO, model)
            }
        }
    }
}
