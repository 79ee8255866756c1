/*
 * Gives each scene presenter the LoginScenesManager passed in and an observable arguments slot
 * that setArguments replaces, which LiveData allows only on the main thread.
 */
package lt.bratero.fieldsareameasure.views.activities.login.presenters

import androidx.lifecycle.MutableLiveData
import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

abstract class BaseScenePresenter(val controller: LoginScenesManager){
    val arguments = MutableLiveData<Any?>()

    fun setArguments(any: Any?) {
        arguments.value = any
    }

}
