/*
 * Presenter for the reset-success scene. It adds nothing to BaseScenePresenter and its controller.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

class LoginRequestPasswordSuccessPresenter(
        controller: LoginScenesManager
) : BaseScenePresenter(controller) {
}
