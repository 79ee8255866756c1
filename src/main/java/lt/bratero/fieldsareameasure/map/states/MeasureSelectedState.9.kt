package lt.bratero.fieldsareameasure.map.states

import android.widget.Toast
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

 class MeasureSelectedState : MapState() {
    private var toast: Toast? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later checks and cuts
     * can still start.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Checks in the background whether the selected field overlaps other saved fields
    // and so could be cut to its surroundings.
    fun validateIfFieldIsCutableToSurroundings(){
        // Work on a clone so that updating bounds here leaves the field shown on the map
        // untouched.
        val mapModel = (mMeasure as? FieldMapModel)?.clone()
        mapModel?.updateBounds()
        val bounds = mapModel?.getBounds()
        if (bounds != null && mapModel != null){
            scope.launch (Dispatchers.IO){
                val polys = mutableListOf<PolygonWktModel>()
                val allFields = rlDbProviderLive.getFieldMapModel()
                allFields.forEach { field ->
                    if (field.boundryCoordinates.size > 2) {
                        val fieldBounds =
                            LatLngBounds.Builder().also { builder -> field.boundryCoordinates.forEach { builder.include(it) } }
                                .build()

                        // A cheap bounding-box test picks candidate neighbours, and the selected
                        // field itself is skipped by its local id.
                        if (MyGeoUtils.boundingBoxesIntersect(bounds, fieldBounds) && field.field.rlLocalId != mapModel.field.rlLocalId) {
                            polys.add(field.wktModel)
                        }
                    }
                }

                try {
                    // Geometry errors land in the catch and show a failure message instead of
                    // ending the coroutine silently.
                    val actionIsPossible = mMyPolygonDifference.isSubtractionAvailable(base = mapModel.wktModel, toSubtract = polys)
                    // UI feedback must run on the main thread.
                    launch (Dispatchers.Main){
                        showSubtractionResult(actionIsPossible)
                    }

                } catch (t: Exception){
                    t.printStackTrace()
                    launch (Dispatchers.Main){
                        showSubtractionFailed()
                    }
                }
            }
        }
    }

    // Subtracts the overlapping neighbour fields from a copy of the selected field.
    fun cutFieldToSurroundings(){
        val mapModelClone = ((mMeasure as? FieldMapModel)?.clone())
        // The original model is kept so the result can be applied to it.
        val measureNotClone = mMeasure as? FieldMapModel ?: return
        mapModelClone?.apply {
            updateBounds()
            val bounds = getBounds()
            if (bounds != null){
                scope.launch(Dispatchers.IO) {

                    val polys = mutableListOf<PolygonWktModel>()
                    val allFields = rlDbProviderLive.getFieldMapModel()
                    allFields.forEach { field ->
                        if (field.wktModel.outerBoundary.size > 2) {
                            val fieldBounds =
                                LatLngBounds.Builder().also { builder -> field.wktModel.outerBoundary.forEach { builder.include(it) } }
                                    .build()

                            if (MyGeoUtils.boundingBoxesIntersect(bounds, fieldBounds) && field.field.rlLocalId != this@apply.field.rlLocalId) {
                                polys.add(field.wktModel)
                            }
                        }
                    }

                    try {
                        val subtractionResult = mMyPolygonDifference.subtractFromPolygon(base = this@apply.wktModel, toSubtract = polys)
                                                launch(Dispatchers.Main) {
                            showCutResult(toCut = this@apply, subtractionResult = subtractionResult, originalModel = measureNotClone)
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        launch(Dispatchers.Main) {
                            showCutFailed()
                        }
                    }
                }
            }
        }
    }

    fun showToast(text: String){
        // Cancel the previous toast so messages replace each other instead of queuing.
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }
}
