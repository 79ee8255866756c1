/*
 * Builds the login scene for a scene type from an injected map of providers keyed by type, then
 * hands the new instance its optional argument bundle.
 */
package lt.bratero.fieldsareameasure.views.activities.login.manager

import android.os.Bundle
import javax.inject.Inject
import javax.inject.Provider
import lt.bratero.fieldsareameasure.views.activities.login.scenes.BaseSceneLogin
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginSceneType

class LoginSceneFactory @Inject constructor() {

    @Inject
    lateinit var creators: @JvmSuppressWildcards Map<LoginSceneType, Provider<BaseSceneLogin>>


    fun create(modelClass: LoginSceneType, argument: Bundle?): BaseSceneLogin {
        val creator = creators[modelClass]
            ?: throw  IllegalArgumentException("unknonw model class $modelClass")
        // Any failure while obtaining or configuring the scene is rethrown as
        // IllegalArgumentException, the same type thrown when the map lacks the type.
        try {
            val state = creator.get()
            state.setArgument(argument)
            return state
        } catch (e: Exception) {
            throw IllegalArgumentException(e)
        }
    }
}
