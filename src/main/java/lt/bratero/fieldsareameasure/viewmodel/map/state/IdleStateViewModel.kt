/*
 * Holds state for the map's idle mode by keeping the preferences manager and an RlDbProviderLive,
 * turning layer visibility preferences into LiveData, and storing the scene Bundle given to
 * onAttach.
 */
package lt.bratero.fieldsareameasure.viewmodel.map.state

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive

class IdleStateViewModel(
    val preferences: PreferencesManager,
    val mRlDbProviderLive: RlDbProviderLive
) {
    /**
     * Assigned only in onAttach, so reads before that call throw
     * UninitializedPropertyAccessException.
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
