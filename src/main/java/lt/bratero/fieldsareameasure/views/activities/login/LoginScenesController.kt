/*
 * Drives the login screen as a sequence of scenes hosted in one ViewGroup, swapping them with an
 * animated transition. showState builds scenes through MapStatesFactory, wires their enter and
 * exit actions and tracks the current one. Activity results, social login results and saved state
 * that arrive while no scene is attached are buffered in the pending fields. They are replayed in
 * the next scene's enter action. socialHelper must be assigned before setupStateHolderView, and
 * setupStateHolderView must run before any scene is shown.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInResult

import kotlin.reflect.KClass

import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleResult
import lt.bratero.fieldsareameasure.views.activities.login.scenes.BaseSceneLogin
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginMainScene

open class LoginScenesController(val systemResources: SystemResourcesInterface, val mainController: LoginControlInterface, override val lifecycle: Lifecycle) : LifecycleOwner {

    /**
     * A TransitionSet runs its children together by default, so bounds, transform and fade animate
     * at the same time on every scene change.
     */
    var transition = TransitionSet()

    lateinit var socialHelper: SocialLoginHelper
    lateinit var stateViewHolder: ViewGroup
    /**
     * Null until the first showState call.
     */
    var currentState: BaseSceneLogin<*>? = null
    var mapStatesFactory: MapStatesFactory = MapStatesFactory()
    /**
     * The last reported insets and keyboard state are kept so that each new scene receives them
     * when it enters.
     */
    var currentInsets: InsetsParameters? = null
    var keyboardVisible = false

    /**
     * Holds a bundle until a scene can apply it. It is cleared once used.
     */
    var pendingInstanceStateForRestore: Bundle? = null
    var nightMode = false
    /**
     * Only one result of each kind is buffered, and a later one replaces an earlier one.
     */
    var pendingActivityResult: ActivityResult? = null
    var pendingLoginResult: SocialLoginResult? = null

    init {
        transition.addTransition(ChangeBounds())
        transition.addTransition(ChangeTransform())
        transition.addTransition(Fade())
    }

    fun setupStateHolderView(stateViewHolder: ViewGroup) {
        this.stateViewHolder = stateViewHolder

        // A result reaches the current scene only if that scene is attached and is a
        // LoginMainScene. If no scene is attached, the result stays pending for the next enter
        // action. If the attached scene is another type, the pending value is cleared without
        // delivery.
        socialHelper.setSocialLoginListener {
            pendingLoginResult = it
            if (currentState?.isAttachedToHost == true) {
                if (currentState is LoginMainScene) {
                    (currentState as LoginMainScene).onSocialLoginResult(it)
                }
                pendingLoginResult = null
            }
        }
    }

    /**
     * Shows the scene of the given class. If it is already shown, only restores the pending
     * instance state or passes the new arguments to its presenter.
     */
    fun showState(destination: KClass<out BaseSceneLogin<*>>, arguments: Any? = null, savedInstanceState: Bundle? = null) {
        // A null bundle leaves any earlier pending bundle in place.
        if (savedInstanceState != null) {
            pendingInstanceStateForRestore = savedInstanceState
        }

        currentState?.let {
            // When the same scene class is requested, no new scene is built. A pending bundle
            // takes priority, and in that case the arguments are ignored.
            if (it::class == destination) {
                pendingInstanceStateForRestore?.let {
                    currentState?.onInstanceStateRestored(it)
                    pendingInstanceStateForRestore = null
                } ?: run {
                    currentState?.presenter?.setArguments(arguments)
                }
                return
            }
        }

        currentState?.onPreDetachFromView()

        currentState?.scene?.let {
            // The leaving scene is captured in a local because currentState already points to the
            // new scene when the exit action runs.
            val leavingState = currentState
            it.setExitAction {
                leavingState?.onDetachedFromView()
            }
        }

        val newState = mapStatesFactory.getNewMapState(this, destination)
        newState.presenter.setArguments(arguments)
        newState.inflateUi(stateViewHolder)
        // currentState switches before the transition starts, so events that arrive during the
        // animation are checked against the new scene.
        currentState = newState
        // Order on entry: attach, then apply insets, replay buffered results, and finally restore
        // state. Each pending field is cleared after use.
        newState.scene.setEnterAction {
            newState.onAttached()
            newState.onInsetsSet(currentInsets, keyboardVisible)
            pendingActivityResult?.let {
                newState.onActivityResult(it)
                pendingActivityResult = null
            }
            pendingLoginResult?.let {
                if (currentState is LoginMainScene) {
                    (currentState as LoginMainScene).onSocialLoginResult(it)
                }
            }
            pendingLoginResult = null
            // This is called even when no bundle is pending, in which case it receives null.
            newState.onInstanceStateRestored(pendingInstanceStateForRestore)
            pendingInstanceStateForRestore = null
        }
        // Entering the new scene runs the old scene's exit action, then the new scene's enter
        // action.
        TransitionManager.go(newState.scene, transition)
    }

    fun goTo(destination: KClass<out BaseSceneLogin<*>>, arguments: Any? = null) {
        showState(destination, arguments)
    }

    private fun restoreStateTo(destination: KClass<out BaseSceneLogin<*>>) {
        // The pending bundle is passed as savedInstanceState. If the destination is already shown,
        // it is restored at once.
        showState(destination, null, pendingInstanceStateForRestore)
    }

    fun onInstanceStateRestored(savedInstanceState: Bundle?): Boolean {
        // A null bundle or a missing key gives an empty name. Class.forName then throws, and the
        // method returns false.
        val destinationClass = savedInstanceState?.getString("currentMapState").orEmpty()

        try {
            // The cast is unchecked. A loadable class that MapStatesFactory does not list fails
            // inside showState, and that failure is caught below.
            var destination: KClass<out BaseSceneLogin<*>> = Class.forName(destinationClass).kotlin as KClass<out BaseSceneLogin<*>>
            pendingInstanceStateForRestore = savedInstanceState

            restoreStateTo(destination)


            return true
        } catch (_: Throwable) {
            return false
        }
    }


    fun onSaveInstanceState(outState: Bundle?) {
        currentState?.let {
            // The class name written here is what onInstanceStateRestored loads.
            outState?.putString("currentMapState", it::class.java.name)
        }

        // A current scene is required. Calling this before any showState throws
        // NullPointerException.
        currentState!!.onSaveInstanceState(outState)
    }

    fun onSystemInsetsChanged(insets: InsetsParameters, keyboardVisible: Boolean) {
        // Insets are stored even when no scene is attached, so the next scene gets them on entry.
        currentInsets = insets
        this.keyboardVisible = keyboardVisible
        if (currentState?.isAttachedToHost == true) {
            currentState?.onInsetsSet(currentInsets, keyboardVisible)
        }
    }

    fun onActivityResult(activityResult: ActivityResult) {
        // socialHelper sees every result first. An attached scene then receives it directly;
        // otherwise it is buffered.
        socialHelper.onActivityResult(activityResult.request, activityResult.result, activityResult.data)
        if (currentState?.isAttachedToHost == true) {
            currentState?.onActivityResult(activityResult)
        } else {
            pendingActivityResult = activityResult
        }
    }

    fun onSystemBackClicked(): Boolean {
        // Returns false when no scene is shown.
        val handled = currentState?.onSystemBackClicked() ?: false
        return handled
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        currentState?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Callbacks scenes use to reach the host screen. Each login call reports success, failure with
     * an optional response code and throwable, or an unexpected error string. loginEmail also
     * reports bad credentials.
     */
    interface LoginControlInterface {
        fun obtainLifeCycle(): Lifecycle
        fun launchSetup()
        fun launchPrivacyPolicyActivity()

        fun loginWithGoogle(result: GoogleSignInResult, onSuccess: () -> Unit, onFailure: (responseCode: Int?, e: Throwable?) -> Unit, onUnexpectedError: (responseCode: Int?, unexpectedError: String?) -> Unit)
        fun loginWithFacebook(loginResult: LoginResult, onSuccess: () -> Unit, onFailure: (responseCode: Int?, e: Throwable?) -> Unit, onUnexpectedError: (responseCode: Int?, unexpectedError: String?) -> Unit)
        fun loginWithApple(it: SignInWithAppleResult, onSuccessApple: () -> Unit, onFailure: (responseCode: Int?, e: Throwable?) -> Unit, onUnexpectedError: (responseCode: Int?, unexpectedError: String?) -> Unit)
        fun loginEmail(email: String, password: String, onSuccess: () -> Unit, onFailure: (responseCode: Int?, e: Throwable?) -> Unit, onUnexpectedError: (responseCode: Int?, unexpectedError: String?) -> Unit, onBadCreds: () -> Unit)
    }
}
