/*
 * Builds a MapState for a MapStateType from an injected provider map, then passes it its Bundle
 * argument.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.os.Bundle

import javax.inject.Inject
import javax.inject.Provider

import lt.bratero.fieldsareameasure.map.states.MapState
import lt.bratero.fieldsareameasure.map.states.MapStateType

open class MapStatesFactory @Inject constructor() {

    @Inject
    lateinit var creators: Map<MapStateType, @JvmSuppressWildcards Provider<MapState>>

    fun create(modelClass: MapStateType, argument: Bundle?): MapState {
        val creator: Provider<MapState> = creators[modelClass]
            ?: throw IllegalArgumentException("unknonw model class $modelClass")
        // Failures in the provider or in setArgument are rethrown as an IllegalArgumentException
        // wrapping the cause, the same type an unknown MapStateType raises.
        try {
            val mapState = creator.get()
            mapState.setArgument(argument)
            return mapState
        } catch (e: Exception) {
            throw IllegalArgumentException(e)
        }
    }
}
