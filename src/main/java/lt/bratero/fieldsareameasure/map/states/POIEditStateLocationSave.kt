/*
 * Writes the measure's current location into a clone of its POI, saves that clone through
 * fieldsRepository, and then selects the measure again on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

internal suspend fun POIEditState.saveLocation(scope:CoroutineScope):Unit {
   val location = mMeasure.location
   // When the location is null, both the save and the reselection are skipped.
   if (location != null) {
      val model:RlPoiModel = mMeasure.poi.clone()
      model.latLng = location
      fieldsRepository.save(model as FamSynchronizableModelInterface)
      scope.launch(Dispatchers.Main){mMapStatesManager.selectMeasure(mMeasure as MapModelInterface)}
   }

}
