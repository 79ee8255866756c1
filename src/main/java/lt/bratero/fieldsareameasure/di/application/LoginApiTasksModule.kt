/*
 * Declares how Dagger builds the account-library tasks for sign-in, registration, password reset,
 * account deletion and avatar upload, plus the app's own user-info, subscription and
 * user-registration tasks. No provider is scoped, so each injection gets a new task object. The
 * shared LoginApiRetrofitFactory and FamUserUnauthorizedLoginApi come from other bindings. Dagger
 * resolves the avatar task before the authentication task, because the authentication task takes
 * it as a dependency.
 */
package lt.bratero.fieldsareameasure.di.application

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.login.GetSubscriptionsTask
import lt.bratero.fieldsareameasure.login.GetUserInfoTask
import lt.bratero.fieldsareameasure.login.RegisterUserTask

@Module
object LoginApiTasksModule {

    /**
     * Built with the application context and with the user-picture API taken from the factory, so
     * the task holds no activity context.
     */
    @Provides
    fun providesAvatarReplacementTask(
        @ApplicationContext context: Context,
        apiFactory: LoginApiRetrofitFactory
    ) = AvatarReplacementTask(context, apiFactory.getUserPictureApi())

    /**
     * Receives its own newly built AvatarReplacementTask, not one shared with other injection
     * sites.
     */
    @Provides
    fun providesAuthenticationTask(
        apiFactory: LoginApiRetrofitFactory,
        avatarReplacementTask: AvatarReplacementTask
    ) = AuthenticationTask(apiFactory, avatarReplacementTask)

    @Provides
    fun providesAldetoRegistrationTask(apiFactory: LoginApiRetrofitFactory) = AldetoRegistrationTask(apiFactory)

    @Provides
    fun providesResetPasswordTask(apiFactory: LoginApiRetrofitFactory) = ResetPasswordTask(apiFactory)

    @Provides
    fun providesDeleteAccountTask(apiFactory: LoginApiRetrofitFactory) = DeleteAccountTask(apiFactory)

    /**
     * The three app-specific tasks below all pass the unauthorized API and the factory in the same
     * argument order.
     */
    @Provides
    fun providesGetUserInfoTask(
        unauthorizedLoginApi: FamUserUnauthorizedLoginApi,
        apiFactory: LoginApiRetrofitFactory
    ) = GetUserInfoTask(unauthorizedLoginApi, apiFactory)

    @Provides
    fun providesGetSubscriptionsTask(
        unauthorizedLoginApi: FamUserUnauthorizedLoginApi,
        apiFactory: LoginApiRetrofitFactory
    ) = GetSubscriptionsTask(unauthorizedLoginApi, apiFactory)

    @Provides
    fun providesRegisterUserTask(
        unauthorizedLoginApi: FamUserUnauthorizedLoginApi,
        apiFactory: LoginApiRetrofitFactory
    ) = RegisterUserTask(unauthorizedLoginApi, apiFactory)

}
