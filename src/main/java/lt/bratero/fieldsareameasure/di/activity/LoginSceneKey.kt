/*
 * Keys a Dagger map multibinding by LoginSceneType, so each annotated binding is stored under the
 * scene type it names.
 */
package lt.bratero.fieldsareameasure.di.activity

import dagger.MapKey
import lt.bratero.fieldsareameasure.views.activities.login.scenes.LoginSceneType

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class LoginSceneKey(val destinationKey: LoginSceneType)
