/*
 * Moves the re-login flow to the after-authentication scene, packing the successful login's
 * session, profile info and provider code into that scene's arguments.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask

internal suspend fun ReLoginMainScene.goToAfterAuthentication(
    session: AuthenticationTask.SuccessfulLoginResult,
    loginProvider: Int
) {
    manager.goTo(
        LoginSceneType.LOGIN_AFTER_AUTHENTICATION_SCENE,
        LoginAfterAuthenticationScene.buildArguments(
            session.session,
            session.profileInfo,
            loginProvider
        )
    )
}
