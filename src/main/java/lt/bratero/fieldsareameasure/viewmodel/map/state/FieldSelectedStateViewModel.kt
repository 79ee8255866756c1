/*
 * Holds state for the map's field-selected mode by turning the preferences' layers flow into
 * LiveData and keeping the scene Bundle from onAttach.
 */
package lt.bratero.fieldsareameasure.viewmodel.map.state

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.data.PreferencesManager

class FieldSelectedStateViewModel(
    val preferences: PreferencesManager
) {
    /**
     * Reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var sceneArgument: Bundle
    val layersPreferences: LiveData<PreferencesManager.LayersVisibilityPrefs> = preferences.layers.asLiveData()

    fun onAttach(sceneArgument: Bundle) {
        this.sceneArgument = sceneArgument
    }

    @Suppress("EmptyMethod")
    fun attachToView(scope: CoroutineScope) {

    }

}
