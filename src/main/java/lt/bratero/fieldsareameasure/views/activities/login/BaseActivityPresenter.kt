package lt.bratero.fieldsareameasure.views.activities.login

/**
 *
 * Base activity presenter, MVP
 */
open class BaseActivityPresenter<T: BaseActivityViewInterface>
    /**
     *
     * @param mView A view reference, not a reference to activity
     */
    (protected var mView: T) {

    fun upgradeNowClicked() {

    }

    open fun onResume() {

    }

    /**
     * Runs from the activity's onCreate, before any layout exists.
     */
    open fun onCreate() {

    }

    /**
     * Called after every setContentView, so it may run more than once.
     */
    open fun onLayoutReady() {

    }

    open fun onPause() {

    }

    open fun onDestroy() {

    }


}
