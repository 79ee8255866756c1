/*
 * Adds no behavior of its own; it only gives BaseSceneLogin its scene type and the synchronization
 * layout.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import javax.inject.Inject
import lt.bratero.fieldsareameasure.R

class LoginSynchronizationScene @Inject constructor(): BaseSceneLogin(){


    override fun getLoginSceneType(): LoginSceneType = LoginSceneType.LOGIN_SYNCHRONIZATION_SCENE

    override fun getStateLayoutRes(): Int = R.layout.content_login_synchronization
}
