/*
 * Extends BaseScenePresenter with confirm and back click handlers, keeping the inherited manager
 * and arguments LiveData.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

class LoginConfirmEmailPresenter(controller: LoginScenesManager): BaseScenePresenter(controller) {

    fun confirmClicked(){

    }

    fun onBackClicked(){}

}
