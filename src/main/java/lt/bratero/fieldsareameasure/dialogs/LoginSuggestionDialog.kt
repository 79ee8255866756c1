/*
 * Login suggestion dialog built on BaseDialog. getRoot inflates the binding that onDialogCreated
 * wires to three buttons, and show opens the dialog only while the stored flag allows. Every
 * button logs its event, then dismisses through dismissAnimation. Login first runs the registered
 * action, and the third button clears the flag.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup

import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.LoginDialogViewBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

/**
 * Suggests logging in. Login runs the action set through setOnLoginAction, skip only closes, and
 * "don't show" keeps the suggestion from being shown again.
 */
class LoginSuggestionDialog(
    context: Context,
    @JvmField var uiAnalytics: UIAnalytics,
    val preferencesManager: PreferencesManager
) : BaseDialog(context) {

    /**
     * Assigned in getRoot. onDialogCreated reads it, so it must run after getRoot.
     */
    lateinit var mViewBinding: LoginDialogViewBinding

    /**
     * Null until setOnLoginAction is called; login then only dismisses.
     */
    private var onLoginAction: (() -> Unit)? = null

    fun setOnLoginAction(action: () -> Unit) {
        onLoginAction = action
    }

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = LoginDialogViewBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun show() {
        // The stored flag is true until the user asks never to see the suggestion again.
        if (preferencesManager.isDoNotShowLoginDialog.updated) {
            super.show()
            // Logged only when the dialog was actually shown.
            uiAnalytics.logUiEvent(UIAnalytics.LoginSuggestionDialog.SHOWN)
        }
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        mViewBinding.loginActionButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.LoginSuggestionDialog.LOGIN_CLICKED)
            dismissAnimation {
                // The action runs inside the animation callback, just before the dialog is
                // dismissed.
                onLoginAction?.invoke()
                dismiss()
            }
        }
        mViewBinding.loginSkipButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.LoginSuggestionDialog.SKIP_CLICKED)
            dismissAnimation { dismiss() }
        }
        mViewBinding.loginDontButton.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.LoginSuggestionDialog.NEVER_SHOW_CLICKED)
            preferencesManager.isDoNotShowLoginDialog.saveNewValue(false)
            dismissAnimation { dismiss() }
        }
    }
}
