/*
 * Maps a requested scene class to a new scene instance, pairing each of the seven listed scene
 * types with a fresh presenter built around the requesting controller. LoginScenesController calls
 * this on every scene change, so navigation always creates a new scene and presenter rather than
 * reusing old ones. Both the class and its method are open, so a subclass can override which
 * scenes or presenters are produced.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import kotlin.reflect.KClass

import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginConfirmEmailPresenter
import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginEmailPresenter
import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginFarmSelectionPresenter
import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginMainPresenter
import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginRegisterPresenter
import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginRequestPasswordResetPresenter
import lt.bratero.fieldsareameasure.views.activities.login.presenters.LoginRequestPasswordSuccessPresenter
import lt.bratero.fieldsareameasure.views.activities.login.scenes.BaseSceneLogin
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginConfirmEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginFarmSelectionScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginMainScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRegisterScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordResetScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordSuccessScene

open class MapStatesFactory {

    /**
     * Matching uses exact KClass equality, so a subclass of a listed scene falls through to the
     * else branch. Any unlisted class throws IllegalArgumentException naming it. For example, a
     * restored class name that loads but is not listed ends here, and onInstanceStateRestored
     * catches the exception and returns false.
     */
    open fun getNewMapState(controller: LoginScenesController, clazz: KClass<out BaseSceneLogin<*>>): BaseSceneLogin<*> =

            when (clazz) {
                // Each presenter receives the controller that asked for the scene.
                LoginEmailScene::class -> LoginEmailScene(LoginEmailPresenter(controller))
                LoginMainScene::class -> LoginMainScene(LoginMainPresenter(controller))
                LoginRegisterScene::class -> LoginRegisterScene(LoginRegisterPresenter(controller))
                LoginRequestPasswordResetScene::class -> LoginRequestPasswordResetScene(LoginRequestPasswordResetPresenter(controller))
                LoginRequestPasswordSuccessScene::class -> LoginRequestPasswordSuccessScene(LoginRequestPasswordSuccessPresenter(controller))
                LoginFarmSelectionScene::class -> LoginFarmSelectionScene(LoginFarmSelectionPresenter(controller))
                LoginConfirmEmailScene::class -> LoginConfirmEmailScene(LoginConfirmEmailPresenter(controller))
                else -> throw IllegalArgumentException("class ${clazz.qualifiedName.orEmpty()} isn't handled by ${this.javaClass.simpleName}")
            }
}
