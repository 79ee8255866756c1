/*
 * Keeps one login scene on screen at a time and swaps scenes through an animated scene transition.
 * Insets, an activity result or a saved bundle that arrive before a scene is attached are held
 * here and handed over in that scene's enter action. Host callbacks such as back, permissions,
 * save and destroy go to the current scene, and scenes reach the host through the attached
 * LoginControlInterface. setupStateHolderView must run before the first showState, and
 * attachMainController before any delegating call.
 */
package lt.bratero.fieldsareameasure.views.activities.login.manager

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import javax.inject.Inject
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters
import lt.bratero.fieldsareameasure.views.activities.login.scenes.BaseSceneLogin
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginSceneType

class LoginScenesManager @Inject constructor() : LifecycleObserver {

    /**
     * The scene now shown. It is replaced in showState and cleared by onDestroy, and every
     * forwarder below does nothing while it is null.
     */
    var currentState: BaseSceneLogin? = null

    @Inject
    lateinit var mapStatesFactory: LoginSceneFactory

    lateinit var stateViewHolder: ViewGroup

    lateinit var mainController: LoginControlInterface

    /**
     * A saved bundle waiting for a scene. It is set by showState or onInstanceStateRestored and
     * cleared once delivered.
     */
    var pendingInstanceStateForRestore: Bundle? = null
    /**
     * An activity result that arrived while no scene was attached. It is delivered once, in the
     * next enter action, and a newer result replaces it.
     */
    var pendingActivityResult: ActivityResult? = null
    /**
     * The last insets and keyboard flag, cached so a scene that enters later still receives them.
     */
    var currentInsets: InsetsParameters? = null
    var keyboardVisible: Boolean = false

    var transition: TransitionSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(Fade())
    }

    var nightMode: Boolean = false

    fun attachMainController(mainController: LoginControlInterface) {
        this.mainController = mainController
    }

    fun setupStateHolderView(stateViewHolder: ViewGroup) {
        this.stateViewHolder = stateViewHolder
    }

    fun showState(destination: LoginSceneType, arguments: Bundle?, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            pendingInstanceStateForRestore = savedInstanceState
        }
        // For the scene already shown, no new scene is built. A pending bundle wins: it is
        // restored and the passed arguments are ignored. Otherwise only the arguments are updated.
        if (currentState?.getLoginSceneType() == destination) {
            val pendingInstanceStateForRestore = pendingInstanceStateForRestore
            if (pendingInstanceStateForRestore != null) {
                currentState?.onInstanceStateRestored(pendingInstanceStateForRestore)
                this.pendingInstanceStateForRestore = null
                return
            }
            currentState?.setArgument(arguments)
            return
        }

        // The old scene is warned now, but its full detach waits for its exit action, which runs
        // when the transition leaves its scene.
        val oldState = currentState
        oldState?.onPreDetachFromView()
        oldState?.scene?.setExitAction {
            oldState.onDetachedFromView()
        }

        // The new scene gets the manager and its arguments, then inflates into stateViewHolder.
        val loginState = mapStatesFactory.create(destination, arguments).apply {
            setLoginScenesManager(this@LoginScenesManager)
            setArgument(arguments)
            inflateUi(stateViewHolder)
        }
        currentState = loginState

        // Runs when the transition enters the scene, in this order: attach, cached insets, then
        // any queued activity result.
        loginState.scene.setEnterAction {
            loginState.onAttached()
            loginState.onInsetsSet(currentInsets, keyboardVisible)
            pendingActivityResult?.let { pendingActivityResult ->
                loginState.onActivityResult(pendingActivityResult)
                this.pendingActivityResult = null
            }
            // This runs after onAttached and the insets, so the restored state lands on an
            // attached scene. The pending bundle is passed even when null and is cleared here.
            val restoredState = pendingInstanceStateForRestore
            this.pendingInstanceStateForRestore = null
            loginState.onInstanceStateRestored(restoredState)
        }
        TransitionManager.go(loginState.scene, transition)
    }

    fun goTo(destination: LoginSceneType, arguments: Bundle? = null) {
        showState(destination, arguments, null)
    }

    /**
     * This passes the pending bundle itself, so showState keeps it for the enter action.
     */
    private fun restoreStateTo(destination: LoginSceneType) {
        showState(destination, null, pendingInstanceStateForRestore)
    }

    /**
     * The saved scene name is read back. If the key is missing, valueOf("") throws, the type
     * becomes null, nothing is restored, and the result is still true. It is false only if another
     * exception escapes, for example from showState.
     */
    fun onInstanceStateRestored(savedInstanceState: Bundle?): Boolean {
        return kotlin.runCatching {
            val currentMapStateString = savedInstanceState?.getString("currentMapState")
            val loginType = try {
                LoginSceneType.valueOf(currentMapStateString ?: "")
            } catch (e: java.lang.IllegalArgumentException) {
                null
            }
            if (loginType != null) {
                pendingInstanceStateForRestore = savedInstanceState
                restoreStateTo(loginType)
            }
            true
        }.getOrElse { false }
    }

    fun onSaveInstanceState(outState: Bundle?) {
        // This is the key that onInstanceStateRestored reads to rebuild the same scene.
        if (currentState != null && outState != null) {
            outState.putString("currentMapState", currentState!!.getLoginSceneType().name)
        }
        currentState?.onSaveInstanceState(outState)
    }

    fun onSystemInsetsChanged(insets: InsetsParameters, keyboardVisible: Boolean) {
        currentInsets = insets
        this.keyboardVisible = keyboardVisible
        // Only an attached scene gets the insets now. A scene still entering receives the cached
        // values in its enter action.
        currentState?.takeIf { it.isAttachedToHost() }?.onInsetsSet(currentInsets, keyboardVisible)
    }

    fun onActivityResult(activityResult: ActivityResult) {
        val localState = currentState
        // With no scene, or one not yet attached, the result is kept for the next enter action.
        if (localState == null || localState.isAttachedToHost().not()) {
            pendingActivityResult = activityResult
            return
        }
        localState.onActivityResult(activityResult)
    }

    fun onSystemBackClicked(): Boolean {
        // True only when a current scene reports that it handled back.
        return currentState?.onSystemBackClicked() ?: false
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        currentState?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onDestroy() {
        // Both detach steps run directly here, because no exit transition will trigger them.
        currentState?.onPreDetachFromView()
        currentState?.onDetachedFromView()
        currentState = null
    }

    /**
     * These delegating calls need attachMainController first, or the lateinit field throws.
     */
    fun launchPrivacyPolicyActivity() {
        mainController.launchPrivacyPolicyActivity()
    }

    fun finishLogin() {
        mainController.finishLogin()
    }

    fun launchAppStorePage() {
        mainController.launchAppStorePage()
    }

    fun logoutHappened() {
        mainController.logoutFinish()
    }

    interface LoginControlInterface {
        fun launchPrivacyPolicyActivity()
        fun finishLogin()
        fun launchAppStorePage()
        fun logoutFinish()
        fun obtainLifeCycle(): Lifecycle

    }
}
