/*
 * Dagger map key that lets @IntoMap providers contribute entries keyed by MapStateType values.
 * Because the key is unwrapped, those values themselves become the map's keys.
 */
package lt.bratero.fieldsareameasure.di.fragment

import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import lt.bratero.fieldsareameasure.map.states.MapStateType

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class MapStateKey(val destinationKey: MapStateType)
