/*
 * Hosts the login scenes held by an injected LoginScenesManager and forwards the activity's events
 * to it: activity and permission results, saved state, back presses, window insets and
 * destruction. The manager calls back through LoginControlInterface to finish with RESULT_OK,
 * close, or open the privacy policy or store page. onCreate has to attach the controller and the
 * scene holder before it either opens a first scene or restores a saved one, so that scene always
 * has a host.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.databinding.ActivityLoginBinding
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity
import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginSceneType

/**
 * Sign-in, sign-up, password reset and re-authentication, shown as the login scenes of
 * LoginScenesManager inside the scene holder.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), LoginScenesManager.LoginControlInterface {

    /**
     * Hilt fills this during super.onCreate, so nothing may touch it before that call.
     */
    @Inject
    lateinit var mLoginScenesManager: LoginScenesManager

    companion object {
        /**
         * Read as a boolean defaulting to false, so a plain start opens the main scene rather than
         * re-authentication.
         */
        const val EXTRA_RE_AUTH_INITIALISED= "extra_re_authenticate"

        // The result comes back to the caller under ACTIVITY_LOGIN_RESULT, as the drawer expects.
        fun startActivity(activity: Activity) {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code)
        }

        /**
         * Uses the same request code as startActivity, so the caller sees one result path either
         * way; only the extra tells the two starts apart.
         */
        fun reAuthenticate(activity: Activity) {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java).putExtra(EXTRA_RE_AUTH_INITIALISED, true),
                Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the active scene gets the result; with no attached scene it waits for the next one.
        mLoginScenesManager.onActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // isNavigationBarContrastEnforced exists only from API 29; turning it off stops the system
        // drawing a scrim behind the navigation bar under edge-to-edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A scene that does not handle back leaves the login.
        onBackPressedDispatcher.addCallback(this) {
            if (!mLoginScenesManager.onSystemBackClicked()) finish()
        }
        // Controller and holder are set before the scene choice below, which needs both.
        mLoginScenesManager.attachMainController(this)
        mLoginScenesManager.setupStateHolderView(binding.sceneHolder)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val system = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Stable insets keep the bar sizes even while the bars are hidden, so scenes can lay
            // out as if the bars were present.
            val stable = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
            mLoginScenesManager.onSystemInsetsChanged(
                InsetsParameters(system.top, system.bottom, system.left, system.right, stable.top, stable.bottom, stable.left, stable.right),
                insets.isVisible(WindowInsetsCompat.Type.ime())
            )
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }

        val reAuthenticate = intent.getBooleanExtra(EXTRA_RE_AUTH_INITIALISED, false)
        // A recreated activity rebuilds the scene it saved; the re-authentication extra only
        // matters on a first start.
        if (savedInstanceState == null) {
            mLoginScenesManager.goTo(if (reAuthenticate) LoginSceneType.LOGIN_RE_AUTHENTICATE else LoginSceneType.LOGIN_MAIN_SCENE)
        } else {
            mLoginScenesManager.onInstanceStateRestored(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the manager writes into the same bundle that
        // onInstanceStateRestored reads when the activity is recreated.
        mLoginScenesManager.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mLoginScenesManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // The manager is released before the activity finishes tearing down.
        mLoginScenesManager.onDestroy()
        super.onDestroy()
    }

    override fun launchPrivacyPolicyActivity() {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java))
    }

    override fun finishLogin() {
        // This is the only path that sets RESULT_OK; logoutFinish and a back press that leaves the
        // login finish with the default RESULT_CANCELED.
        setResult(RESULT_OK)
        finish()
    }

    override fun launchAppStorePage() {
        // The package name fills the id, so the page opened is this app's own listing.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }

    override fun logoutFinish() {
        finish()
    }

    /**
     * Gives scenes the activity lifecycle to observe.
     */
    override fun obtainLifeCycle(): Lifecycle = lifecycle
}
