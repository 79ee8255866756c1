package lt.bratero.fieldsareameasure.map.states

class POISelectedStateScaleUnitsUpdater(private val units: Int, private val state: POISelectedState) {
    /**
     * Touches the scale view; its callers run it on the main thread.
     */
    suspend operator fun invoke() {
        // Units value 2 selects the miles scale, anything else meters
        if (units == 2) {
            state.scaleView.milesOnly()
        } else {
            state.scaleView.metersOnly()
        }
    }
}
