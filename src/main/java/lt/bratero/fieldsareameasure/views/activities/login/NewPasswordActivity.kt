package lt.bratero.fieldsareameasure.views.activities.login

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.api.FamLoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService
import unnamed.ActionDialog
import unnamed.BaseActivity
import unnamed.ComposableLambda2
import unnamed.ContextAvailableListener
import unnamed.MutableEventFlow
import unnamed.NewPasswordContentLambda
import unnamed.defaultRequestConfig
import unnamed.enableEdgeToEdge
import unnamed.isUnsupportedDevice
import unnamed.setActivityContent

class NewPasswordActivity : BaseActivity(1) {

    init {
        injected = false
        addContextAvailableListener(ContextAvailableListener(this, 14))
    }

    @Inject
    lateinit var factory: FamLoginApiRetrofitFactory

    lateinit var userService: FamUserService

    var toast: Toast? = null

    val passwordInput = MutableEventFlow<String>()
    val confirmInput = MutableEventFlow<String>()
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()
    /**
     * One buffer slot lets tryEmit succeed while a collector is busy; with replay 0, emissions
     * made with no collector are lost.
     */
    val resultChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val resultFlow = resultChannel.asSharedFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        if (isUnsupportedDevice()) {
            finish()
            return
        }
        // userService is assigned only after the unsupported-device check passes; touching it on
        // the finish path throws UninitializedPropertyAccessException.
        userService = factory.getAuthorizedRetrofitApi(
            "https://app.accounts.example/",
            ArrayList(),
            defaultRequestConfig(),
            FamUserService::class.java
        )
        setActivityContent(ComposableLambda2(-41583022, true, NewPasswordContentLambda(this, 0)))
    }

    fun showError(error: String) {
        try {
            ActionDialog(this@NewPasswordActivity, 1)
                .apply {
                    title.value = getString(R.string.oops_error)
                    message.value = error
                    buttonLabel.value = getString(R.string.ok)
                    // Empty listener: the button only dismisses.
                    listener = { }
                }.show()
        } catch (tx: WindowManager.BadTokenException) {
            toast?.cancel()
            toast = Toast.makeText(this@NewPasswordActivity, error, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }
}
