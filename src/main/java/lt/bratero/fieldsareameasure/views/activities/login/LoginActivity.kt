package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityResultData
import unnamed.BackPressCallback
import unnamed.BaseActivity
import unnamed.CodeScene
import unnamed.ComposableLambda2
import unnamed.ContextAvailableListener
import unnamed.EmailScene
import unnamed.LoginContentLambda
import unnamed.LoginEffect
import unnamed.LoginPasswordSuccessScene
import unnamed.LoginStateFactory
import unnamed.LoginViewModel
import unnamed.PasswordScene
import unnamed.ReAuthenticateScene
import unnamed.RecoverScene
import unnamed.ResetScene
import unnamed.SceneType
import unnamed.SignInScene
import unnamed.enableEdgeToEdge
import unnamed.isUnsupportedDevice
import unnamed.setActivityContent

class LoginActivity : BaseActivity(0) {

    init {
        injected = false
        addContextAvailableListener(ContextAvailableListener(this, 12))
    }

    private val viewModel by viewModels<LoginViewModel>()

    val backPressCallback = BackPressCallback(this, 3)

    @Inject
    lateinit var loginStateFactory: LoginStateFactory

    var toast: Toast? = null

    companion object {
        const val EXTRA_RE_AUTH_INITIALISED= "extra_re_authenticate"
    }

    override fun shouldBeCloseable(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val model = viewModel
        val result = ActivityResultData(requestCode, resultCode, data, 1)
        // Only the active scene gets the result; with no active scene it is dropped.
        model.activeScene.value?.onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        // Finishing before the back-press callback, view model setup and content keeps an
        // unsupported device from showing any login UI.
        if (isUnsupportedDevice()) {
            finish()
            return
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // A new state factory after initialisation means the shown scene has to be rebuilt
        val model = viewModel
        val factory = loginStateFactory
        // Compare before the assignment on the next line; once stateFactory is overwritten the
        // identity check would always be false. A first launch never counts as a change.
        val factoryChanged = model.initialised && model.stateFactory !== factory
        model.stateFactory = factory
        if (factoryChanged) {
            val sceneState = Bundle()
            // The active scene writes its state into a fresh Bundle and restoreScene rebuilds from
            // it, so the scene picks up the new factory without losing input.
            model.activeScene.value?.saveState(sceneState)
            model.restoreScene(sceneState)
        }

        val reAuthenticate = intent.getBooleanExtra(EXTRA_RE_AUTH_INITIALISED, false)
        val backStack = viewModel.backStack
        // Only the first onCreate for this view model builds the back stack; recreations keep the
        // stack already in memory.
        if (!viewModel.initialised) {
            viewModel.initialised = true
            run restore@{
                // Rebuild the saved back stack; its last entry becomes the current scene
                val saved = viewModel.savedStateHandle.get<Bundle>("login_back_stack")
                val types = saved?.getStringArrayList("types")
                if (saved != null && types != null) {
                    // Unknown type names are dropped, but args are still read by the original
                    // index, so each scene keeps the arguments saved at its position.
                    val scenes = types.mapIndexedNotNull { index, name ->
                        val type = runCatching { SceneType.valueOf(name) }.getOrNull()
                        if (type == null) {
                            null
                        } else {
                            val args = saved.getBundle("args_$index")
                            // Dispatch is by ordinal, so the branches depend on the declaration
                            // order of SceneType; reordering the enum builds the wrong scenes.
                            when (type.ordinal) {
                                0 -> EmailScene(args)
                                1 -> PasswordScene(args)
                                2 -> CodeScene(args)
                                3 -> SignInScene(args)
                                4 -> RecoverScene(args)
                                5 -> ResetScene(args)
                                6 -> LoginPasswordSuccessScene(args)
                                7 -> ReAuthenticateScene(args)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    // If nothing was saved or every name was unknown, control falls through to the
                    // start scene below.
                    if (scenes.isNotEmpty()) {
                        val previous = scenes.dropLast(1)
                        val current = scenes.last()
                        backStack.entries.clear()
                        backStack.entries.addAll(previous)
                        backStack.current = current
                        viewModel.restoreScene(saved.getBundle("scene_state"))
                        return@restore
                    }
                }
                // The re-authentication extra only matters when no saved stack was restored.
                val start = if (reAuthenticate) ReAuthenticateScene(null) else SignInScene(null)
                backStack.entries.clear()
                backStack.current = start
                viewModel.restoreScene(null)
            }
        }

        setActivityContent(ComposableLambda2(2023264530, true, LoginContentLambda(this, 0)))
        // Collection is tied to lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is LoginEffect.ShowToast -> {
                        // Cancel the previous toast so quick repeated messages replace each other
                        // instead of queueing.
                        toast?.cancel()
                        toast = Toast.makeText(
                            this@LoginActivity,
                            effect.message,
                            Toast.LENGTH_SHORT,
                        )
                        toast?.show()
                    }
                    LoginEffect.FinishActivity -> finish()
                    else -> Unit
                }
            }
        }
    }
}
