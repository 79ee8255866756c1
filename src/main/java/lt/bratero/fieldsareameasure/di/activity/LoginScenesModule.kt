/*
 * Binds the login activity as its Context and registers the login scene classes into a Dagger map
 * keyed by LoginSceneType. A consumer can then look up a scene by its type instead of naming
 * concrete classes. Each @IntoMap method adds one entry: the @LoginSceneKey value is the key, and
 * the concrete scene, created by Dagger, is stored as BaseSceneLogin. Dagger reports duplicate
 * keys in one map as a build error, so each LoginSceneType may be bound only once here. Adding a
 * scene takes a LoginSceneType constant, a binding here and a scene class that Dagger can inject.
 */
package lt.bratero.fieldsareameasure.di.activity

import android.app.Activity
import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import lt.bratero.fieldsareameasure.views.activities.login.scenes.BaseSceneLogin
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginAfterAuthenticationScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginConfirmEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginFarmSelectionScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginMainScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRegisterScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordResetScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordSuccessScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginSceneType
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginSynchronizationScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.ReLoginMainScene

// LoginActivity Scenes modules:
@Module
abstract class LoginScenesModule {

    /**
     * The unqualified Context that the scenes' dialogs and login methods are built from
     * (MainActivityModule) is the activity itself.
     */
    @Binds
    abstract fun bindActivityContext(activity: Activity): Context

    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_EMAIL_SCENE)
    abstract fun provideLoginEmailScene(activity: LoginEmailScene): BaseSceneLogin

    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_REGISTER_SCENE)
    abstract fun provideLoginRegisterScene(activity: LoginRegisterScene): BaseSceneLogin

    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_MAIN_SCENE)
    abstract fun provideLoginMainScene(activity: LoginMainScene): BaseSceneLogin

    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_AFTER_AUTHENTICATION_SCENE)
    abstract fun provideLoginAfterAuthenticationScene(activity: LoginAfterAuthenticationScene): BaseSceneLogin


    @Deprecated("Not usable inside GPS Fields area measure - due to be removed")
    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_FARM_SELECTION_SCENE)
    abstract fun provideLoginFarmSelectionScene(activity: LoginFarmSelectionScene): BaseSceneLogin


    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_SYNCHRONIZATION_SCENE)
    abstract fun provideLoginSynchronizationScene(activity: LoginSynchronizationScene): BaseSceneLogin


    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_REQUEST_PASSWORD_RESET_SCENE)
    abstract fun provideLoginRequestPasswordResetScene(activity: LoginRequestPasswordResetScene): BaseSceneLogin

    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_REQUEST_PASSWORD_SUCCESS_SCENE)
    abstract fun provideLoginRequestPasswordSuccessScene(activity: LoginRequestPasswordSuccessScene): BaseSceneLogin

    /**
     * The re-authentication key is served by ReLoginMainScene, which is a separate class from
     * LoginMainScene under LOGIN_MAIN_SCENE. Looking up one key never returns the other key's
     * scene.
     */
    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_RE_AUTHENTICATE)
    abstract fun provideReAuthenticateScene(activity: ReLoginMainScene): BaseSceneLogin


    @Binds
    @IntoMap
    @LoginSceneKey(destinationKey = LoginSceneType.LOGIN_CONFIRM_EMAIL_SCENE)
    abstract fun provideLoginConfirmEmailScene(activity: LoginConfirmEmailScene): BaseSceneLogin
}
