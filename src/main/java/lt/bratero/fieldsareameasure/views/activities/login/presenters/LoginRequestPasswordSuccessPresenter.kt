package lt.bratero.fieldsareameasure.views.activities.login.presenters

import lt.bratero.fieldsareameasure.views.activities.login.LoginScenesController

/**
 * Adds nothing beyond the controller held by BaseScenePresenter.
 */
class LoginRequestPasswordSuccessPresenter(
        controller: LoginScenesController
) : BaseScenePresenter(controller) {
}
