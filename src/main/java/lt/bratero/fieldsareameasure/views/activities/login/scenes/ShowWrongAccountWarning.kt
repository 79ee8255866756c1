/*
 * Shows a toast with the wrong-account warning text filled with the user's email, then resets the
 * login UI state to IDLE.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.login.Account

internal suspend fun ReLoginMainScene.showWrongAccountWarning(
    user: Account.LoggedInUser
) {
    val message = context.getString(R.string.warning_login_to_wrong_acc, user.account.email)
    showToast(message)
    onUiStateChange(ReLoginMainScene.LoginStateObservable(ReLoginMainScene.LoginState.IDLE))
}
