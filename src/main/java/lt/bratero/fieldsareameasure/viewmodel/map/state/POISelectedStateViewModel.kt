/*
 * Holds state for the map's POI-selected mode by keeping an RlDbProviderLive and the preferences
 * manager, exposing layer visibility as LiveData, and storing the scene Bundle from onAttach.
 */
package lt.bratero.fieldsareameasure.viewmodel.map.state

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive

class POISelectedStateViewModel(
    val rlDbProviderLive: RlDbProviderLive,
    val preferences: PreferencesManager
) {
    /**
     * Must be set through onAttach before it is read, or UninitializedPropertyAccessException is
     * thrown.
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
