/*
 * Reports the farm-selection scene type and a layout for BaseSceneLogin to inflate. Its state
 * overrides only delegate to the base class, so only insetsParameters is saved and restored.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Bundle
import javax.inject.Inject
import lt.bratero.fieldsareameasure.R

@Deprecated(message = "Not implemented")
class LoginFarmSelectionScene @Inject constructor(): BaseSceneLogin() {
    override fun getLoginSceneType(): LoginSceneType {
        return LoginSceneType.LOGIN_FARM_SELECTION_SCENE
    }

    override fun onInstanceStateRestored(savedInstanceState: Bundle?) {
        super.onInstanceStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun getStateLayoutRes(): Int {
        return R.layout.content_login_email_state
    }

}
