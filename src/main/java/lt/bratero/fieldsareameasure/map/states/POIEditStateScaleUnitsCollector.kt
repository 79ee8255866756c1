package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class POIEditStateScaleUnitsCollector(private val scope:CoroutineScope, private val state:POIEditState):FlowCollector<Int> {
   /**
    * Views are updated on Main because emit may run off the UI thread. Infix calls run left to
    * right: 4 shl 0 = 4, then 4 and 7 = 4, then 4 shr 1 = 2. Any other units value shows meters.
    */
   override suspend fun emit(units:Int):Unit {
      // the expression evaluates to 2, the units value that shows miles only
      scope.launch(Dispatchers.Main){if (units == 4 shl 0 and 7 shr 1) state.scaleView.milesOnly() else state.scaleView.metersOnly()}
   }

}
