/*
 * Presenter for the farm selection login scene that exposes two publish subjects, one for scene
 * state and one for the farm list, to UI listeners. Each subscribe method subscribes on a new
 * thread and delivers on the Android main thread, so listeners may touch views. Because these are
 * publish subjects, a listener receives only items emitted after it subscribed. The caller owns
 * the returned Disposable and must dispose it to stop delivery.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

@Deprecated("shiet")
class LoginFarmSelectionPresenter(controller: LoginScenesManager): BaseScenePresenter(controller) {

    private val loginStateSubject = PublishSubject.create<FarmSelectionSceneState>()
    private val farmsList = PublishSubject.create<List<Any>>()

    fun onForgotPasswordClicked() {

    }

    fun subscribeSceneState(listener: (state: FarmSelectionSceneState) -> Unit): Disposable {
        return loginStateSubject.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe { listener(it) }
    }

    fun subscribe(listener: (list: List<Any>) -> Unit): Disposable {
        return farmsList.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe { listener(it) }
    }

    /**
     * Carries the scene state together with a numeric code and an optional throwable.
     */
    class FarmSelectionSceneState(var loginState: FarmSelectionState, var code: Int, var throwable: Throwable?)

    enum class FarmSelectionState {
        IDLE,
        UPDATING_FARMS,
        DECLINING_INVITE,
        ACCEPTING_INVITE,
        FAILED_REQUEST,
    }
}
