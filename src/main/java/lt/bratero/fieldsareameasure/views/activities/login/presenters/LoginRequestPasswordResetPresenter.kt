/*
 * Runs the password-reset scene. onConfirmClicked checks the email, publishes state updates
 * through one shared PublishSubject and sends the reset request through FaAccount. The request's
 * callbacks either move the controller to the success scene or publish a failure state. Views get
 * these states by calling subscribe, and they arrive on the Android main thread. A PublishSubject
 * does not replay earlier items, so a view must subscribe before the user confirms or it misses
 * that click's states.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import lt.aldeto.libraries.account_sdk.FaAccount
import lt.aldeto.libraries.account_sdk.api.interfaces.OnResetResponseListener
import lt.aldeto.libraries.account_sdk.api.models.ResetPasswordModel
import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException
import lt.bratero.fieldsareameasure.App
import lt.bratero.fieldsareameasure.views.activities.login.LoginScenesController
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginRequestPasswordSuccessScene
import okhttp3.ResponseBody

class LoginRequestPasswordResetPresenter(
        controller: LoginScenesController
) : BaseScenePresenter(controller) {

    /**
     * This stream is shared by onConfirmClicked, the SDK callbacks and every subscriber.
     */
    private val loginStateObservable: PublishSubject<LoginStateObservable> = PublishSubject.create()

    /**
     * Only SERVER_REQUEST_FAILED fills code and throwable with server details. The other states in
     * this class send 0 and null.
     */
    class LoginStateObservable(
            var loginState: LoginState,
            var code: Int,
            var throwable: Throwable?
    )


    enum class LoginState {
        IDLE,
        DEVICE_EMPTY_EMAIL,
        REQUEST_IN_PROGRESS,
        SERVER_REQUEST_FAILED,
        EMAIL_NOT_FOUND
    }


    fun onConfirmClicked(email: String) {
        // Trimming makes whitespace-only input such as "  " count as empty, so no request is sent
        // for it.
        if (email.trim().isEmpty()) {
            loginStateObservable.onNext(LoginStateObservable(LoginState.DEVICE_EMPTY_EMAIL, 0, null))
            return
        }

        // This is emitted before the request starts so the view can show progress. A later
        // callback then either emits a failure or navigates away.
        loginStateObservable.onNext(LoginStateObservable(LoginState.REQUEST_IN_PROGRESS, 0, null))


        val model = ResetPasswordModel(email, "fam")
        FaAccount.getInstance().resetWithEmail(
                App.getContext(),
                model,
                object : OnResetResponseListener {
                    override fun onSuccess(response: ResponseBody?) {
                        controller.goTo(LoginRequestPasswordSuccessScene::class, null)
                    }

                    // The raw error body is wrapped in an exception, so subscribers get a
                    // Throwable on both failure paths.
                    override fun onUnexpectedError(code: Int, errorBody: String?) {
                        loginStateObservable.onNext(LoginStateObservable(LoginState.SERVER_REQUEST_FAILED, code, UnexpectedServerResponseException(errorBody)))
                    }

                    override fun onFailure(code: Int, throwable: Throwable?) {
                        loginStateObservable.onNext(LoginStateObservable(LoginState.SERVER_REQUEST_FAILED, code, throwable))
                    }

                    override fun onEmailNotFound() {
                        loginStateObservable.onNext(LoginStateObservable(LoginState.EMAIL_NOT_FOUND, 0, null))
                    }

                },
                arrayListOf()
        )



    }


    fun subscribe(listener: (presenter: LoginStateObservable) -> Unit): Disposable {
        // observeOn delivers every state on the main thread, so the listener can touch views even
        // if SDK callbacks run elsewhere. The caller must dispose the returned Disposable to stop
        // getting updates.
        return loginStateObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { listener(it) }
    }

    fun onBackClicked() {
        controller.goTo(LoginEmailScene::class, null)
    }

}
