/*
 * Holds state for the map's distance-selected mode by exposing the layer visibility preferences as
 * LiveData and storing the scene Bundle given to onAttach.
 */
package lt.bratero.fieldsareameasure.viewmodel.map.state

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.data.PreferencesManager

class DistanceSelectedStateViewModel(
    val preferences: PreferencesManager
) {
    /**
     * Set only by onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sceneArgument: Bundle

    val layersPreferences: LiveData<PreferencesManager.LayersVisibilityPrefs> = preferences
        .layers
        .asLiveData()

    fun onAttach(sceneArgument: Bundle) {
        this.sceneArgument = sceneArgument
    }

    @Suppress("EmptyMethod")
    fun attachToView(scope: CoroutineScope) {

    }

}
