/*
 * Passes the manager to BaseScenePresenter and inherits its arguments LiveData without adding
 * members.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

class LoginMainPresenter(controller: LoginScenesManager): BaseScenePresenter(controller) {

}
