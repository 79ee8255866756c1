/*
 * Backs the email registration scene by checking form fields locally, sending the registration
 * through the FaAccount singleton, and reporting each state change as a LoginStateObservable on a
 * PublishSubject. The view receives these states through subscribe, which delivers them on the
 * Android main thread. Navigation goes through the scenes controller: to the email confirmation
 * scene on success, or back to the main scene. The subject does not replay, so the view must
 * subscribe before calling onConfirmClicked or validateInputs to see their states.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import lt.aldeto.libraries.account_sdk.FaAccount
import lt.aldeto.libraries.account_sdk.api.interfaces.OnRegisterResponseListener
import lt.aldeto.libraries.account_sdk.api.models.RegisterModel
import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException
import lt.bratero.fieldsareameasure.App
import lt.bratero.fieldsareameasure.views.activities.login.LoginScenesController
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginConfirmEmailScene
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginMainScene
import okhttp3.ResponseBody

class LoginRegisterPresenter(controller: LoginScenesController) :
    BaseScenePresenter(controller) {

    private val loginStateObservable = PublishSubject.create<LoginStateObservable>()

    enum class ActiveTrait {
        IDLE,
        FIRST_NAME_TOO_SHORT,
        LAST_NAME_TOO_SHORT,
        EMAIL_TOO_SHORT,
        PASSWORD_TOO_SHORT,
        PASSWORDS_DOESNT_MATCH,
        REGISTRATION_PROGRESS,
        SERVER_INPUT_ERRORS,
        SERVER_REQUEST_FAILED,

    }

    /**
     * One UI state: the traits to show, plus the failure code and error for failed requests, or
     * the server's per-field messages for invalid input; code stays 0 and the other fields stay
     * null otherwise.
     */
    class LoginStateObservable(
        var activeTraits: List<ActiveTrait>,
        var code: Int = 0,
        var throwable: Throwable? = null,
        val fieldErrorsMap: Map<String, List<String>>? = null
    )

    fun onConfirmClicked(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passswordConfirm: String
    ) {

        /**
         * Every length check runs, so all too-short fields are reported together; for example,
         * first name "A" with password "12345" yields FIRST_NAME_TOO_SHORT and PASSWORD_TOO_SHORT
         * in one state.
         */
        var inputsOk = true
        val activeTraits = mutableListOf<ActiveTrait>()

        if (firstName.length < 2) {
            inputsOk = false
            activeTraits.add(ActiveTrait.FIRST_NAME_TOO_SHORT)
        }
        if (lastName.length < 2) {
            inputsOk = false
            activeTraits.add(ActiveTrait.LAST_NAME_TOO_SHORT)
        }
        if (email.length < 3) {
            inputsOk = false
            activeTraits.add(ActiveTrait.EMAIL_TOO_SHORT)
        }
        if (password.length < 6) {
            inputsOk = false
            activeTraits.add(ActiveTrait.PASSWORD_TOO_SHORT)
        }

        if (!inputsOk) {
            loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits))
            return
        }

        /**
         * The match is only checked after all lengths pass, so a short password that also differs
         * from its confirmation reports only PASSWORD_TOO_SHORT here, unlike validateInputs.
         */
        if (password != passswordConfirm) {
            activeTraits.add(ActiveTrait.PASSWORDS_DOESNT_MATCH)
            loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits))
            return
        }

        /**
         * This is emitted before the request so the view can show progress; the list holds only
         * this trait, because any earlier failure already returned.
         */
        activeTraits.add(ActiveTrait.REGISTRATION_PROGRESS)
        loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits))


        // Placeholder codes when the default locale has no language or country
        val lang = Locale.getDefault().language.let { if (it.isEmpty()) "bb" else it }
        val country = Locale.getDefault().country.let { if (it.isEmpty()) "AA" else it }

        /**
         * The locale becomes a tag such as "en-US", and the full name joins first and last name
         * with a space; the same model is handed to the confirm email scene on success.
         */
        val registerModel= RegisterModel(
            email,
            "$firstName $lastName",
            firstName,
            lastName,
            "$lang-$country",
            password

        )
        FaAccount.getInstance().registerWithEmail(
            App.getContext(),
            registerModel,
            object : OnRegisterResponseListener {

                override fun onSuccess(responseBody: ResponseBody?) {
                    controller.goTo(LoginConfirmEmailScene::class,registerModel)

                }

                // Each server callback builds a fresh trait list, so REGISTRATION_PROGRESS is not
                // carried into failure states.
                override fun onFailure(code: Int, t: Throwable?) {
                    val activeTraits = mutableListOf<ActiveTrait>()
                    activeTraits.add(ActiveTrait.SERVER_REQUEST_FAILED)
                    loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits, code = code, throwable = t))

                }

                override fun onInvalidData(fieldErrorsMap: Map<String, List<String>>?) {
                    val activeTraits = mutableListOf<ActiveTrait>()
                    activeTraits.add(ActiveTrait.SERVER_INPUT_ERRORS)
                    loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits,fieldErrorsMap = fieldErrorsMap))

                }

                // The raw error body is wrapped in an exception so the view can handle it through
                // the same throwable field that onFailure uses.
                override fun onUnexpectedError(code: Int, errorBody: String?) {
                    val activeTraits = mutableListOf<ActiveTrait>()
                    activeTraits.add(ActiveTrait.SERVER_REQUEST_FAILED)

                    loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits, code = code,throwable = UnexpectedServerResponseException(errorBody)))

                }


            },
            mutableListOf()
        )
    }

    /**
     * Uses the same minimums as onConfirmClicked, but checks the password match alongside the
     * lengths and emits only when something fails. Valid input emits nothing, so the view keeps
     * the last state it received.
     */
    fun validateInputs(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        passswordConfirm: String
    ) {
        var inputsOk = true
        val activeTraits = mutableListOf<ActiveTrait>()

        if (firstName.length < 2) {
            inputsOk = false
            activeTraits.add(ActiveTrait.FIRST_NAME_TOO_SHORT)
        }
        if (lastName.length < 2) {
            inputsOk = false
            activeTraits.add(ActiveTrait.LAST_NAME_TOO_SHORT)
        }
        if (email.length < 3) {
            inputsOk = false
            activeTraits.add(ActiveTrait.EMAIL_TOO_SHORT)
        }
        if (password.length < 6) {
            inputsOk = false
            activeTraits.add(ActiveTrait.PASSWORD_TOO_SHORT)
        }

        if (password != passswordConfirm) {
            inputsOk = false
            activeTraits.add(ActiveTrait.PASSWORDS_DOESNT_MATCH)
        }

        if (!inputsOk) {
            loginStateObservable.onNext(LoginStateObservable(activeTraits = activeTraits))
            return
        }

    }

    /**
     * The returned Disposable ends the subscription; states emitted before subscribing are never
     * delivered.
     */
    fun subscribe(listener: (LoginStateObservable) -> Unit): Disposable {
        return loginStateObservable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                listener.invoke(it)
            }
    }

    fun onBackClicked() {
        controller.goTo(LoginMainScene::class, null)

    }
}
